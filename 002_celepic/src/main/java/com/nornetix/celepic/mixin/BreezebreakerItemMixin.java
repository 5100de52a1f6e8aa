/*
 * Overwrites BreezebreakerItem's m_6164_ so it returns UseAnim.NONE for every stack, ignoring the
 * stack passed in.
 */
package com.nornetix.celepic.mixin;

import com.aqutheseal.celestisynth.common.item.weapons.BreezebreakerItem;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(BreezebreakerItem.class)
public class BreezebreakerItemMixin {

    @Overwrite
    public @NotNull UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.NONE;
    }

}
