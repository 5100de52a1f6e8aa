/*
 * Supplies replacement definitions for a set of existing Epic Fight animations taken from several
 * weapon mods. When the Forge mod bus posts DuplicateAnimationRegistryEvent, registerAnimations
 * hands registerAll to the event's builder under the fight_more namespace. registerAll pairs each
 * source animation accessor with a factory lambda and stores the accessor it gets back in a public
 * static field. Those fields are the only shared state and stay null until that callback has run,
 * so other code should read them only after registration. The staff leap entry also carries a
 * custom play-speed function that probes the blocks below the entity while its landing window is
 * active.
 */
package com.nornetix.fight_more.events;

import com.hm.efn.gameasset.EFNAnimations;
import com.hm.efn.gameasset.animations.EFNTachiAnimations;
import com.merlin204.avalon.epicfight.animations.AvalonAttackAnimation;
import com.merlin204.avalon.util.AvalonAnimationUtils;
import com.p1nero.invincible.api.forgeevent.DuplicateAnimationRegistryEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import reascer.wom.animation.attacks.BasicMultipleAttackAnimation;
import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsMoonless;
import reascer.wom.gameasset.animations.weapons.AnimsRuine;
import reascer.wom.gameasset.colliders.WOMWeaponColliders;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.TimePairList;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Registered on the MOD bus, so the static handler below receives the registry event during mod
 * loading rather than during gameplay.
 */
