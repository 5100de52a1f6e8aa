/*
 * Implements a class-restricted healing item that acts only on the server; the client returns at
 * once. A player for whom ClassUtils.isClass reports "healer" and who is not on cooldown is healed
 * by healAmount. Every other player in a 5-block box around them who passes m_6084_ gets half that
 * amount. The cooldown of cooldownTicks is then started and a sound plays. Players of any other
 * class get a red message and a failing result.
 */
package com.nornetix.fight_more.item;

import com.nornetix.fight_more.utils.ClassUtils;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.NotNull;

public class MagicPotionItem extends Item {

    /**
     * Full amount for the user. Other players receive healAmount * 0.5, so 8.0 gives 8 to the user
     * and 4 to each nearby player.
     */
    private final float healAmount;
    /**
     * Passed unchanged to the cooldown after a successful use. At 20 ticks per second, 100 gives 5
     * seconds.
     */
    private final int cooldownTicks;

    /**
     * 创建魔法药水物品
     *
     * @param healAmount    治疗量
     * @param cooldownTicks CD时间（tick），20tick=1秒
     */
    public MagicPotionItem(float healAmount, int cooldownTicks) {
        super(new Properties()
                .m_41487_(1) // 最大堆叠数为1
                .m_41497_(Rarity.UNCOMMON)
                .m_41503_(0)); // 最大耐久为0

        this.healAmount = healAmount;
        this.cooldownTicks = cooldownTicks;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        if (level.f_46443_) {
            // 客户端直接放行，由服务端处理逻辑
            return InteractionResultHolder.m_19098_(itemStack);
        }

        if (player instanceof ServerPlayer serverPlayer && ClassUtils.isClass(serverPlayer, "healer")) {
            // A use during cooldown fails before any healing, so the area heal is blocked too.
            if (player.m_36335_().m_41519_(this)) {
                return InteractionResultHolder.m_19100_(itemStack);
            }

            player.m_5634_(healAmount);

            // The box reaches 5 blocks each way on all three axes, so it is a cube, not a sphere.
            // A player 5 blocks off on both x and z, about 7.07 blocks away, still counts.
            double radius = 5.0;
            AABB box = new AABB(player.m_20185_() - radius, player.m_20186_() - radius, player.m_20189_() - radius,
                    player.m_20185_() + radius, player.m_20186_() + radius, player.m_20189_() + radius);

            for (Player nearbyPlayer : level.m_45976_(Player.class, box)) {
                // The user is skipped here because they already got the full amount above.
                if (nearbyPlayer != player && nearbyPlayer.m_6084_()) {
                    // 附近其他玩家获得50%的治疗效果
                    nearbyPlayer.m_5634_(healAmount * 0.5F);
                }
            }


            // Only a healer's successful use starts the cooldown; a refused use leaves it
            // untouched.
            player.m_36335_().m_41524_(this, cooldownTicks);

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11911_, SoundSource.PLAYERS, 0.5F, 1.0F);

            return InteractionResultHolder.m_19090_(itemStack);
        }

        player.m_5661_(Component.m_237113_("§c无法使用职业专属物品！"), true);
        return InteractionResultHolder.m_19100_(itemStack);
    }

    @Override
    @NotNull
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK; // 使用药水动画
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The int cast drops the fraction, so a healAmount of 7.5 is shown as 7.
        tooltip.add(Component.m_237113_("§7恢复 " + (int) healAmount + " 点生命值"));
        tooltip.add(Component.m_237113_("§a同时对5格内其他玩家治疗50%效果"));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
