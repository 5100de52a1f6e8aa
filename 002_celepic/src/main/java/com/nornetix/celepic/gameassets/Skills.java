/*
 * Builds eight Epic Fight combo skills when the skill build event fires, one private builder per
 * skill, and stores each result in a public static field. Each builder wires ComboNode objects
 * into a graph: an empty root, a key1 cycle of plain steps, and two skill nodes reached by key4
 * and key3 from the root and every step. Each step holds the same jump, sprint and plain child
 * nodes. Skill nodes are gated by cooldown and weapon-innate stack conditions, and their timed
 * events, which act only on a ServerPlayerPatch, spend stacks and pair calls such as m_20049_ and
 * m_20137_ on one string.
 */
package com.nornetix.celepic.gameassets;

import com.aqutheseal.celestisynth.common.entity.base.CSEffectEntity;
import com.aqutheseal.celestisynth.common.entity.projectile.KeresRend;
import com.aqutheseal.celestisynth.common.registry.CSEntityTypes;
import com.aqutheseal.celestisynth.common.registry.CSSoundEvents;
import com.aqutheseal.celestisynth.common.registry.CSVisualTypes;
import com.asanginxst.epicfightx.gameassets.animations.AnimationsX;
import com.hm.efn.comboevents.TimeEvents;
import com.hm.efn.gameasset.animations.EFNDualSwordAnimations;
import com.hm.efn.gameasset.animations.EFNGreatSwordAnimations;
import com.nornetix.celepic.effect.ModEffects;
import com.nornetix.celepic.events.DuplicateAnimationRegistryEvents;
import com.nornetix.celepic.network.ChantMessagePacket;
import com.nornetix.celepic.network.NetworkHandler;
import com.nornetix.celepic.skill.AquafloraComboAttack;
import com.nornetix.celepic.skill.BreezebreakerComboAttack;
import com.nornetix.celepic.skill.CrescentiaComboAttack;
import com.nornetix.celepic.skill.FrostboundComboAttack;
import com.nornetix.celepic.skill.KeresComboAttack;
import com.nornetix.celepic.skill.PoltergeistComboAttack;
import com.nornetix.celepic.skill.SolarisComboAttack;
import com.nornetix.celepic.utils.BreezebreakerJumpAttack;
import com.nornetix.celepic.utils.BreezebreakerSlashAttack;
import com.nameless.falchion.gameasset.FalchionAnimations;
import com.p1nero.invincible.api.events.TimeStampedEvent;
import com.p1nero.invincible.api.skill.ComboNode;
import com.p1nero.invincible.conditions.CooldownCondition;
import com.p1nero.invincible.conditions.JumpCondition;
import com.p1nero.invincible.conditions.SprintingCondition;
import com.p1nero.invincible.conditions.StackCondition;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Quaternionf;
import org.joml.Vector3f;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsAgony;
import reascer.wom.gameasset.animations.weapons.AnimsEnderblaster;
import reascer.wom.gameasset.animations.weapons.AnimsHerrscher;
import reascer.wom.gameasset.animations.weapons.AnimsMoonless;
import reascer.wom.gameasset.animations.weapons.AnimsNapoleon;
import reascer.wom.gameasset.animations.weapons.AnimsOrbit;
import reascer.wom.gameasset.animations.weapons.AnimsRuine;
import reascer.wom.gameasset.animations.weapons.AnimsSatsujin;
import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import software.bernie.geckolib.core.object.Color;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.data.conditions.entity.CustomCondition;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * The annotation puts buildSkills on the mod event bus, so it runs only if SkillBuildEvent is
 * posted there. Every member is static, and no instance of this class is ever needed.
 */
