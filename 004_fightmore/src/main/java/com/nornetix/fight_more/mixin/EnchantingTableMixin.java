/*
 * Cancels the enchanting table's use handler at its start when the mod with id mcde is loaded,
 * returning FAIL so the original body never runs. Players whose m_7500_ is true are exempt. The
 * red Chinese message is sent only when the level's f_46443_ is true.
 */
package com.nornetix.fight_more.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EnchantmentTableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentTableBlock.class)
public abstract class EnchantingTableMixin {

    @Unique
    private static boolean fight_more$isMcdePresent() {
        // Проверка через Forge ModList
        return ModList.get().isLoaded("mcde");
    }

    @Inject(method = "use", at = @At("HEAD"),
            cancellable = true,
            require = 1 // Mixin упадет, если цель не найдена
    )
    private void onUse(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        // ModList is queried on every use. Without mcde the injection returns at once, and vanilla
        // behaviour is unchanged.
        if (!fight_more$isMcdePresent()) return;
        if (player.m_7500_()) {
            return;
        }

        // The message is limited to this side with the true overlay argument, while the FAIL
        // result below is set on both sides.
        if (level.f_46443_) {
            player.m_5661_(Component.m_237113_("§c原版附魔台已禁用，请使用附魔书桌！"), true);
        }

        // Setting a return value on a cancellable callback ends use here with FAIL.
        cir.setReturnValue(InteractionResult.FAIL);
    }
}
