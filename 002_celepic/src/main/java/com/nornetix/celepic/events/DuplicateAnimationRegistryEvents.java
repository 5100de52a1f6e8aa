/*
 * Registers two duplicated attack animations under the "celepic" namespace when
 * DuplicateAnimationRegistryEvent fires on the mod bus, copying CorruptAnimations'
 * LETHAL_SLICING_ONCE and LETHAL_SLICING_TWICE with new timings and damage properties. The first
 * animation carries a server-side time event at 0.40 that chains into the second, spawns a slash
 * effect, runs BreezebreakerSlashAttack and adjusts the weapon-innate skill's stacks and
 * consumption. The two static accessors are shared state: ONCE's event reads TWICE when it fires,
 * so both must be assigned by the builder before the first animation plays.
 */
package com.nornetix.celepic.events;

import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.registry.CSVisualTypes;
import com.nornetix.celepic.utils.BreezebreakerSlashAttack;
import com.p1nero.invincible.api.forgeevent.DuplicateAnimationRegistryEvent;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.corruptdog.cdm.gameasset.CorruptCollider;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Subscribed on the mod bus, so registerAnimations is found and called by Forge without any manual
 * registration.
 */
@Mod.EventBusSubscriber(modid = "celepic", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DuplicateAnimationRegistryEvents {
    /**
     * Assigned only inside the builder callback, so it stays null until the registry event has
     * run.
     */
    public static AnimationManager.AnimationAccessor<AttackAnimation> LETHAL_SLICING_ONCE;
    /**
     * Read by ONCE's time event at play time, not at construction, which is why it can be assigned
     * after ONCE inside the same builder.
     */
    public static AnimationManager.AnimationAccessor<AttackAnimation> LETHAL_SLICING_TWICE;

    @SubscribeEvent
    public static void registerAnimations(DuplicateAnimationRegistryEvent event) {
        event.newBuilder("celepic", (builder) -> {
            // The leading floats are the animation's transition and phase timings; against TWICE
            // it starts with 0.15 instead of 0.015 and ends its last two phases earlier, at 0.25
            // and 0.3 instead of 0.35 and 0.4. Hits deal 1.5 times damage with a short stun.
            LETHAL_SLICING_ONCE = builder.nextAccessor(CorruptAnimations.LETHAL_SLICING_ONCE, (accessor) ->
                    new AttackAnimation(0.15f, 0.06f, 0.1f, 0.25f, 0.3f, CorruptCollider.LETHAL_SLICING, Armatures.BIPED.get().rootJoint, accessor, Armatures.BIPED)
                            .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_SHARP.get())
                            .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.5F))
                            .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.SHORT)
                            .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, Animations.ReusableSources.CONSTANT_ONE)
                            .addEvents(AnimationEvent.InTimeEvent.create(0.40f, (entitypatch, self, params) ->
                                    {
                                        // The cast is needed for playAnimationSynchronized and
                                        // getSkill; any other entity patch playing this animation
                                        // gets no follow-up, effect or stack change.
                                        if (entitypatch instanceof ServerPlayerPatch serverPlayerPatch) {
                                            // Replaces the running animation with the follow-up at
                                            // a transition time of 0, so the 0.40 mark is where
                                            // the first slice ends.
                                            serverPlayerPatch.playAnimationSynchronized(LETHAL_SLICING_TWICE, 0);
                                            Player player = serverPlayerPatch.getOriginal();

                                            // Uses the x and z components (m_7096_, m_7094_) of
                                            // the player's m_20154_ vector and passes 0 for the
                                            // middle value.
                                            CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null, CSVisualTypes.BREEZEBREAKER_SLASH.get(), player.m_20154_().m_7096_(), 0.0D, player.m_20154_().m_7094_());
                                            // getEffectInstance can yield null, so the rotations
                                            // are set only when an instance exists.
                                            if(slashEffect != null){
                                                slashEffect.setRotationX(0);
                                                slashEffect.setRotationZ(180);
                                            }
                                            player.m_9236_().m_7967_(slashEffect);
                                            // Runs the slash attack logic after the visual effect
                                            // has been added.
                                            BreezebreakerSlashAttack.executeAttack(player);

                                            SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                                            // The two stacks are taken on top of what the skill
                                            // itself uses; a container holding 3 stacks is set to
                                            // 1.
                                            container.getSkill().setStackSynchronize(container, container.getStack() - 2); // 额外消耗 2 层
                                            container.getSkill().setConsumptionSynchronize(container, 1.0F); // 刷新冷却时间

                                        }
                                    },
                                    AnimationEvent.Side.SERVER)));

            // Heavier second hit: armor negation set to 60, damage times 2.5, long stun and a
            // near-instant 0.015 first timing. It has no events, so the chain ends here.
            LETHAL_SLICING_TWICE = builder.nextAccessor(CorruptAnimations.LETHAL_SLICING_TWICE, (accessor) ->
                    new AttackAnimation(0.015f, 0.06f, 0.1f, 0.35f, 0.4f, CorruptCollider.LETHAL_SLICING, Armatures.BIPED.get().rootJoint, accessor, Armatures.BIPED)
                            .addProperty(AnimationProperty.AttackPhaseProperty.ARMOR_NEGATION_MODIFIER, ValueModifier.setter(60.0F))
                            .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(2.5F))
                            .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.LONG)
                            .addProperty(AnimationProperty.AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_SHARP.get())
                            .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, Animations.ReusableSources.CONSTANT_ONE));

        });
    }
}
