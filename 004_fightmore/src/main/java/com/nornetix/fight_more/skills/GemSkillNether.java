/*
 * Two key-triggered fire skills. Key A at once spawns two Flare_Bomb_Entity one block below the
 * player's feet, with m_146922_ set to 0 and 45. Key B waits 20 ticks, then runs earthQuake.
 * earthQuake shakes the screen and plays a sound. On the server it damages, launches and ignites
 * every living entity near the player, then sends PacketEarthQuakeParticles to the player and to
 * those tracking them. Both handlers call m_41524_ with the held item at once.
 */
package com.nornetix.fight_more.skills;

import com.github.L_Ender.cataclysm.entity.effect.ScreenShake_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Flare_Bomb_Entity;
import com.github.L_Ender.cataclysm.init.ModEntities;
import com.hm.efn.gameasset.animations.EFNExsiliumgladiusAnimations;
import com.nornetix.fight_more.network.ModNetwork;
import com.nornetix.fight_more.network.PacketEarthQuakeParticles;
import com.nornetix.fight_more.utils.DelayTaskUtil;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;

import reascer.wom.gameasset.animations.weapons.AnimsSolar;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class GemSkillNether {

    /**
     * 下界火种主技能A
     * @param player      施法玩家
     * @param itemStack   物品堆
     */
    public static void netherKeyA(ServerPlayer player, ItemStack itemStack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(AnimsSolar.SOLAR_HORNO, 0.0F);
        }

        // Unlike the other skills, both bombs are created in the same call as the key press, with
        // no delay and no f_46443_ check.
        Level world = player.m_9236_();

        // 生成第一枚火焰炸弹
        Flare_Bomb_Entity flareBomb1 = new Flare_Bomb_Entity(ModEntities.FLARE_BOMB.get(), world, player);
        flareBomb1.m_6034_(player.m_20185_(), player.m_20186_() - 1, player.m_20189_());
        flareBomb1.m_146922_(0); // 朝向角设为0度
        world.m_7967_(flareBomb1);

        // 生成第二枚火焰炸弹
        Flare_Bomb_Entity flareBomb2 = new Flare_Bomb_Entity(ModEntities.FLARE_BOMB.get(), world, player);
        flareBomb2.m_6034_(player.m_20185_(), player.m_20186_() - 1, player.m_20189_());
        flareBomb2.m_146922_(45); // 朝向角设为45度
        world.m_7967_(flareBomb2);

        player.m_36335_().m_41524_(itemStack.m_41720_(), 100);
    }

    /**
     * 下界火种主技能B
     * @param player      施法玩家
     * @param itemStack   物品堆
     */
    public static void netherKeyB(ServerPlayer player,  ItemStack itemStack) {
        PlayerPatch<?> playerpatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        if (playerpatch != null) {
            playerpatch.playAnimationSynchronized(EFNExsiliumgladiusAnimations.EXSILIUMGLADIUS_AABB, 0.0F);
        }
        // Here the lambda uses p, the player handed back by DelayTaskUtil, and reads its level
        // only when the delay ends.
        DelayTaskUtil.delayTask(player, 20, p -> earthQuake(p,p.m_9236_()));

        player.m_36335_().m_41524_(itemStack.m_41720_(), 240);
    }

    /**
     * 地震效果实现
     * @param player  释放技能的玩家
     * @param world   游戏世界对象
     */
    private static void earthQuake(ServerPlayer player, Level world){
        // radius grows the player's bounding box by 4 in every direction, so the affected area is
        // a box rather than a sphere, and the same value goes into the particle packet. The player
        // is passed first to m_45933_ and is not among the entities returned. Each living entity
        // in the box takes three times the player's f_22281_ value, so 7 gives 21. It then has its
        // motion passed through m_82542_ with (0, 2, 0) and is set on fire for 5. The screen shake
        // and sound run even when f_46443_ is set.
        double radius = 4.0d; // 地震影响范围半径

        // 触发屏幕震动效果
        ScreenShake_Entity.ScreenShake(world, player.m_20182_(), 30, 0.1f, 0, 30);

        // 播放音效
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11913_, SoundSource.PLAYERS, 1.5F,
                1.0F / (player.m_217043_().m_188501_() * 0.4F + 0.8F));

        // 如果在服务端执行
        if (!world.f_46443_) {
            // 获取范围内的所有实体
            List<Entity> list = world.m_45933_(player, player.m_20191_().m_82400_(radius));

            // 遍历所有范围内的实体
            for (Entity entity : list) {
                // 只处理生物实体
                if (entity instanceof LivingEntity livingEntity) {
                    // 造成三倍攻击力的伤害
                    livingEntity.m_6469_(world.m_269111_().m_269333_(player),
                            (float)player.m_21133_(Attributes.f_22281_) * 3);

                    // 击飞效果
                    livingEntity.m_20256_(livingEntity.m_20184_().m_82542_(0.0,2.0,0.0));

                    // 设置燃烧效果（5秒）
                    livingEntity.m_20254_(5);
                }
            }

            // 发送粒子效果数据包到客户端
            ModNetwork.INSTANCE.send(
                    PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                    new PacketEarthQuakeParticles(
                            player.m_20183_(),
                            world.m_8055_(player.m_20183_().m_7495_()),
                            radius
                    )
            );
        }
    }
}
