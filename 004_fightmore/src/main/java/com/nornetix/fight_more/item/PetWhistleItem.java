/*
 * Toggles, per entity, whether its owner may damage it. Given a player and a target entity on the
 * server, it checks ownership through PetOwnerUtil, reads the flag stored under
 * fightmore:owner_damageable in the target's persistent data, passes its negation to
 * setOwnerDamageable and reports the new state to the player.
 */
package com.nornetix.fight_more.item;

import com.nornetix.fight_more.utils.PetOwnerUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * 宠物口哨
 * - 右键宠物切换“拥有者可伤害” (打开/关闭)
 */
public class PetWhistleItem extends Item {
    public PetWhistleItem(Properties props) {
        super(props);
    }

    @Override
    public @NotNull InteractionResult m_6880_(@NotNull ItemStack stack, @NotNull Player player, @NotNull LivingEntity target, @NotNull InteractionHand hand) {
        // Returns early without touching the entity when f_46443_ is set. Every later path also
        // returns SUCCESS, so the result never depends on ownership.
        if (player.m_9236_().f_46443_) return InteractionResult.SUCCESS; // client

        if (!PetOwnerUtil.isOwnedBy(target, player)) {
            player.m_5661_(Component.m_237113_("§c这个实体不是你的宠物！"), true);
            return InteractionResult.SUCCESS;
        }

        boolean cur = target.getPersistentData().m_128471_("fightmore:owner_damageable");
        boolean next = !cur;
        // Reading uses the key directly while writing goes through PetOwnerUtil, so the key string
        // above must match the one that util stores under, or each use would compute from a stale
        // value.
        PetOwnerUtil.setOwnerDamageable(target, next);
        if (next) {
            player.m_5661_(Component.m_237113_("§a已允许你伤害该宠物"), true);
        } else {
            player.m_5661_(Component.m_237113_("§e已禁止你伤害该宠物"), true);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7右键宠物开关友伤允许"));
    }
}
