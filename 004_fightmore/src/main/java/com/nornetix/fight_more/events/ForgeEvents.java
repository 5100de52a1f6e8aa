/*
 * Forge game-bus listeners that change play around several mods' entities. Ring items shorten item
 * use time, a Zombie or Husk for which m_6162_ is true is kept out of the level, pillagers may
 * swap their crossbow for a melee weapon, and entities that SuperDuperUtil reports as tame get
 * attribute and command changes. applyTamedHealthBoost is the shared step: onSpawn calls it here
 * and MyTamedCommand calls it too, and onMount repeats its hullbreaker command writes.
 * onLivingTick runs on every tick and drives handleHullback's block swaps and the effects given to
 * a hullbreaker's rider. Entity types are matched by comparing registry key strings.
 */
package com.nornetix.fight_more.events;

import com.focamacho.ringsofascension.utils.Utils;
import com.fruityspikes.whaleborne.server.entities.HullbackEntity;
import com.nornetix.fight_more.item.ModItems;
import com.min01.superduper.util.SuperDuperUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import yesman.epicfight.world.item.EpicFightItems;

@Mod.EventBusSubscriber(modid = "fight_more")
public class ForgeEvents {
    @SubscribeEvent
    public static void onItemUse(LivingEntityUseItemEvent.Start event) {
        // Only players are affected, and only when the used stack passes m_41614_; other entities
        // and other items keep their normal duration.
        if (event.getEntity() instanceof Player player && event.getItem().m_41614_()) {
            // Both multipliers start from the duration read here, so with both rings equipped the
            // second setDuration overwrites the first and the result is 0.5, not 0.35. Example: 32
            // ticks becomes 22 with FOOD_RING (22.4 truncated by the int cast) and 16 with
            // FOOD_RING_HIGH.
            int originalDuration = event.getDuration();
            if (Utils.isRingEquipped(ModItems.FOOD_RING.get(), player))
                event.setDuration((int) (originalDuration * 0.7));
            if (Utils.isRingEquipped(ModItems.FOOD_RING_HIGH.get(), player))
                event.setDuration((int) (originalDuration * 0.5));
        }
    }

    /**
     * LOWEST priority lets every listener with a higher priority see and change the event first,
     * so the cancel and the tame check act on what is left.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onSpawn(EntityJoinLevelEvent event) {
        // Nothing here runs when the level's m_5776_ reports true, so cancelling and attribute
        // writes happen only on the other side.
        if (event.getLevel().m_5776_()) {
            return;
        }
        if (event.getEntity() instanceof Zombie || event.getEntity() instanceof Husk) {
            if (((LivingEntity) event.getEntity()).m_6162_()) {
                event.setCanceled(true);
            }
        }
        // Every living entity that joins and that SuperDuperUtil reports as tame goes through
        // applyTamedHealthBoost. The values passed there are constants, so joining again passes
        // the same numbers.
        if (event.getEntity() instanceof LivingEntity livingEntity) {
            if (SuperDuperUtil.isTame(livingEntity)) {
                applyTamedHealthBoost(livingEntity);
            }
        }
    }

    /**
     * Removes the entity's boss bar first. It then matches the registry key string and gives three
     * types fixed attribute values; any other type only loses the boss bar.
     */
    public static void applyTamedHealthBoost(LivingEntity tamedEntity) {
        // 移除关联的 Boss 血条
        BossBarManager.removeBossBar(tamedEntity);

        // 检查实体类型并应用属性变化
        ResourceLocation entityType = ForgeRegistries.ENTITY_TYPES.getKey(tamedEntity.m_6095_());
        // A type with no registry key skips the attribute changes, but its boss bar has already
        // been removed.
        if (entityType != null) {
            if (entityType.toString().equals("monsterexpansion:skrythe")) {
                // Each m_21051_ result is null-checked, so an entity that lacks an attribute skips
                // that write instead of failing.
                AttributeInstance healthAttribute = tamedEntity.m_21051_(Attributes.f_22276_);
                if (healthAttribute != null) {
                    healthAttribute.m_22100_(120.0);
                }
                AttributeInstance flyspeedAttribute = tamedEntity.m_21051_(Attributes.f_22280_);
                if (flyspeedAttribute != null) {
                    flyspeedAttribute.m_22100_(2.0);
                }
            }
            if (entityType.toString().equals("monsterexpansion:rhyza")) {
                AttributeInstance healthAttribute = tamedEntity.m_21051_(Attributes.f_22276_);
                if (healthAttribute != null) {
                    healthAttribute.m_22100_(120.0);
                }
            }
            // Hullbreaker gets the same three writes that onMount makes: a NoAI flag in persistent
            // data, SuperDuperUtil.setCommand with 1, and the same 1 stored directly under the
            // superduper:tamer.Command key.
            if (entityType.toString().equals("alexscaves:hullbreaker")) {
                tamedEntity.getPersistentData().m_128379_("NoAI", true);
                SuperDuperUtil.setCommand(tamedEntity, 1);
                tamedEntity.getPersistentData().m_128405_("superduper:tamer.Command", 1);

                AttributeInstance healthAttribute = tamedEntity.m_21051_(Attributes.f_22276_);
                if (healthAttribute != null) healthAttribute.m_22100_(120.0);
                // Swim speed comes from ForgeMod's registry object, so get() looks it up at call
                // time.
                AttributeInstance swimAttribute = tamedEntity.m_21051_(ForgeMod.SWIM_SPEED.get());
                if (swimAttribute != null) swimAttribute.m_22100_(14.0);
            }
        }
    }

