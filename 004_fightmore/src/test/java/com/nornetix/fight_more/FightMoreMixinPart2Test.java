package com.nornetix.fight_more;

import com.fruityspikes.whaleborne.server.entities.HullbackEntity;
import com.fruityspikes.whaleborne.server.entities.SailEntity;
import com.github.L_Ender.cataclysm.init.ModItems;
import com.github.L_Ender.cataclysm.items.Ignitium_Armor;
import com.github.L_Ender.cataclysm.items.Ignitium_Elytra_ChestPlate;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hm.efn.event.BroadBladeEffectManager;
import com.hm.efn.skill.guard.EFNParryingSkill;
import com.nornetix.fight_more.utils.SolarDataManager;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.ArchIllagerEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.CorruptedCauldronEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.HeartofEnderEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.NamelessOneEntity;
import net.fantasticfunifox.minecraftdungeons.entity.custom.bosses.RedstoneMonstrosityEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.p1nero.ss.gameassets.SwordSoaringDatakeys;
import net.p1nero.ss.skill.sword_soaring.SwordSoaringSkill;
import net.puffish.skillsmod.client.data.ClientCategoryData;
import net.puffish.skillsmod.client.gui.SkillsScreen;
import net.shelmarow.combat_evolution.execution.ExecutionHandler;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import reascer.wom.gameasset.WOMSkills;
import reascer.wom.skill.dodges.DodgeMasterSkill;
import reascer.wom.skill.dodges.EnderStepSkill;
import reascer.wom.skill.dodges.PreciseRollSkill;
import reascer.wom.skill.dodges.RavangerForceSkill;
import reascer.wom.skill.dodges.ShadowStepSkill;
import reascer.wom.skill.guard.CounterAttack;
import reascer.wom.skill.guard.PerfectBulwarkSkill;
import reascer.wom.world.item.WOMItems;
import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.entity.ai.attributes.EpicFightAttributes;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Executable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.*;

class FightMoreMixinPart2Test {
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();
    static final ServerLevel LEVEL = SERVER.m_129783_();

    static ServerPlayer join(String name, double x) {
        ServerPlayer player = SERVER.m_6846_().join(name, false);
        player.m_6034_(x, 64, 500);
        return player;
    }

    /** The mixin a class file names with @Mixin: its target class. */
    static String targetOf(String mixin) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = ClassLoader.getSystemResourceAsStream(mixin.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        AnnotationNode annotation = node.invisibleAnnotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")).findFirst().orElseThrow();
        return ((Type) ((List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)).get(0)).getClassName();
    }

