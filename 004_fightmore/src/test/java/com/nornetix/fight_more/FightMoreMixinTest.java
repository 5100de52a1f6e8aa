package com.nornetix.fight_more;

import com.github.L_Ender.cataclysm.event.ServerEventHandler;
import com.kuzhi.findme.client.CompanionDetailScreen;
import com.kuzhi.findme.client.CompanionManageScreen;
import com.kuzhi.findme.server.CompanionEvents;
import com.kuzhi.findme.server.CompanionManager;
import com.yanny.ali.compatibility.common.GenericUtils;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.EnchantmentTableBlock;
import net.saksolm.monsterexpansion.entity.custom.ArborixEntity;
import net.sweenus.simplyswords.util.HelperMethods;
import net.tslat.tes.api.util.TESClientUtil;
import net.tslat.tes.core.hud.TESHud;
import net.unusual.block_factorys_bosses.entity.boss.yeti.YetiEntity;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;
import yesman.epicfight.client.gui.HealthBar;
import yesman.epicfight.client.gui.screen.SkillEditScreen;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.events.PlayerEvents;
import yesman.epicfight.skill.guard.ImpactGuardSkill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.damagesource.ExtraDamageInstance;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class FightMoreMixinTest {
    static final Player STEVE = FightMoreTest.PLAYER;

    @Test
    void everyMixinOfTheConfigAppliesToItsTarget() {
        Map<String, Class<?>> targets = Map.ofEntries(Map.entry("ArborixEntityMixin", ArborixEntity.class),
                Map.entry("CompanionEventsMixin", CompanionEvents.class), Map.entry("CompanionManagerMixin", CompanionManager.class),
                Map.entry("EnchantingTableMixin", EnchantmentTableBlock.class), Map.entry("HelperMethodsMixin", HelperMethods.class),
                Map.entry("PlayerMixin", Player.class), Map.entry("ServerEventHandlerMixin", ServerEventHandler.class),
                Map.entry("YetiEntityTickMixin", YetiEntity.class), Map.entry("epicfight.ExtraDamageInstanceMixin", ExtraDamageInstance.class),
                Map.entry("epicfight.ImpactGuardSkillMixin", ImpactGuardSkill.class), Map.entry("epicfight.LivingEntityPatchMixin", LivingEntityPatch.class),
                Map.entry("epicfight.PlayerEventsMixin", PlayerEvents.class), Map.entry("epicfight.PlayerPatchMixin", PlayerPatch.class),
                Map.entry("BossHealthOverlayMixin", BossHealthOverlay.class), Map.entry("ClientPacketListenerMixin", ClientPacketListener.class),
                Map.entry("CompanionDetailScreenMixin", CompanionDetailScreen.class), Map.entry("CompanionManageScreenMixin", CompanionManageScreen.class),
                Map.entry("GenericUtilsMixin", GenericUtils.class), Map.entry("GuiMixin", Gui.class), Map.entry("MixinTESClientUtil", TESClientUtil.class),
                Map.entry("TESHudMixin", TESHud.class), Map.entry("epicfight.HealthBarMixin", HealthBar.class),
                Map.entry("epicfight.LocalPlayerPatchMixin", LocalPlayerPatch.class), Map.entry("epicfight.SkillEditScreenMixin", SkillEditScreen.class));
        targets.forEach((mixin, target) -> assertTrue(Arrays.stream(target.getDeclaredMethods()).map(m -> m.getAnnotation(MixinMerged.class))
                .filter(Objects::nonNull).map(MixinMerged::mixin).collect(Collectors.toSet()).contains("com.nornetix.fight_more.mixin." + mixin), mixin));
    }
}