    @SubscribeEvent
    public static void onPillagerSpawn(MobSpawnEvent event) {
        if (event.getEntity() instanceof Pillager p) {
            // The imf_crossbow_replaced tag is added after the single roll, whether the crossbow
            // is kept or swapped, so later spawn events for the same pillager return here and
            // never roll again.
            if (p.m_19880_().contains("imf_crossbow_replaced")) return; // 防止重复替换武器
            // 检查原始武器是否为弩
            if (p.m_21205_().m_150930_(Items.f_42717_)) {
                // 30% 概率保持原装
                if (p.m_217043_().m_188501_() >= 0.7f) {
                    p.m_20049_("imf_crossbow_replaced");
                    return;
                }

                Item[] weapons = {
                        Items.f_42425_,
                        EpicFightItems.WOODEN_GREATSWORD.get(),
                        EpicFightItems.WOODEN_SPEAR.get(),
                        EpicFightItems.WOODEN_TACHI.get()
                };
                // m_188503_ with weapons.length picks an index from 0 to 3, each of the four
                // weapons equally likely. The chosen item's m_7968_ stack replaces the main-hand
                // item.
                Item randomWeapon = weapons[p.m_217043_().m_188503_(weapons.length)];
                p.m_21008_(InteractionHand.MAIN_HAND, randomWeapon.m_7968_());

                p.m_20049_("imf_crossbow_replaced");
            }
        }
    }
    /**
     * Forge fires EntityMountEvent on getting off as well as getting on, and this handler does not
     * check which, so a player leaving a hullbreaker triggers the same writes.
     */
    @SubscribeEvent
    public static void onMount(EntityMountEvent event) {
        // 确认是玩家骑乘
        if (!(event.getEntityMounting() instanceof Player player)) return;

        // 确认骑乘生物是目标生物
        Entity mount = event.getEntityBeingMounted();
        if (mount instanceof LivingEntity livingMount) {
            ResourceLocation entityType = ForgeRegistries.ENTITY_TYPES.getKey(livingMount.m_6095_());
            // Types with no registry key stop here; only alexscaves:hullbreaker is acted on.
            if (entityType == null) return;

            if (entityType.toString().equals("alexscaves:hullbreaker")) {
                livingMount.getPersistentData().m_128379_("NoAI", true);
                SuperDuperUtil.setCommand(livingMount, 1);
                livingMount.getPersistentData().m_128405_("superduper:tamer.Command", 1);
            }
        }
    }