    @Test
    void everyMixinOfEveryConfigIsMergedIntoItsTarget() throws Exception {
        List<String> mixins = new ArrayList<>();
        JsonObject config;
        try (InputStream in = ClassLoader.getSystemResourceAsStream("fight_more.mixins.json")) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (String side : List.of("mixins", "client")) {
            config.getAsJsonArray(side).forEach(e -> mixins.add(config.get("package").getAsString() + "." + e.getAsString()));
        }
        assertEquals(54, mixins.size(), "fight_more's mixins named in its config");
        for (String mixin : mixins) {
            Class<?> target = Class.forName(targetOf(mixin), true, ClassLoader.getSystemClassLoader());
            assertTrue(Stream.concat(Stream.of(target.getDeclaredMethods()), Stream.of(target.getDeclaredConstructors())).map(m -> ((Executable) m).getAnnotation(MixinMerged.class))
                    .filter(Objects::nonNull).anyMatch(m -> m.mixin().equals(mixin)), mixin + " on " + target.getName());
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Entity> T spawn(String id) { return (T) BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(id)).m_20615_(LEVEL); }

    @Test
    void dungeonsBossesCarryTheirChineseTitlesAndBarNamesWhileSeen() {
        ServerPlayer player = join("Dungeoneer", 500);
        ArchIllagerEntity arch = spawn("minecraftdungeons:arch_illager");
        CorruptedCauldronEntity cauldron = spawn("minecraftdungeons:corrupted_cauldron");
        HeartofEnderEntity heart = spawn("minecraftdungeons:heart_of_ender");
        NamelessOneEntity nameless = spawn("minecraftdungeons:nameless_one");
        RedstoneMonstrosityEntity monstrosity = spawn("minecraftdungeons:redstone_monstrosity");
        assertEquals(List.of("奇厄教主", "灾厄帝国的君主", "腐化锅釜怪", "巫术时刻将至", "末影之心", "无尽虚空的化身", "无名者", "无名王国的被遗忘统治者", "红石巨兽", "红石驱动的战争机器"),
                List.of(arch.getBossTitle(), arch.getBossSubtitle(), cauldron.getDefaultBossTitle(), cauldron.getDefaultBossSubtitle(), heart.getDefaultBossTitle(),
                        heart.getDefaultBossSubtitle(), nameless.getDefaultBossTitle(), nameless.getDefaultBossSubtitle(), monstrosity.getBossTitle(), monstrosity.getBossSubtitle()));
        List<Mob> bosses = List.of(arch, cauldron, heart, nameless, spawn("minecraftdungeons:redstone_golem"), monstrosity);
        for (Mob boss : bosses) {
            boss.m_6034_(player.m_20185_() + 20, 64, player.m_20189_());
            LEVEL.m_7967_(boss);
        }
        SERVER.tick(1);
        assertEquals(List.of("奇厄教主", "腐化锅釜怪", "红末影之心", "无名者", "红石傀儡", "红石巨兽"), player.getBossBars().stream().map(bar -> bar.m_18861_().getString()).toList());
        bosses.forEach(Mob::m_146870_);
        SERVER.tick(1);
        assertEquals(List.of(), player.getBossBars());
    }

    @Test
    void dungeonsEndPortalLoopAndBlockBreakHandlersDoNothing() {
        ServerPlayer player = join("Looper", 510);
        LEVEL.m_7731_(player.m_20183_(), Blocks.f_50257_.m_49966_(), 3);
        SERVER.tick(1);
        assertEquals(64, player.m_20186_());
        assertTrue(player.f_8941_.m_9280_(player.m_20183_()));
        assertTrue(LEVEL.m_46859_(player.m_20183_()));
    }

    @Test
    void broadBladeGainsAreEachOneLevelWeakerButNotBelowTheFirst() {
        Mob mob = EntityType.f_20501_.m_20615_(LEVEL);
        BroadBladeEffectManager.applyRandomGains(mob);
        assertEquals(List.of(1, 0), List.of(mob.m_21124_(MobEffects.f_19605_).m_19564_(), mob.m_21124_(MobEffects.f_19606_).m_19564_()));
    }

    @Test
    void womSkillsNeedNoPriorSkillButShadowStepNeedsEnderStepAndWeaponsKeepStaminaRegen() {
        assertEquals(Collections.nCopies(6, null), Arrays.asList(((CounterAttack) SkillManager.getSkill("wom:counter_attack")).getPriorSkill(),
                ((DodgeMasterSkill) SkillManager.getSkill("wom:dodge_master")).getPriorSkill(), ((EnderStepSkill) SkillManager.getSkill("wom:ender_step")).getPriorSkill(),
                ((PerfectBulwarkSkill) SkillManager.getSkill("wom:perfect_bulwark")).getPriorSkill(), ((PreciseRollSkill) SkillManager.getSkill("wom:precise_roll")).getPriorSkill(),
                ((RavangerForceSkill) SkillManager.getSkill("wom:ravager_force")).getPriorSkill()));
        assertSame(WOMSkills.ENDERSTEP, ((ShadowStepSkill) SkillManager.getSkill("wom:shadow_step")).getPriorSkill());
        ServerPlayer player = join("Regenerator", 550);
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        patch.setStamina(0);
        SERVER.tick(1);
        float bare = patch.getStamina();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(WOMItems.AGONY.get()));
        SERVER.tick(1);
        assertEquals(2.0, player.m_21133_(EpicFightAttributes.STAMINA_REGEN));
        patch.setStamina(0);
        SERVER.tick(1);
        assertEquals(List.of(1.0F, 2.0F), List.of(bare, patch.getStamina()));
    }

    @Test
    void cdmAddsNoBuiltInPackAndTheEfnParryNeedsNoPriorSkill() {
        assertEquals(List.of(), SERVER.getPacks());
        assertNull(((EFNParryingSkill) SkillManager.getSkill("efn:efn_parry")).getPriorSkill());
    }

    @Test
    void combatEvolutionNeverExecutesAndTellsAGuardBreakOnlyFromTheNeutralizeOrPlayerGuardBreakAnimation() {
        ServerPlayer player = join("Executioner", 520);
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        patch.setTarget(EntityType.f_20501_.m_20615_(LEVEL));
        assertFalse(ExecutionHandler.tryExecute(player));
        assertEquals(List.of(), patch.getPlayedAnimations());

        assertFalse(ExecutionHandler.isTargetGuardBreak(null, patch));
        assertFalse(ExecutionHandler.isTargetGuardBreak(Animations.EMPTY_ANIMATION, null));
        assertTrue(ExecutionHandler.isTargetGuardBreak(Animations.BIPED_COMMON_NEUTRALIZED, patch));
        assertTrue(ExecutionHandler.isTargetGuardBreak(ExecutionHandler.playerGuardBreakAnimation(patch), patch));
        assertFalse(ExecutionHandler.isTargetGuardBreak(Animations.DAGGER_AUTO1, patch));
        assertFalse(ExecutionHandler.isTargetGuardBreak(Animations.DAGGER_AUTO1, null));
    }