@Mod.EventBusSubscriber(modid = "fight_more", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DuplicateAnimationRegistryEvents {
    /**
     * Each accessor below is assigned once by registerAll and is null before then; callers use
     * these fields to play the fight_more versions instead of the source animations.
     */
    public static AnimationManager.AnimationAccessor<StaticAnimation> RUINE_PLUNDER;
    public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> STAFF_KINKONG;
    public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> MOONLESS_AUTO_1_VERSO;
    public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> HERRSCHER_AUTO_2;
    /**
     * The tachi entries share one pattern: an Avalon attack with a single main-hand phase on
     * toolR, blade hit particles and the ATTACK_SPEED_CAP_TACHI speed modifier.
     */
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> NF_TACHI_AUTO1;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> NF_TACHI_AUTO2;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> NF_TACHI_AUTO3;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> NF_TACHI_AUTO4;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> NF_TACHI_AUTO5;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> NF_TACHI_DASH;
    public static AnimationManager.AnimationAccessor<AvalonAttackAnimation> NF_TACHI_AIRSLASH;
    @SubscribeEvent
    public static void registerAnimations(DuplicateAnimationRegistryEvent event) {
        // Only the method reference is passed here; the animations are built when the builder
        // invokes registerAll, not at this point.
        event.newBuilder("fight_more", DuplicateAnimationRegistryEvents::registerAll);
    }

    /**
     * Each nextAccessor call gets the source animation and a factory that builds the new animation
     * around the freshly issued accessor, so every definition is bound to its own new accessor
     * rather than to the source one.
     */
    private static void registerAll(AnimationManager.AnimationBuilder builder) {
        // Non-repeating static animation with a 0.25 transition that blocks both skill execution
        // and basic attacks from 0 to 1.25, and stores null as its pose modifier.
        RUINE_PLUNDER = builder.nextAccessor(AnimsRuine.RUINE_PLUNDER, (accessor) -> (new StaticAnimation(0.25F, false, accessor, Armatures.BIPED))
                .newTimePair(0.0F, 1.25F).addState(EntityState.CAN_SKILL_EXECUTION, false)
                .newTimePair(0.0F, 1.25F).addState(EntityState.CAN_BASIC_ATTACK, false)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED ,1.5F)
                .addProperty(AnimationProperty.StaticAnimationProperty.POSE_MODIFIER  ,null)
        );
        // Single-phase staff strike with a 1.4 damage multiplier and long stun that the player
        // cannot cancel by moving; vertical root motion is enabled and gravity is off from 0.3 to
        // 0.55, which precedes the 0.6 to 0.85 landing window handled below.
        STAFF_KINKONG = builder.nextAccessor(WOMAnimations.STAFF_KINKONG,(accessor) ->
                new BasicMultipleAttackAnimation(0.05F, accessor, Armatures.BIPED,
                        new AttackAnimation.Phase(0.0F, 0.35F, 0.45F, 0.95F, Float.MAX_VALUE,
                                Armatures.BIPED.get().toolR, WOMWeaponColliders.STAFF_HEAD))
                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.4F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.LONG)
                        .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED ,1.8F)
                        .addProperty(AnimationProperty.ActionAnimationProperty.CANCELABLE_MOVE, false)
                        .addProperty( AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL ,true)

                        .addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT,false)
                        .addProperty(AnimationProperty.ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(0.3F,0.55F))
                        // during the landing window, playback speed depends on the distance to the ground below
                        .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER,(self, entitypatch, speed, prevElapsedTime, elapsedTime) -> {
                            // The ground probe runs only inside this window, so its block lookups
                            // cost nothing for the rest of the animation.
                            if(elapsedTime>=0.6F&&elapsedTime<0.85F){
                                // The entity's three position values are taken as floats and
                                // reused as block coordinates, so each probe looks at the block
                                // column the entity occupies.
                                float dpx=(float)entitypatch.getOriginal().m_20185_();
                                float dpy=(float)entitypatch.getOriginal().m_20186_();
                                float dpz=(float)entitypatch.getOriginal().m_20189_();
                                // Starts the probe at the block containing the entity itself.
                                BlockState block=entitypatch.getOriginal().m_9236_().m_8055_(new BlockPos.MutableBlockPos(dpx,dpy,dpz));
                                // Steps down one block at a time while the block is a BushBlock or
                                // passes the m_60795_ check, and stops early at Blocks.f_50626_;
                                // dpy ends on the first block that fails the test.
                                while ((block.m_60734_() instanceof BushBlock||block.m_60795_())&&!block.m_60713_(Blocks.f_50626_)) {
                                    dpy = dpy - 1;
                                    block=entitypatch.getOriginal().m_9236_().m_8055_(new BlockPos.MutableBlockPos(dpx,dpy,dpz));
                                }
                                // Subtracting 1 and clamping at 0 makes a stop found immediately
                                // at the entity's own block count as distance 0 rather than a
                                // negative value.
                                float distanceToGround=(float)org.joml.Math.max(org.joml.Math.abs(entitypatch.getOriginal().m_20186_()-dpy)-1,0);
                                // This simplifies to 1/(distanceToGround+1) and replaces the
                                // incoming speed outright: distance 0 gives 1, distance 1 gives
                                // 0.5 and distance 3 gives 0.25. Example: entity at y 70, blocks
                                // at 70, 69 and 68 pass the test, 67 ends the loop, distance is
                                // |70-67|-1 = 2, so playback runs at 1/3.
                                return 1-(1/(-distanceToGround-1)+1);
                            }
                            // Outside the landing window the incoming speed passes through
                            // unchanged.
                            return speed*1;
                        }))
        ;
        // Two consecutive phases on toolR, the second starting at 0.35 where the first ends.
        // Pairing the unindexed calls with those indexed 1 gives both hits the same 0.75 damage
        // multiplier and short stun. Float.MAX_VALUE on the last phase keeps its final mark
        // open-ended.
        MOONLESS_AUTO_1_VERSO = builder.nextAccessor(AnimsMoonless.MOONLESS_AUTO_1_VERSO, (accessor) ->
                new BasicMultipleAttackAnimation(0.05F, accessor, Armatures.BIPED,
                        new AttackAnimation.Phase(0.0F, 0.2F, 0.3F, 0.35F, 0.35F, Armatures.BIPED.get().toolR, null),
                        new AttackAnimation.Phase(0.35F, 0.45F, 0.55F, 0.65F, Float.MAX_VALUE, Armatures.BIPED.get().toolR, null))
                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.75F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.75F),1)
                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT)
                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT,1)
                        .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED ,1.0F)
        );
        // The thrust collider is attached to rootJoint instead of toolR, so the hit volume follows
        // the body rather than the weapon hand; impact is doubled alongside the 1.4 damage
        // multiplier.
        HERRSCHER_AUTO_2 = builder.nextAccessor(AnimsHerrscher.HERRSCHER_AUTO_2, (accessor) ->
                new BasicMultipleAttackAnimation(0.2F, accessor, Armatures.BIPED,
                        new AttackAnimation.Phase(0.0F, 0.4F, 0.5F, 0.9F, Float.MAX_VALUE, Armatures.BIPED.get().rootJoint, WOMWeaponColliders.HERSCHER_THRUST))
                        .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.4F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(2.0F))
                        .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT)
                        .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED ,1.0F)
        );

        // The three integer marks passed to the Avalon helper rise in order (18, 24, 31 here); the
        // two 1f values after the hand differ between entries, growing to 1.05 for the third and
        // fourth strikes and to 1.1 for the fifth.
        NF_TACHI_AUTO1 = builder.nextAccessor(EFNTachiAnimations.NF_TACHI_AUTO1, accessor -> new AvalonAttackAnimation(0.1f, accessor, Armatures.BIPED, 1f, 1f,
                AvalonAnimationUtils.createSimplePhase(18, 24, 31, InteractionHand.MAIN_HAND, 1f, 1f, Armatures.BIPED.get().toolR, null)
        ).addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLADE)
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, EFNAnimations.ATTACK_SPEED_CAP_TACHI)
                .addProperty(AnimationProperty.ActionAnimationProperty.CANCELABLE_MOVE, true));

        NF_TACHI_AUTO2 = builder.nextAccessor(EFNTachiAnimations.NF_TACHI_AUTO2, accessor -> new AvalonAttackAnimation(0.05f, accessor, Armatures.BIPED, 1f, 1f,
                AvalonAnimationUtils.createSimplePhase(19, 24, 31, InteractionHand.MAIN_HAND, 1f, 1f, Armatures.BIPED.get().toolR, null)
        ).addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLADE)
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, EFNAnimations.ATTACK_SPEED_CAP_TACHI)
                .addProperty(AnimationProperty.ActionAnimationProperty.CANCELABLE_MOVE, true));

        NF_TACHI_AUTO3 = builder.nextAccessor(EFNTachiAnimations.NF_TACHI_AUTO3, accessor -> new AvalonAttackAnimation(0.05f, accessor, Armatures.BIPED, 1f, 1f,
                AvalonAnimationUtils.createSimplePhase(23, 28, 36, InteractionHand.MAIN_HAND, 1.05f, 1.05f, Armatures.BIPED.get().toolR, null)
        ).addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLADE)
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, EFNAnimations.ATTACK_SPEED_CAP_TACHI)
                .addProperty(AnimationProperty.ActionAnimationProperty.CANCELABLE_MOVE, true));
        NF_TACHI_AUTO4 = builder.nextAccessor(EFNTachiAnimations.NF_TACHI_AUTO4, accessor -> new AvalonAttackAnimation(0.05f, accessor, Armatures.BIPED, 1f, 1f,
                AvalonAnimationUtils.createSimplePhase(23, 32, 39, InteractionHand.MAIN_HAND, 1.05f, 1.05f, Armatures.BIPED.get().toolR, null)
        ).addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLADE)
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, EFNAnimations.ATTACK_SPEED_CAP_TACHI)
                .addProperty(AnimationProperty.ActionAnimationProperty.CANCELABLE_MOVE, true));
        // Only this entry and the dash add the BLADE_RUSH_FINISHER hit sound, marking the last
        // strike of the chain.
        NF_TACHI_AUTO5 = builder.nextAccessor(EFNTachiAnimations.NF_TACHI_AUTO5, accessor -> new AvalonAttackAnimation(0.08f, accessor, Armatures.BIPED, 1f, 1f,
                AvalonAnimationUtils.createSimplePhase(22, 29, 40, InteractionHand.MAIN_HAND, 1.1f, 1.1f, Armatures.BIPED.get().toolR, null)
        ).addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLADE)
                .addProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND,EpicFightSounds.BLADE_RUSH_FINISHER.get())
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, EFNAnimations.ATTACK_SPEED_CAP_TACHI)
                .addProperty(AnimationProperty.ActionAnimationProperty.CANCELABLE_MOVE, true));

        // Unlike the five auto attacks, the dash does not set CANCELABLE_MOVE, and its helper
        // values are unequal (1.2 and 1.1).
        NF_TACHI_DASH  = builder.nextAccessor(EFNTachiAnimations.NF_TACHI_DASH, accessor -> new AvalonAttackAnimation(0.08f, accessor, Armatures.BIPED, 1f, 1f,
                AvalonAnimationUtils.createSimplePhase(19, 27, 37, InteractionHand.MAIN_HAND, 1.2f, 1.1f, Armatures.BIPED.get().toolR, null)
        ).addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLADE)
                .addProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND,EpicFightSounds.BLADE_RUSH_FINISHER.get())
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, EFNAnimations.ATTACK_SPEED_CAP_TACHI)

        );
        // The air slash enables vertical root motion and turns gravity off from 0 to 0.2 so the
        // opening of the swing does not drop the entity; its marks (27, 39, 55) span the longest
        // window of the tachi set.
        NF_TACHI_AIRSLASH  = builder.nextAccessor(EFNTachiAnimations.NF_TACHI_AIRSLASH, accessor -> new AvalonAttackAnimation(0.08f, accessor, Armatures.BIPED, 1f, 1f,
                AvalonAnimationUtils.createSimplePhase(27, 39, 55, InteractionHand.MAIN_HAND, 1.0f, 1.1f, Armatures.BIPED.get().toolR, null)
        ).addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLADE)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL,true)
                .addProperty(AnimationProperty.ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(0,0.2F))

                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, EFNAnimations.ATTACK_SPEED_CAP_TACHI)

        );
    }
}