    /**
     * This runs for every living entity on every tick, so all work done here repeats at tick rate.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        // Returns early when the level's f_46443_ flag is set, so block edits and effects are
        // applied on one side only.
        if (entity.m_9236_().f_46443_) return;
        // HullbackEntity is matched by class, not by tame state, so every hullback runs
        // handleHullback and then skips the tame branch.
        if (entity instanceof HullbackEntity hullback) {
            handleHullback(hullback);
        }
        else if (SuperDuperUtil.isTame(entity)) {
            ResourceLocation entityType = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
            if (entityType != null) {
                // === 处理 Skrythe ===
                if (entityType.toString().equals("monsterexpansion:skrythe")) {
                    // A tame skrythe with at least one passenger is set back to STANDING on each
                    // tick while m_20096_ reports true. This overrides any other pose set since
                    // the last tick.
                    if (entity.m_20096_() && !entity.m_20197_().isEmpty()) {
                        entity.m_20124_(Pose.STANDING);
                    }
                }

                // === Hullbreaker 坐骑状态效果 ===
                if (entityType.toString().equals("alexscaves:hullbreaker")) {
                    // 检查是否有乘客（即坐骑上是否有玩家）
                    if (!entity.m_20197_().isEmpty()) {
                        // Only the first passenger is checked, so riders after index 0 get
                        // nothing.
                        Entity passenger = entity.m_20197_().get(0);

                        // 只对玩家提供增益
                        if (passenger instanceof Player player) {
                            // Both effects last 400 ticks at amplifier 0 and are added again on
                            // every tick while the condition holds. They therefore stay near full
                            // length and run out up to 400 ticks after the rider stops qualifying.
                            // The false, false, true flags mean not ambient, particles hidden,
                            // icon shown.
                            if (player.m_20069_()) {

                                // 玩家在水中，给予增益
                                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 400, 0, false, false, true));
                                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 400, 0, false, false, true));
                            }
                        }
                    }
                }
            }
        }
    }
    // 替换船体各部分碰撞箱附近的指定方块
    private static void handleHullback(HullbackEntity hullback) {
        // Scans block positions around each part of the hullback. Every block matching
        // Blocks.f_50126_ is swapped for the default state of Blocks.f_49990_, and a sound plays
        // at each swap.
        for(PartEntity<?> partEntity : hullback.getParts()) {
            AABB bb = partEntity.m_20191_();
            // The bounds are rounded first. x and z then run from the rounded min to the rounded
            // max inclusive, while y is widened by one block below and one above. Example: a part
            // spanning y 62.4 to 64.6 scans y 61 to 66.
            for (int x = (int)Math.round(bb.f_82288_); x <= (int)Math.round(bb.f_82291_); x++) {
                for (int y = (int)Math.round(bb.f_82289_)-1; y <= (int)Math.round(bb.f_82292_)+1; y++) {
                    // break leaves only the y loop, so no position above 127 is scanned in any x,z
                    // column. A box whose widened bottom is above 127 scans nothing.
                    if (y > 127) break;
                    for (int z = (int)Math.round(bb.f_82290_); z <= (int)Math.round(bb.f_82293_); z++) {
                        BlockPos pos = new BlockPos(x,y,z);
                        BlockState state = hullback
                                .m_9236_()
                                .m_8055_(pos);
                        if(state.m_60713_(Blocks.f_50126_)) {
                            // Flag 3 both updates neighbours and sends the change to clients.
                            hullback
                                    .m_9236_()
                                    .m_7731_(pos, Blocks.f_49990_.m_49966_(), 3);
                            hullback
                                    .m_9236_()
                                    .m_5594_(null, pos, SoundEvents.f_11983_, SoundSource.BLOCKS, 0.8f, 1.0f);
                        }
                    }
                }
            }
        }
    }
}