    @Test
    void hullbackSwimsAtMostHalfSpeedItsArmourIsNotWornAndSailsGiveThreeTimesTheSpeed() {
        HullbackEntity whale = spawn("whaleborne:hullback");
        whale.m_20334_(1, 0, 0);
        assertEquals(0.5F, whale.getAnimationSwimSpeed());
        whale.m_20334_(0, 0, 0);
        assertEquals(0.3F, whale.getAnimationSwimSpeed());
        ItemStack armour = new ItemStack(Items.f_42415_);
        whale.m_8061_(EquipmentSlot.CHEST, armour);
        whale.m_6469_(new DamageSource(DamageTypes.f_268566_), 6);
        assertEquals(List.of(0, 14.0F), List.of(armour.m_41773_(), whale.m_21223_()));
        assertEquals(3.0F, FightMoreMixinPart2Test.<SailEntity>spawn("whaleborne:sail").getSpeedModifier());
    }

    @Test
    void swordSoaringBuildsNoControllerCannotStartOnALadderOrRidingAndFliesFasterWithNoCooldown() {
        assertNull(SkillManager.getSkill("sword_soaring:sword_controller"));
        SwordSoaringSkill soaring = (SwordSoaringSkill) SkillManager.getSkill("sword_soaring:sword_soaring");
        Item sword = Items.f_42425_;
        ServerPlayer player = join("Soarer", 530);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
        SkillContainer container = new SkillContainer(EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class));
        assertTrue(soaring.canExecute(container));
        LEVEL.m_7731_(player.m_20183_(), Blocks.f_50155_.m_49966_(), 3);
        assertFalse(soaring.canExecute(container));
        LEVEL.m_7731_(player.m_20183_(), Blocks.f_50016_.m_49966_(), 3);
        player.m_20329_(EntityType.f_20501_.m_20615_(LEVEL));
        assertFalse(soaring.canExecute(container));

        CompoundTag parameters = new CompoundTag();
        parameters.m_128347_("speed", 0.4);
        parameters.m_128405_("cooldown", 100);
        parameters.m_128347_("consumption", 2);
        soaring.setParams(parameters);
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        SERVER.m_6846_().m_11259_(local.m_20148_()).m_21008_(InteractionHand.MAIN_HAND, new ItemStack(sword));
        SERVER.tick(1);
        local.m_7678_(0, 64, 0, 0, 0);
        SkillContainer flying = EpicFightCapabilities.getEntityPatch(local, PlayerPatch.class).getSkillCapability().equip(soaring);
        flying.getDataManager().setDataSync(SwordSoaringDatakeys.FLYING.get(), true);
        local.m_36320_();
        soaring.flyingTick(flying);
        assertEquals(List.of(new Vec3(0, 0, 1), 0, false), List.of(local.m_20184_(), local.m_36335_().remaining(sword), local.m_21255_()));
        Minecraft.m_91087_().f_91066_.f_92090_.m_7249_(true);
        try {
            soaring.flyingTick(flying);
            assertEquals(new Vec3(0, 0, 0.5), local.m_20184_());
        } finally {
            Minecraft.m_91087_().f_91066_.f_92090_.m_7249_(false);
        }
    }

    @Test
    void clientTooltipsTabsAndIgnitiumTextures() {
        assertEquals(List.of(), new SkillsScreen(List.of(new ClientCategoryData(Component.m_237113_("Combat")))).drawTabs());

        List<Component> lines = new ArrayList<>();
        BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("mythical_weaponry", "mjolnir")).m_7373_(new ItemStack(Items.f_42415_), null, lines, TooltipFlag.f_256752_);
        assertEquals(List.of("成为雷霆之神！", "掷锤 | [右键]", " 将雷神之锤掷向空中。", "唤锤 | [右键]", " 在雷神之锤被掷出后将其召回。", "托尔之力 | [Shift + 右键]", " 在你视线所指处召唤一道闪电。"),
                lines.stream().map(Component::getString).toList());

        ServerPlayer player = join("Solar", 540);
        assertEquals(List.of("item.minecraft.diamond"), new ItemStack(Items.f_42415_).m_41651_(player, TooltipFlag.f_256752_).stream().map(Component::getString).toList());

        Ignitium_Armor armour = (Ignitium_Armor) ModItems.IGNITIUM_LEGGINGS.get();
        Ignitium_Elytra_ChestPlate elytra = (Ignitium_Elytra_ChestPlate) ModItems.IGNITIUM_ELYTRA_CHESTPLATE.get();
        ItemStack stack = new ItemStack(armour);
        assertEquals(List.of("cataclysm:textures/armor/ignitium_armor_legs.png", "cataclysm:textures/armor/ignitium_elytra_chestplate.png"),
                List.of(armour.getArmorTexture(stack, player, EquipmentSlot.LEGS, null), elytra.getArmorTexture(stack, player, EquipmentSlot.CHEST, null)));
        SolarDataManager.set(player, true);
        assertEquals(List.of("cataclysm:textures/armor/soul_ignitium_armor_legs.png", "cataclysm:textures/armor/soul_ignitium_armor.png", "cataclysm:textures/armor/soul_ignitium_elytra_chestplate.png"),
                List.of(armour.getArmorTexture(stack, player, EquipmentSlot.LEGS, null), armour.getArmorTexture(stack, player, EquipmentSlot.HEAD, null),
                        elytra.getArmorTexture(stack, player, EquipmentSlot.CHEST, null)));
    }
}