@Mod.EventBusSubscriber(modid = "celepic", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Skills {

    /**
     * Each of these fields is assigned only inside buildSkills. Reading one before that handler
     * has run gives null.
     */
    public static Skill CRESCENTIA_COMBO;
    public static Skill SOLARIS_COMBO;
    public static Skill KERES_COMBO;
    public static Skill BREEZEBREAKER_COMBO;
    public static Skill POLTERGEIST_COMBO;
    public static Skill FROSTBOUND_COMBO;
    public static Skill AQUAFLORA_COMBO;
    /**
     * Built with the same AquafloraComboAttack factory as AQUAFLORA_COMBO but registered under its
     * own name, "aquaflora_combo2", from a separate node graph.
     */
    public static Skill AQUAFLORA_COMBO2;

    /**
     * Calls the eight builders in a fixed order. Each creates its own "celepic" registry worker
     * and writes only its own field, so no builder reads another's result. If one throws, the
     * builders after it never run and their fields keep the null noted above.
     */
    @SubscribeEvent
    public static void buildSkills(SkillBuildEvent event) {
        buildCrescentiaCombo(event);
        buildSolarisCombo(event);
        buildKeresCombo(event);
        buildBreezebreakerCombo(event);
        buildPoltergeistCombo(event);
        buildFrostboundCombo(event);
        buildAquafloraCombo(event);
        buildAquafloraCombo2(event);
    }


    /**
     * Crescentia: a key1 cycle of three steps, skill1 on key4 costing 2 stacks and skill2 on key3
     * costing 1. Each node object is created once and linked from several places, so a setting
     * changed on jumpAttack, dashAttack or a skill node holds in every step that links to it.
     */
    private static void buildCrescentiaCombo(SkillBuildEvent e){
        // Every builder makes a fresh worker for the "celepic" namespace; the build call at the
        // end uses it together with the registry name given there.
        SkillBuildEvent.ModRegistryWorker registryWorker = e.createRegistryWorker("celepic");

        // The root has no animation. It serves only as the source of the first key1, key3 and key4
        // links set near the end of the method.
        ComboNode root = ComboNode.create();

        // Needs JumpCondition and has priority 2, a higher number than dashAttack's 1; both take
        // the same timeConsumeStamina(0.1f, 2.0f) event and setNotCharge(true). The plain auto
        // nodes set none of these.
        ComboNode jumpAttack = ComboNode.createNode(AnimsMoonless.MOONLESS_AUTO_3_VERSO)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        ComboNode dashAttack = ComboNode.createNode(AnimsMoonless.MOONLESS_AUTO_1_VERSO)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        // Each step is an animation-less node whose three condition children are added in the
        // order jump, dash, plain. auto1 carries no condition, so it is the child left when
        // neither of the first two conditions holds.
        ComboNode step1 = ComboNode.create();

        ComboNode auto1 = ComboNode.createNode(CorruptAnimations.TACHI_TWOHAND_AUTO_1);
        step1.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        ComboNode step2 = ComboNode.create();

        ComboNode auto2 = ComboNode.createNode(CorruptAnimations.TACHI_TWOHAND_AUTO_2);
        step2.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto2);

        ComboNode step3 = ComboNode.create();

        ComboNode auto3 = ComboNode.createNode(AnimsOrbit.ORBIT_ATTACK_2);
        step3.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto3);

        // "ts_canuse" is set while the weapon's own skill is triggered and cleared shortly after
        ComboNode skill1 = ComboNode.createNode(AnimsNapoleon.NAPOLEON_AUSTERLITZ_SHOOT)
                .setConvertTime(0.3f)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(80)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0,entityPatch -> {
                    // Every timed event and custom condition in this class checks for a
                    // ServerPlayerPatch first; for any other patch type the body is skipped.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        // Paired with m_20137_ on the same "ts_canuse" string in the 0.2 event of
                        // this node, so the two calls bracket 0 to 0.2. A change to the string
                        // must be made in both events.
                        player.m_20049_("ts_canuse");
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        // The main-hand stack is read when the event fires, not when the node is
                        // built, so m_41682_ acts on whatever the player holds at that moment.
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // The amount spent, 2, matches the first StackCondition argument on this
                        // node; with 5 stacks the call passes 3. Keep the two numbers in step when
                        // changing either.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 2);
                        // Every stack change in this class is followed by this same call with 1.0f
                        // on the same container.
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.2f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));

        ComboNode skill2 = ComboNode.createNode(CorruptAnimations.DUAL_GREATSWORD_AUTO2)
                .setConvertTime(0.5f)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        // Only skill2 passes true to m_20260_ here, and its 0.2 event passes
                        // false; skill1 above makes no m_20260_ call.
                        player.m_20260_(true);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Spends one stack, matching StackCondition(1, ...); 4 stacks become 3.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.2f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                        serverPlayerPatch.getOriginal().m_20260_(false);
                    }
                }));


        // The key1 links form the cycle root to step1, step1 to step2, step2 to step3, and step3
        // back to step1, so after the third step the chain wraps to step1 rather than to the root.
        root.key1(step1);
        step1.key1(step2);
        step2.key1(step3);
        step3.key1(step1);
        // key4 from the root and from each step all lead to the one skill1 node, and key3 likewise
        // to skill2. Neither skill node gets a link of its own here, unlike the Poltergeist
        // skills.
        root.key4(skill1);
        step1.key4(skill1);
        step2.key4(skill1);
        step3.key4(skill1);
        root.key3(skill2);
        step1.key3(skill2);
        step2.key3(skill2);
        step3.key3(skill2);

        // The builder from createComboBasicAttack carries the root graph and
        // setShouldDrawGui(true); the built skill goes into CRESCENTIA_COMBO.
        CRESCENTIA_COMBO = registryWorker.build("crescentia_combo", CrescentiaComboAttack::new, CrescentiaComboAttack.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }

    /**
     * Solaris keeps the three-step layout, but both skills hand off to a second animation from a
     * late timed event. Both also call m_41674_ on the held stack, passing m_41779_() minus 4.
     */
    private static void buildSolarisCombo(SkillBuildEvent e){
        SkillBuildEvent.ModRegistryWorker registryWorker = e.createRegistryWorker("celepic");

        ComboNode root = ComboNode.create();

        ComboNode jumpAttack = ComboNode.createNode(EFNDualSwordAnimations.NF_DUAL_AIRSLASH)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        // The sprint node here is the same HERRSCHER_VERDAMMNIS animation that the Breezebreaker
        // dash falls back to when it has no stacks.
        ComboNode dashAttack = ComboNode.createNode(AnimsHerrscher.HERRSCHER_VERDAMMNIS)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        ComboNode step1 = ComboNode.create();

        ComboNode auto1 = ComboNode.createNode(AnimsHerrscher.HERRSCHER_AUTO_1);
        step1.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        ComboNode step2 = ComboNode.create();

        ComboNode auto2 = ComboNode.createNode(AnimsHerrscher.HERRSCHER_AUTO_2);
        step2.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto2);

        ComboNode step3 = ComboNode.create();
        ComboNode auto3 = ComboNode.createNode(AnimsHerrscher.HERRSCHER_AUTO_3);
        step3.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto3);

        ComboNode skill1 = ComboNode.createNode(AnimsMoonless.MOONLESS_AUTO_2)
                .setConvertTime(0.3f)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(80)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        // skill1 passes false to m_20260_ at 0.1 and never true; skill2 below
                        // passes true at 0.1 and false only at 1.1.
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        // m_41674_ gets m_41779_() of the same stack minus 4, so a value of 20 is
                        // passed as 16. It runs after m_41682_ on that stack and before any stack
                        // is spent.
                        item.m_41674_(level, player, item.m_41779_() - 4);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Spends one stack at 0.1 rather than at 0, so the cost lands a tenth into
                        // the node.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.4f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        // Removes "ts_canuse" at 0.4, so in skill1 it spans 0.1 to 0.4.
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                })).addTimeEvent(new TimeStampedEvent(0.7f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        // At 0.7, the last event of skill1, the node switches to AGONY_AUTO_3 with
                        // 0.6f as the second argument; no skill1 event is stamped after this
                        // point.
                        serverPlayerPatch.playAnimationSynchronized(AnimsAgony.AGONY_AUTO_3, 0.6f);
                    }
                }));

        ComboNode skill2 = ComboNode.createNode(AnimsMoonless.MOONLESS_AUTO_2_VERSO)
                .setConvertTime(0.8f)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        // The value set here holds from 0.1 until the 1.1 event below, longer than
                        // "ts_canuse", which ends at 0.3.
                        player.m_20260_(true);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        item.m_41674_(level, player, item.m_41779_() - 4);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.3f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                })).addTimeEvent(new TimeStampedEvent(1.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        // At 1.1 the same MOONLESS_AUTO_2_VERSO animation is started again with
                        // 0.0f, and only then is m_20260_ reset to false. 1.1 is later than this
                        // node's 0.8 convert time.
                        serverPlayerPatch.playAnimationSynchronized(AnimsMoonless.MOONLESS_AUTO_2_VERSO, 0.0f);
                        serverPlayerPatch.getOriginal().m_20260_(false);
                    }
                }));


        // Same three-step key1 cycle as Crescentia.
        root.key1(step1);
        step1.key1(step2);
        step2.key1(step3);
        step3.key1(step1);

        root.key4(skill1);
        step1.key4(skill1);
        step2.key4(skill1);
        step3.key4(skill1);

        root.key3(skill2);
        step1.key3(skill2);
        step2.key3(skill2);
        step3.key3(skill2);

        // Registered as "solaris_combo" through SolarisComboAttack.
        SOLARIS_COMBO = registryWorker.build("solaris_combo", SolarisComboAttack::new, SolarisComboAttack.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));

    }

    /**
     * Keres: four plain steps, skill1 costing 6 stacks with a follow-up air slam, and skill2 that
     * either spends 3 on a plain forward strike or all 12 on the empowered path that ends in a
     * KeresRend. The empowered path carries its state through the "keres_skill2" string across
     * five timed events.
     */
    private static void buildKeresCombo(SkillBuildEvent e){
        SkillBuildEvent.ModRegistryWorker registryWorker = e.createRegistryWorker("celepic");

        ComboNode root = ComboNode.create();

        ComboNode jumpAttack = ComboNode.createNode(AnimsAgony.AGONY_AIR_ATTACK_3)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        ComboNode dashAttack = ComboNode.createNode(AnimsAgony.AGONY_CLAWSTRIKE)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        ComboNode step1 = ComboNode.create();

        ComboNode auto1 = ComboNode.createNode(FalchionAnimations.FALCHION_AUTO1);
        step1.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        ComboNode step2 = ComboNode.create();

        ComboNode auto2 = ComboNode.createNode(FalchionAnimations.FALCHION_AUTO2);
        step2.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto2);

        ComboNode step3 = ComboNode.create();

        // auto3 is its own node object but plays the same FALCHION_AUTO1 animation as auto1; step4
        // then closes the cycle with TRIDENT_AUTO2.
        ComboNode auto3 = ComboNode.createNode(FalchionAnimations.FALCHION_AUTO1);
        step3.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto3);

        ComboNode step4 = ComboNode.create();
        // step4's three children are added on the next line, after auto4 is built.
        ComboNode auto4 = ComboNode.createNode(Animations.TRIDENT_AUTO2);

        step4.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto4);

        ComboNode skill1 = ComboNode.createNode(AnimsAgony.AGONY_RISING_EAGLE)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(80)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(6, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // Spends 6 stacks at 0.1, matching StackCondition(6, ...): 8 becomes 2.
                        // Unlike most skills here, skill1 neither touches "ts_canuse" nor calls
                        // anything on the held stack.
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 6);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.2f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // Calls m_128379_ with "no_fall_damage" and true on getPersistentData().
                        // No code in this class passes false for that key.
                        serverPlayerPatch.getOriginal().getPersistentData().m_128379_("no_fall_damage", true);
                        // The KERES_ONE_EFFECT instance passed to m_7292_ lasts 100 ticks, five
                        // seconds at 20 ticks per second, at amplifier 0. The three booleans are
                        // the ambient, visible and show-icon flags of MobEffectInstance.
                        serverPlayerPatch.getOriginal().m_7292_(new MobEffectInstance(
                                ModEffects.KERES_ONE_EFFECT.get(),
                                100,
                                0,
                                false,
                                true,
                                true));
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.7f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // At 0.7 skill1 switches to TORMENT_BERSERK_AIRSLAM; it has no convert
                        // time set, unlike skill2's 1.0.
                        serverPlayerPatch.playAnimationSynchronized(WOMAnimations.TORMENT_BERSERK_AIRSLAM, 0.0f);
                    }
                }));

        // with attack boost and a full stack of 12 this becomes the empowered "keres_skill2" variant
        ComboNode skill2 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_4_POLVORA)
                .setConvertTime(1.0f)
                .addCondition(new CooldownCondition())
                .setCooldown(100)
                .setNotCharge(true)
                .setCanBeInterrupt(true)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.0f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        ServerPlayer player = serverPlayerPatch.getOriginal();
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // A tag left by an empowered use cut short before its 0.8 event goes first.
                        player.m_20137_("keres_skill2");

                        // Both parts must hold. With ATTACK_BOOST and exactly 12 stacks the
                        // empowered path runs and 12 becomes 0. With 11 stacks, or with 12 but no
                        // ATTACK_BOOST, control goes to the else-if branch.
                        if (player.m_21023_(ModEffects.ATTACK_BOOST.get()) && container.getStack() == 12) {
                            serverPlayerPatch.getOriginal().m_20049_("keres_skill2");
                            player.m_5496_(CSSoundEvents.BASS_DROP.get(), 0.3F, 1);
                            // PacketDistributor.PLAYER sends the packet to this player alone. The
                            // 0.5 and 0.8 events send two more, with the keys "keres1" and
                            // "keres2".
                            NetworkHandler.INSTANCE.send(
                                    PacketDistributor.PLAYER.with(() -> player),
                                    new ChantMessagePacket("keres", 40, Color.WHITE.argbInt())
                            );
                            container.getSkill().setStackSynchronize(container, container.getStack() - 12);
                            container.getSkill().setConsumptionSynchronize(container, 1.0f);
                        } else if (!player.m_19880_().contains("keres_skill2")) {
                            serverPlayerPatch.playAnimationSynchronized(FalchionAnimations.FALCHION_FORWARD, 0.0f);
                            container.getSkill().setStackSynchronize(container, container.getStack() - 3);
                            container.getSkill().setConsumptionSynchronize(container, 1.0f);
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        // This event and those at 0.5 and 0.8 act only when "keres_skill2" is
                        // present, the string added by m_20049_ at 0.0 on the empowered path.
                        if (player.m_19880_().contains("keres_skill2")) {
                            // The two vanilla effects last 80 and 120 ticks, both at amplifier 0
                            // with all three flags false.
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 80, 0, false, false, false));
                            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 120, 0, false, false, false));
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.5f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        ServerPlayer player = serverPlayerPatch.getOriginal();
                        if (player.m_19880_().contains("keres_skill2")) {
                            // The sound here takes 0.3F and 0.5F; the empowered start used
                            // BASS_DROP with 0.3F and 1.
                            player.m_5496_(CSSoundEvents.STEP.get(), 0.3F, 0.5F);
                            NetworkHandler.INSTANCE.send(
                                    PacketDistributor.PLAYER.with(() -> player),
                                    new ChantMessagePacket("keres1", 40, 0xe97451)
                            );
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.6f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        // The 0.6 event has no tag check, so BASS_PULSE plays whenever this event
                        // fires, on either path.
                        player.m_5496_(CSSoundEvents.BASS_PULSE.get(), 0.75F, 1);
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.8f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        ServerPlayer player = serverPlayerPatch.getOriginal();
                        // The rend spawns only under this check, and m_20137_ with the same string
                        // follows right after; the 0.0 event also drops a tag left by a use cut
                        // short.
                        if (player.m_19880_().contains("keres_skill2")) {
                            player.m_20137_("keres_skill2");
                            NetworkHandler.INSTANCE.send(
                                    PacketDistributor.PLAYER.with(() -> player),
                                    new ChantMessagePacket("keres2", 60, Color.RED.argbInt())
                            );
                            // The rest of the empowered path reads the level and look values as
                            // they are at 0.8, not at the start of the node.
                            Level level = player.m_9236_();
                            Vec3 lookAngleNormalized = player.m_20154_().m_82541_();
                            // spawn the rend behind and below the player, then shoot it along the horizontal look direction
                            KeresRend rend = new KeresRend(CSEntityTypes.KERES_REND.get(), player, level);
                            // The position passed to m_20219_ is m_20182_() plus an offset of
                            // m_7096_() times -9, a fixed -3, and m_7094_() times -9. If those
                            // return 0.6 and 0.8, the offset is (-5.4, -3, -7.2).
                            rend.m_20219_(player.m_20182_().m_82520_(
                                    -lookAngleNormalized.m_7096_() * 9.0,
                                    -3d,
                                    -lookAngleNormalized.m_7094_() * 9.0
                            ));
                            Vec3 axis = player.m_20289_(1.0F);
                            // A zero angle makes this JOML quaternion the identity rotation for
                            // any axis. The rotate call below therefore leaves the Vector3f from
                            // m_252839_ unchanged, and the axis read from m_20289_ has no effect
                            // on the result.
                            Quaternionf quaternionf = ( new Quaternionf() ).setAngleAxis((double)0, axis.f_82479_, axis.f_82480_, axis.f_82481_);
                            Vec3 lookDirection = player.m_20252_(1.0F);
                            Vector3f shootAngle = lookDirection.m_252839_().rotate(quaternionf);
                            // baseDamage is fixed at 15 and set before the rend is passed to
                            // level.m_7967_.
                            rend.baseDamage = 15f;
                            // m_6686_ gets shootAngle.x and shootAngle.z with 0.0 in between, then
                            // 1.0F and 0.0F as the last two arguments.
                            rend.m_6686_(shootAngle.x, 0.0, shootAngle.z, 1.0F, 0.0F);
                            level.m_7967_(rend);
                            // ATTACK_BOOST, which the 0.0 event required for this path, is passed
                            // to m_21195_ as the path's last step.
                            player.m_21195_(ModEffects.ATTACK_BOOST.get());
                        }
                    }
                }));

        root.key1(step1);
        step1.key1(step2);
        step2.key1(step3);
        step3.key1(step4);
        // step4.key1 closes the four-step cycle; step4 also gets key4 and key3 below, so both
        // skills stay reachable from every step.
        step4.key1(step1);

        root.key4(skill1);
        step1.key4(skill1);
        step2.key4(skill1);
        step3.key4(skill1);
        step4.key4(skill1);

        root.key3(skill2);
        step1.key3(skill2);
        step2.key3(skill2);
        step3.key3(skill2);
        step4.key3(skill2);

        KERES_COMBO = registryWorker.build("keres_combo", KeresComboAttack::new,
                KeresComboAttack.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }

    /**
     * Breezebreaker puts most of its behaviour in timed events. Each plain step spawns a slash
     * effect entity and calls BreezebreakerSlashAttack.executeAttack at time 0. The jump and
     * sprint nodes test the stack themselves and spend one only when at least one is present.
     */
    private static void buildBreezebreakerCombo(SkillBuildEvent e){
        SkillBuildEvent.ModRegistryWorker registryWorker = e.createRegistryWorker("celepic");

        ComboNode root = ComboNode.create();

        // Unlike the other jump nodes, this one sets a convert time of 0.2 and carries a second
        // timed event at 0.4.
        ComboNode jumpAttack = ComboNode.createNode(AnimsSatsujin.SATSUJIN_TSUKUYOMI)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .setConvertTime(0.2f)

                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f))
                .addTimeEvent(new TimeStampedEvent(0.4f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);

                        // With 0 stacks the 0.4 event does nothing, and only the animation and the
                        // stamina event remain. With 1 or more it calls
                        // BreezebreakerJumpAttack.executeAttack and then spends one.
                        if (container.getStack() >= 1) {
                            Player player = serverPlayerPatch.getOriginal();
                            BreezebreakerJumpAttack.executeAttack(player);
                            container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                            container.getSkill().setConsumptionSynchronize(container, 1.0f);
                        }
                    }
                }));

        // This sprint node has no StackCondition. Its gates are sprinting, a stamina check, and a
        // CooldownCondition with a cooldown of 30; its priority of 1 is below the jump node's 2.
        ComboNode dashAttack = ComboNode.createNode(AnimsSatsujin.SATSUJIN_SHEATHED_1)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .addCondition(new CustomCondition(entityPatch -> {
                    // Reads stamina straight from the ServerPlayerPatch and needs at least 2.0.
                    // For any other patch type it returns false, so the node is never chosen
                    // there.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        return serverPlayerPatch.getStamina() >= 2.0f;
                    } else return false;
                }))
                .addCondition(new CooldownCondition())
                .setCooldown(30)
                .addTimeEvent(new TimeStampedEvent(0f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);

                        // Stacked path: adds "ts_canuse", passes true to m_6858_, then calls
                        // m_41682_ and m_41674_ with m_41779_() minus 2 on the main-hand stack
                        // before spending one.
                        if (container.getStack() >= 1) {
                            Player player = serverPlayerPatch.getOriginal();
                            player.m_20049_("ts_canuse");
                            Level level = player.m_9236_();
                            ItemStack item = player.m_21205_();
                            player.m_6858_(true);
                            item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                            item.m_41674_(level, player, item.m_41779_() - 2);
                            container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                            container.getSkill().setConsumptionSynchronize(container, 1.0f);
                        } else {
                            // without stacks fall back to a plain slash
                            serverPlayerPatch.playAnimationSynchronized(AnimsHerrscher.HERRSCHER_VERDAMMNIS, 0f);
                            Player player = serverPlayerPatch.getOriginal();
                            // getEffectInstance gets m_7096_() and m_7094_() of m_20154_() with 0
                            // between them. The result is null-checked only before its rotations
                            // are set.
                            CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null,
                            CSVisualTypes.BREEZEBREAKER_SLASH_INVERTED.get(), player.m_20154_().m_7096_(), 0,player.m_20154_().m_7094_());

                            if (slashEffect != null) {
                                slashEffect.setRotationX(0);
                                slashEffect.setRotationZ(0);
                            }

                            player.m_9236_().m_7967_(slashEffect);
                            BreezebreakerSlashAttack.executeAttack(player);
                        }
                    }
                }))
                .addTimeEvent(new TimeStampedEvent(0.2f,entityPatch -> {
                    // Runs after either branch of the 0 event: it passes false to m_6858_ and
                    // calls m_20137_ with "ts_canuse", even when the fallback branch never called
                    // m_20049_.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_6858_(false);
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));

        ComboNode step1 = ComboNode.create();

        // All three plain steps spawn their effect at time 0 and then call executeAttack. They
        // differ only in visual type and Z rotation: auto1 uses BREEZEBREAKER_SLASH at -80, auto2
        // the inverted type at 0, and auto3 BREEZEBREAKER_SLASH at 360.
        ComboNode auto1 = ComboNode.createNode(CorruptAnimations.TACHI_TWOHAND_AUTO_1)
                .addTimeEvent(new TimeStampedEvent(0f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null,
                        CSVisualTypes.BREEZEBREAKER_SLASH.get(), player.m_20154_().m_7096_(), 0,player.m_20154_().m_7094_());
                        if (slashEffect != null) {
                            slashEffect.setRotationX(0);
                            slashEffect.setRotationZ(-80);
                        }
                        player.m_9236_().m_7967_(slashEffect);
                        BreezebreakerSlashAttack.executeAttack(player);
                    }
                }));
        step1.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        ComboNode step2 = ComboNode.create();

        ComboNode auto2 = ComboNode.createNode(CorruptAnimations.TACHI_TWOHAND_AUTO_2)
                .addTimeEvent(new TimeStampedEvent(0f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null,
                        CSVisualTypes.BREEZEBREAKER_SLASH_INVERTED.get(), player.m_20154_().m_7096_(), 0,player.m_20154_().m_7094_());
                        if (slashEffect != null) {
                            slashEffect.setRotationX(0);
                            slashEffect.setRotationZ(0);
                        }
                        player.m_9236_().m_7967_(slashEffect);
                        BreezebreakerSlashAttack.executeAttack(player);
                    }
                }));
        step2.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto2);

        ComboNode step3 = ComboNode.create();

        ComboNode auto3 = ComboNode.createNode(CorruptAnimations.TACHI_TWOHAND_AUTO_3)
                .addTimeEvent(new TimeStampedEvent(0f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null,
                        CSVisualTypes.BREEZEBREAKER_SLASH.get(), player.m_20154_().m_7096_(), 0,player.m_20154_().m_7094_());
                        if (slashEffect != null) {
                            slashEffect.setRotationX(0);
                            slashEffect.setRotationZ(360);
                        }
                        player.m_9236_().m_7967_(slashEffect);
                        BreezebreakerSlashAttack.executeAttack(player);
                    }
                }));
        step3.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto3);

        ComboNode skill1 = ComboNode.createNode(CorruptAnimations.LETHAL_SLICING_START)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(80)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(2, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.2f,entityPatch -> {
                    // At 0.2 skill1 switches to LETHAL_SLICING_ONCE and fires one inverted slash.
                    // None of its events changes the stack, so the 2 in its StackCondition only
                    // gates the use.
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        serverPlayerPatch.playAnimationSynchronized(DuplicateAnimationRegistryEvents.LETHAL_SLICING_ONCE, 0.0f);
                        Player player = serverPlayerPatch.getOriginal();
                        CSEffectEntity slashEffect = CSEffectEntity.getEffectInstance(player, null,
                        CSVisualTypes.BREEZEBREAKER_SLASH_INVERTED.get(), player.m_20154_().m_7096_(), 0,player.m_20154_().m_7094_());
                        if (slashEffect != null){
                            slashEffect.setRotationX(0);
                            slashEffect.setRotationZ(0);
                        }
                        player.m_9236_().m_7967_(slashEffect);
                        BreezebreakerSlashAttack.executeAttack(player);
                    }
                }));

        ComboNode skill2 = ComboNode.createNode(Animations.LONGSWORD_GUARD_HIT)
                .addCondition(new CooldownCondition())
                .setCooldown(40)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(4, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(true);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // Spends 4, matching StackCondition(4, ...), so 9 becomes 5; the cooldown
                        // is 40.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 4);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.1f, entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        // At 0.1 the node switches to UCHIGATANA_BUSTER_RELEASE, and "ts_canuse"
                        // and m_20260_ are both undone in the same event.
                        serverPlayerPatch.playAnimationSynchronized(WOMAnimations.UCHIGATANA_BUSTER_RELEASE, 0.0f);
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                        serverPlayerPatch.getOriginal().m_20260_(false);
                    }
                }));

        root.key1(step1);
        step1.key1(step2);
        step2.key1(step3);
        step3.key1(step1);
        root.key4(skill1);
        step1.key4(skill1);
        step2.key4(skill1);
        step3.key4(skill1);
        root.key3(skill2);
        step1.key3(skill2);
        step2.key3(skill2);
        step3.key3(skill2);

        BREEZEBREAKER_COMBO = registryWorker.build("breezebreaker_combo", BreezebreakerComboAttack::new, BreezebreakerComboAttack.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }

    /**
     * Poltergeist keeps three plain steps but differs in its links: both skill nodes get a key1
     * link of their own, so a follow-up after a skill does not restart the step cycle at step1.
     */
    private static void buildPoltergeistCombo(SkillBuildEvent e){
        SkillBuildEvent.ModRegistryWorker registryWorker = e.createRegistryWorker("celepic");

        ComboNode root = ComboNode.create();

        ComboNode jumpAttack = ComboNode.createNode(WOMAnimations.TORMENT_AIRSLAM)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        ComboNode dashAttack = ComboNode.createNode(WOMAnimations.TORMENT_DASH)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        ComboNode step1 = ComboNode.create();

        ComboNode auto1 = ComboNode.createNode(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO1);
        step1.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        ComboNode step2 = ComboNode.create();

        ComboNode auto2 = ComboNode.createNode(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO2);
        step2.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto2);

        ComboNode step3 = ComboNode.create();

        ComboNode auto3 = ComboNode.createNode(EFNGreatSwordAnimations.NG_GREATSWORD_AUTO3);
        step3.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto3);

        ComboNode skill1 = ComboNode.createNode(WOMAnimations.TORMENT_CHARGED_ATTACK_2)
                .setConvertTime(0.7f)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(20)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        // In skill1 "ts_canuse" spans 0 to 0.1. The cooldown is 20, and the 0.7
                        // convert time is the only one set on a Poltergeist node.
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));

        // launches the player backwards and up, without fall damage on landing
        ComboNode skill2 = ComboNode.createNode(AnimsSolar.SOLAR_GUARD_HIT)
                .addCondition(new CooldownCondition())
                .setCooldown(60)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(true);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        // m_20334_ gets m_7096_() and m_7094_() of m_20154_(), each times -0.9,
                        // with a fixed 1.2 between them. If those return 0.6 and 0.8, the call is
                        // (-0.54, 1.2, -0.72).
                        player.m_20334_(player.m_20154_().m_7096_() * -0.9, 1.2, player.m_20154_().m_7094_() * -0.9);
                        // Same "no_fall_damage" write as Keres skill1, made here in the same event
                        // as the m_20334_ call.
                        player.getPersistentData().m_128379_("no_fall_damage", true);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                        serverPlayerPatch.getOriginal().m_20260_(false);
                    }
                }));


        root.key1(step1);
        step1.key1(step2);
        step2.key1(step3);
        step3.key1(step1);

        root.key4(skill1);
        // After skill1, key1 continues at step2 rather than at step1 or the root.
        skill1.key1(step2);
        step1.key4(skill1);
        step2.key4(skill1);
        step3.key4(skill1);

        root.key3(skill2);
        // After skill2, key1 points straight at jumpAttack, the priority-2 node gated by
        // JumpCondition, not at a step that wraps it. Other links still reach jumpAttack through
        // the steps.
        skill2.key1(jumpAttack);
        step1.key3(skill2);
        step2.key3(skill2);
        step3.key3(skill2);

        POLTERGEIST_COMBO = registryWorker.build("poltergeist_combo", PoltergeistComboAttack::new, PoltergeistComboAttack.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }

    /**
     * Frostbound: four plain steps on ORBIT_ATTACK_1 to 4, and two skills that each spend one
     * stack and call m_41674_ with m_41779_() minus 2 on the held stack.
     */
    private static void buildFrostboundCombo(SkillBuildEvent e){
        SkillBuildEvent.ModRegistryWorker registryWorker = e.createRegistryWorker("celepic");

        ComboNode root = ComboNode.create();

        ComboNode jumpAttack = ComboNode.createNode(AnimsNapoleon.NAPOLEON_AUTO_4)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        ComboNode dashAttack = ComboNode.createNode(AnimsSolar.SOLAR_QUEMADURA)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        ComboNode step1 = ComboNode.create();

        ComboNode auto1 = ComboNode.createNode(AnimsOrbit.ORBIT_ATTACK_1);
        step1.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        ComboNode step2 = ComboNode.create();

        ComboNode auto2 = ComboNode.createNode(AnimsOrbit.ORBIT_ATTACK_2);
        step2.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto2);

        ComboNode step3 = ComboNode.create();

        ComboNode auto3 = ComboNode.createNode(AnimsOrbit.ORBIT_ATTACK_3);
        step3.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto3);

        ComboNode step4 = ComboNode.create();

        ComboNode auto4 = ComboNode.createNode(AnimsOrbit.ORBIT_ATTACK_4);
        step4.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto4);

        ComboNode skill1 = ComboNode.createNode(Animations.BIPED_DEMOLITION_LEAP_CHARGING)
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(20)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        // Here m_41674_ gets m_41779_() minus 2, so 20 is passed as 18; the
                        // Solaris skills subtract 4.
                        item.m_41674_(level, player, item.m_41779_() - 2);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.4f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // At 0.4 the node switches to RUINE_AUTO_2 with 0.8f and removes
                        // "ts_canuse" in the same event, so the string spans 0.1 to 0.4.
                        serverPlayerPatch.playAnimationSynchronized(AnimsRuine.RUINE_AUTO_2, 0.8f);
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));

        ComboNode skill2 = ComboNode.createNode(AnimsSolar.SOLAR_AUTO_4)
                .setConvertTime(0.8f)
                .addCondition(new CooldownCondition())
                .setCooldown(60)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        // skill2 passes true to m_20260_ and false at 0.2, while skill1 above
                        // passes only false.
                        player.m_20260_(true);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        item.m_41674_(level, player, item.m_41779_() - 2);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.2f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                        serverPlayerPatch.getOriginal().m_20260_(false);
                    }
                }));


        root.key1(step1);
        step1.key1(step2);
        step2.key1(step3);
        step3.key1(step4);
        step4.key1(step1);

        root.key4(skill1);
        step1.key4(skill1);
        step2.key4(skill1);
        step3.key4(skill1);
        step4.key4(skill1);

        root.key3(skill2);
        step1.key3(skill2);
        step2.key3(skill2);
        step3.key3(skill2);
        // Both skills are linked from all four steps and from the root, as in Keres.
        step4.key3(skill2);

        FROSTBOUND_COMBO = registryWorker.build("frostbound_combo", FrostboundComboAttack::new, FrostboundComboAttack.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }

    /**
     * Aquaflora: five plain steps on dagger animations, with steps 3 and 4 reusing DAGGER_AUTO1
     * and DAGGER_AUTO2. skill1 is an animation-less node that chooses between skill1a and skill1b
     * by a flag read from the held stack.
     */
    private static void buildAquafloraCombo(SkillBuildEvent e){
        SkillBuildEvent.ModRegistryWorker registryWorker = e.createRegistryWorker("celepic");

        ComboNode root = ComboNode.create();

        ComboNode jumpAttack = ComboNode.createNode(AnimsMoonless.MOONLESS_CRESCENT)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        // Unlike the jump node above it, this sprint node has no stamina event.
        ComboNode dashAttack = ComboNode.createNode(AnimationsX.DAGGER_DASH)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1);

        ComboNode step1 = ComboNode.create();

        ComboNode auto1 = ComboNode.createNode(Animations.DAGGER_AUTO1);
        step1.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        ComboNode step2 = ComboNode.create();

        ComboNode auto2 = ComboNode.createNode(Animations.DAGGER_AUTO2);
        step2.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto2);

        ComboNode step3 = ComboNode.create();

        ComboNode auto3 = ComboNode.createNode(Animations.DAGGER_AUTO1);
        step3.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto3);

        ComboNode step4 = ComboNode.create();

        ComboNode auto4 = ComboNode.createNode(Animations.DAGGER_AUTO2);
        step4.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto4);

        ComboNode step5 = ComboNode.create();

        ComboNode auto5 = ComboNode.createNode(Animations.DAGGER_AUTO3);
        step5.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto5);

        // skill1a is used while the weapon's passive is not blooming, skill1b while it is
        ComboNode skill1 = ComboNode.create();
        ComboNode skill1a = ComboNode.createNode(Animations.EVISCERATE_FIRST)
                .addCondition(new CustomCondition(entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // Reads the boolean "cs.checkPassiveIfBlooming" from
                        // m_41698_("csController") on the main-hand stack. skill1b reads the same
                        // value without the negation, so for a ServerPlayerPatch exactly one of
                        // the two custom conditions passes, and for any other patch neither does.
                        return !serverPlayerPatch.getOriginal().m_21205_().
                                m_41698_("csController").m_128471_("cs.checkPassiveIfBlooming");
                    } else return false;
                }))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(40)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // skill1a spends 1 with a cooldown of 40; skill1b spends 3 with a cooldown
                        // of 160.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                        // At 0.1 "ts_canuse" is removed and the node switches to EVISCERATE_SECOND
                        // in the same event.
                        serverPlayerPatch.playAnimationSynchronized(Animations.EVISCERATE_SECOND, 0.0f);
                    }
                }));

        ComboNode skill1b = ComboNode.createNode(Animations.LONGSWORD_GUARD_HIT)
                .addCondition(new CustomCondition(entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        return serverPlayerPatch.getOriginal().m_21205_().
                                m_41698_("csController").m_128471_("cs.checkPassiveIfBlooming");
                    } else return false;
                }))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(160)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 3);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // AUTO_ATTACK lasts 120 ticks, six seconds at 20 ticks per second, at
                        // amplifier 0, visible and with an icon.
                        serverPlayerPatch.getOriginal().m_7292_(new MobEffectInstance(
                                ModEffects.AUTO_ATTACK.get(), 120, 0, false, true, true));
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));

        // skill1a is added before skill1b. Because their custom conditions are opposite, that
        // order never has to decide between them on the passive flag.
        skill1.addConditionNode(skill1a).addConditionNode(skill1b);

        // setPlaySpeed(2.0f) appears only on the two Aquaflora skill2 nodes in this class.
        ComboNode skill2 = ComboNode.createNode(Animations.DAGGER_AUTO1)
                .addCondition(new CooldownCondition())
                .setPlaySpeed(2.0f)
                .setCooldown(20)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        // The two calls made at 0 are both undone at 0.1, in the same event that
                        // spends the stack and calls m_41682_; no stack changes at 0.
                        player.m_20260_(true);
                        player.m_20049_("ts_canuse");
                    }
                })).addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                        // Both resets follow the stack change, so "ts_canuse" spans 0 to 0.1.
                        player.m_20260_(false);
                        player.m_20137_("ts_canuse");
                    }
                })).addTimeEvent(new TimeStampedEvent(0.2f,entityPatch -> { //reload animation
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // At 0.2 the node switches to the one-hand ENDERBLASTER reload; the
                        // two-hand variant below uses ENDERBLASTER_TWOHAND_RELOAD.
                        serverPlayerPatch.playAnimationSynchronized(AnimsEnderblaster.ENDERBLASTER_ONEHAND_RELOAD, 0.0f);
                    }
                }));

        // The key1 cycle runs through five steps before step5 returns to step1.
        root.key1(step1);
        step1.key1(step2);
        step2.key1(step3);
        step3.key1(step4);
        step4.key1(step5);
        step5.key1(step1);

        root.key4(skill1);
        step1.key4(skill1);
        step2.key4(skill1);
        step3.key4(skill1);
        step4.key4(skill1);
        step5.key4(skill1);

        root.key3(skill2);
        step1.key3(skill2);
        step2.key3(skill2);
        step3.key3(skill2);
        step4.key3(skill2);
        step5.key3(skill2);

        // Registered as "aquaflora_combo"; the second Aquaflora builder reuses the
        // AquafloraComboAttack class.
        AQUAFLORA_COMBO = registryWorker.build("aquaflora_combo", AquafloraComboAttack::new, AquafloraComboAttack.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }

    /**
     * Dual-dagger Aquaflora: three plain steps, the same blooming split for skill1, and a skill2
     * that calls m_41682_ on both hand stacks. Its skill1a on DANCING_EDGE has no follow-up
     * animation, unlike EVISCERATE in the one-hand build.
     */
    private static void buildAquafloraCombo2(SkillBuildEvent e){
        SkillBuildEvent.ModRegistryWorker registryWorker = e.createRegistryWorker("celepic");

        ComboNode root = ComboNode.create();

        ComboNode jumpAttack = ComboNode.createNode(AnimsMoonless.MOONLESS_FULLMOON)
                .setNotCharge(true)
                .addCondition(new JumpCondition())
                .setPriority(2)
                .addTimeEvent(TimeEvents.timeConsumeStamina(0.1f, 2.0f));

        // As in the one-hand build, the sprint node has no stamina event; it plays
        // SWORD_DUAL_DASH.
        ComboNode dashAttack = ComboNode.createNode(Animations.SWORD_DUAL_DASH)
                .setNotCharge(true)
                .addCondition(new SprintingCondition())
                .setPriority(1);

        ComboNode step1 = ComboNode.create();

        ComboNode auto1 = ComboNode.createNode(Animations.DAGGER_DUAL_AUTO1);
        step1.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto1);

        ComboNode step2 = ComboNode.create();
        ComboNode auto2 = ComboNode.createNode(Animations.DAGGER_DUAL_AUTO2);
        step2.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto2);

        ComboNode step3 = ComboNode.create();
        ComboNode auto3 = ComboNode.createNode(Animations.DAGGER_DUAL_AUTO3);
        step3.addConditionNode(jumpAttack).addConditionNode(dashAttack).addConditionNode(auto3);

        ComboNode skill1 = ComboNode.create();
        ComboNode skill1a = ComboNode.createNode(Animations.DANCING_EDGE)
                .addCondition(new CustomCondition(entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        return !serverPlayerPatch.getOriginal().m_21205_().
                                m_41698_("csController").m_128471_("cs.checkPassiveIfBlooming");
                    } else return false;
                }))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(40)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));

        ComboNode skill1b = ComboNode.createNode(Animations.LONGSWORD_GUARD_HIT)
                .addCondition(new CustomCondition(entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        return serverPlayerPatch.getOriginal().m_21205_().
                                m_41698_("csController").m_128471_("cs.checkPassiveIfBlooming");
                    } else return false;
                }))
                .addCondition(new CooldownCondition())
                .setNotCharge(true)
                .setCooldown(160)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(3, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20049_("ts_canuse");
                        player.m_20260_(false);
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        // skill1b costs 3 here too, matching StackCondition(3, ...); 5 stacks
                        // become 2.
                        container.getSkill().setStackSynchronize(container, container.getStack() - 3);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                    }
                })).addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        serverPlayerPatch.getOriginal().m_7292_(new MobEffectInstance(
                                ModEffects.AUTO_ATTACK.get(), 120, 0, false, true, true));
                        serverPlayerPatch.getOriginal().m_20137_("ts_canuse");
                    }
                }));

        // Same opposite-condition pair as the one-hand build, so key4 reaches one of skill1a or
        // skill1b depending on the passive flag.
        skill1.addConditionNode(skill1a).addConditionNode(skill1b);

        ComboNode skill2 = ComboNode.createNode(Animations.DAGGER_AUTO1)
                .setPlaySpeed(2.0f)
                .addCondition(new CooldownCondition())
                .setCooldown(20)
                .setNotCharge(true)
                .setCanBeInterrupt(false)
                .addCondition(new StackCondition(1, Integer.MAX_VALUE))
                .addTimeEvent(new TimeStampedEvent(0f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        Player player = serverPlayerPatch.getOriginal();
                        player.m_20260_(true);
                        player.m_20049_("ts_canuse");
                    }
                })).addTimeEvent(new TimeStampedEvent(0.1f,entityPatch -> {
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch){
                        Player player = serverPlayerPatch.getOriginal();
                        Level level = player.m_9236_();
                        ItemStack item = player.m_21205_();
                        // The off-hand stack from m_21206_ gets the same m_41682_ call with
                        // InteractionHand.OFF_HAND, made after the main-hand call. The one-hand
                        // skill2 calls it only for the main hand.
                        ItemStack offHandItem = player.m_21206_();
                        item.m_41682_(level, player, InteractionHand.MAIN_HAND);
                        offHandItem.m_41682_(level, player, InteractionHand.OFF_HAND);
                        SkillContainer container = serverPlayerPatch.getSkill(SkillSlots.WEAPON_INNATE);
                        container.getSkill().setStackSynchronize(container, container.getStack() - 1);
                        container.getSkill().setConsumptionSynchronize(container, 1.0f);
                        player.m_20260_(false);
                        player.m_20137_("ts_canuse");
                    }
                })).addTimeEvent(new TimeStampedEvent(0.2f,entityPatch -> { //reload animation
                    if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {
                        // At 0.2 the node switches to the two-hand ENDERBLASTER reload.
                        serverPlayerPatch.playAnimationSynchronized(AnimsEnderblaster.ENDERBLASTER_TWOHAND_RELOAD, 0.0f);
                    }
                }));

        // Three-step key1 cycle, as in Crescentia.
        root.key1(step1);
        step1.key1(step2);
        step2.key1(step3);
        step3.key1(step1);

        root.key4(skill1);
        step1.key4(skill1);
        step2.key4(skill1);
        step3.key4(skill1);


        root.key3(skill2);
        step1.key3(skill2);
        step2.key3(skill2);
        step3.key3(skill2);


        // Stored in AQUAFLORA_COMBO2, so the two Aquaflora skills are separate Skill objects built
        // with one factory.
        AQUAFLORA_COMBO2 = registryWorker.build("aquaflora_combo2", AquafloraComboAttack::new, AquafloraComboAttack.createComboBasicAttack().setCombo(root).setShouldDrawGui(true));
    }
}
