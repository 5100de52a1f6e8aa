/*
 * Server-side Forge handlers that keep a player's class, enchantment, weapon-style and charm
 * bonuses in step with what the player is and wears. The end-of-tick handler gives short effects
 * to the adaptor class and keeps the master dodge listener registered only while that class
 * matches. It also copies a skill flag into SolarDataManager and heals slowly. Login, respawn and
 * equipment changes rebuild the max-health modifier, main-hand changes rebuild style modifiers for
 * fighters, and curio swaps add or drop charm modifiers. Each modifier has a fixed UUID, so
 * handlers remove the old one before adding and repeated events do not stack bonuses.
 */
package com.nornetix.fight_more.events;

import com.nornetix.fight_more.enchantment.ModEnchantments;
import com.nornetix.fight_more.utils.ClassUtils;
import com.nornetix.fight_more.utils.DelayTaskUtil;
import com.nornetix.fight_more.utils.EpicFightListenerUtil;
import com.nornetix.fight_more.utils.SolarDataManager;

import java.util.Objects;
import java.util.UUID;

import net.jsstuff.mythical_weaponry.item.custom.MjolnirItem;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.saksolm.monsterexpansion.item.DuskrendItem;
import net.saksolm.monsterexpansion.item.RimescourgeItem;

import reascer.wom.gameasset.WOMAnimations;
import reascer.wom.gameasset.animations.weapons.AnimsAgony;
import reascer.wom.skill.WOMSkillDataKeys;
import reascer.wom.world.item.WOMItems;

import top.theillusivec4.curios.api.event.CurioChangeEvent;

import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;

@Mod.EventBusSubscriber(modid = "fight_more")
public class PlayerTickHandler {
    /**
     * Flat health restored by each regeneration pulse, before enchantment levels are added.
     */
    private static final float BASE_HEAL = 0.2f;
    /**
     * Extra health for each combined level of the regeneration enchantment on chest and legs.
     */
    private static final float HEAL_PER_LEVEL = 0.1f;
    /**
     * Level key for the_faint_radiance:paradise; onItemUse teleports a player who uses the
     * matching item only while the player is in this level.
     */
    public static final ResourceKey<Level> FAINT_DIM = ResourceKey.m_135785_(Registries.f_256858_,
            ResourceLocation.fromNamespaceAndPath("the_faint_radiance", "paradise"));

    @SubscribeEvent
    public static void playerTickHandler(TickEvent.PlayerTickEvent event) {
        // 仅在服务端的tick结束阶段处理
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) {
            // Both phases fire every tick, so without the END filter the body would run twice per
            // tick.
            return;
        }
        // 玩家判定
        Player player = event.player;
        // The cast relies on the client-side return above, so only server players reach it.
        ServerPlayer serverPlayer = (ServerPlayer) player;
        // 适配者效果
        if (ClassUtils.isClass(serverPlayer,"adaptor")) {
            Level level = player.m_9236_();
            BlockPos pos = player.m_20183_();
            // 黑暗
            int skyLight = level.m_45517_(LightLayer.SKY, pos);
            int blockLight = level.m_45517_(LightLayer.BLOCK, pos);
            // The brighter of the two light layers decides. Sky 0 with block 3 gives 3 and applies
            // the effect, while block light 4 alone gives 4 and skips it.
            if (Math.max(skyLight, blockLight) <= 3) {
                applyShort(player, MobEffects.f_19611_);
            }
            // 水中
            if (player.isEyeInFluidType(ForgeMod.WATER_TYPE.get())) {
                applyShort(player, MobEffects.f_19608_);
            }
            // 着火或处于岩浆中
            if (player.m_6060_() || level.m_6425_(pos).m_192917_(Fluids.f_76195_)) {
                applyShort(player, MobEffects.f_19607_);
            }
        }
        boolean isMaster = ClassUtils.isClass(serverPlayer, "master");
        boolean hasListener = EpicFightListenerUtil.isDodgeParryRegistered(player);

        // This runs every tick, so a class gained or lost is reflected in the listener within one
        // tick. The registered check keeps tryRegisterMaster from being called again while the
        // listener exists.
        if (isMaster && !hasListener) {
            EpicFightListenerUtil.tryRegisterMaster(player); // 在工具类中注册闪避奖励技能
        } else if (!isMaster && hasListener) {
            EpicFightListenerUtil.tryUnregisterMaster(player);
        }
        PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        // The innate-skill slot is read twice, and the null check on the first read guards the
        // second; a null flag leaves the stored value unchanged.
        if (playerPatch != null  && playerPatch.getSkill(SkillSlots.WEAPON_INNATE) != null) {
            Boolean value = playerPatch.getSkill(SkillSlots.WEAPON_INNATE).getDataManager().getDataValue(WOMSkillDataKeys.SOLAR_OBSCURIDAD.get());
            if (value != null) SolarDataManager.set(player, value); // 设置太阳之暗目标
        }
        // 基础恢复
        if (player.f_19797_ % 30 == 0 && !(player.m_21223_() >= player.m_21233_() || player.m_21224_())) {
            int basicRegen = player.m_6844_(EquipmentSlot.CHEST).getEnchantmentLevel(ModEnchantments.BASIC_REGENERATION.get()) +
                    player.m_6844_(EquipmentSlot.LEGS).getEnchantmentLevel(ModEnchantments.BASIC_REGENERATION.get());
            // Example: chest level 2 and legs level 1 give 0.2 + 3 × 0.1 = 0.5 health per pulse;
            // with no enchantment it is 0.2.
            float healAmount = BASE_HEAL + basicRegen * HEAL_PER_LEVEL;
            player.m_5634_(healAmount);
        }
    }
    // 处理短效果应用
    private static void applyShort(Player player, MobEffect effect) {
        // Lasts 60 ticks at amplifier 0, with particles hidden and the icon shown. The tick
        // handler re-applies it while the condition holds, so it ends at most 60 ticks after the
        // condition stops.
        player.m_7292_(new MobEffectInstance(effect, 60, 0, false, false, true));

    }


    /**
     * Fixed id that marks the enchantment health modifier, so updateMaxHealth can find and replace
     * it on every call.
     */
    private static final UUID HEALTH_BOOST_UUID = UUID.fromString("a3f9c4b1-1e1a-4b0c-b311-9a9f0d7b3a3c");
    /** 玩家登录时修改生命值 */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Rebuilds the bonus from the armour worn at login; the saved modifier is replaced, not
        // added a second time.
        updateMaxHealth(event.getEntity()); // 登录时更新
    }

    /** 玩家重生时修改生命值 */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        updateMaxHealth(event.getEntity()); // 重生时更新
    }
    // 监听玩家切换维度
    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().m_5776_()) return;
        ServerPlayer serverPlayer = (ServerPlayer) player;
        // This only registers the listener. Unregistering a player who is no longer a master is
        // left to the tick handler.
        if (ClassUtils.isClass(serverPlayer, "master")) {
            // 注册闪避技能监听器（防止重复注册可内部判断）
            EpicFightListenerUtil.tryRegisterMaster(player);
        }
    }
    /** 玩家重生时恢复血量  */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerRespawnLow(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().m_5776_()) return;
        player.m_21153_(player.m_21233_());
        ServerPlayer serverPlayer = (ServerPlayer) player;
        if (ClassUtils.isClass(serverPlayer, "master")) {
            // 注册闪避技能监听器（防止重复注册可内部判断）
            EpicFightListenerUtil.tryRegisterMaster(player);
        }
    }
    /** 监听玩家更换盔甲的事件  */
    @SubscribeEvent
    public static void onArmorChange(LivingEquipmentChangeEvent event) {
        // Fires for any slot, hands included, so swapping a held item also rebuilds max health.
        if (!(event.getEntity() instanceof Player player)) return;
        updateMaxHealth(player);
        // The ServerPlayer cast is reached only for main-hand changes, because && stops early for
        // other slots.
        if (event.getSlot() == EquipmentSlot.MAINHAND && ClassUtils.isClass((ServerPlayer) player, "fighter")) {
            updateWeaponStyleAttributes(player);
        }
    }
    /** 修改生命值  */
    public static void updateMaxHealth(Player player) {
        // The old modifier is removed first. requireNonNull throws if the player has no max-health
        // attribute instance.
        Objects.requireNonNull(player.m_21051_(Attributes.f_22276_))
                .m_22120_(HEALTH_BOOST_UUID);
        int totalHealthBoost = 0;
        for (EquipmentSlot slot : new EquipmentSlot[]{ EquipmentSlot.CHEST, EquipmentSlot.LEGS}) {
            ItemStack armor = player.m_6844_(slot);
            // Levels on chest and legs are summed. For example, chest 3 and legs 2 give +5 max
            // health, so the usual 20 becomes 25.
            totalHealthBoost += armor.getEnchantmentLevel(ModEnchantments.HEALTH_BOOST.get());
        }
        // With no levels nothing is added, so taking off the enchanted armour drops the bonus
        // through the removal above.
        if (totalHealthBoost > 0) {
            AttributeModifier modifier = new AttributeModifier(
                    HEALTH_BOOST_UUID,
                    "Health Boost",
                    totalHealthBoost,
                    AttributeModifier.Operation.ADDITION
            );

            // Permanent, so it is saved with the player and the health above the base maximum
            // is kept when the player loads.
            Objects.requireNonNull(player.m_21051_(Attributes.f_22276_))
                    .m_22125_(modifier);
        }
    }
    /** 修改属性  */
    private static final UUID ONE_HAND_SPEED_UUID = UUID.fromString("e7c1a2b3-4d5e-6f78-9abc-def012345678");
    /**
     * Fixed ids for the fighter style modifiers; after updateWeaponStyleAttributes runs, at most
     * one of them is present.
     */
    private static final UUID TWO_HAND_RESISTANCE_UUID = UUID.fromString("f8d2b3c4-5e6f-7a89-bcde-f012345679");

    /**
     * Clears both style modifiers, then adds at most one. An empty hand or a one-hand style gets
     * the speed bonus, and a two-hand style gets the resistance bonus. Other styles, or a missing
     * entity patch, get none.
     */
    private static void updateWeaponStyleAttributes(Player player) {
        ItemStack mainHand = player.m_21205_();
        CapabilityItem cap = EpicFightCapabilities.getItemStackCapability(mainHand);

        AttributeInstance movementSpeed = player.m_21051_(Attributes.f_22279_);
        // The resistance attribute comes from the puffish_attributes registry entry.
        // requireNonNull throws if the lookup yields null, and a player without that attribute
        // instance gets no resistance change.
        AttributeInstance resistance = player.m_21051_(Objects.requireNonNull(
                ForgeRegistries.ATTRIBUTES.getValue(ResourceLocation.fromNamespaceAndPath("puffish_attributes", "player.resistance"))));

        // 清除旧的属性修饰符（通过固定 UUID）
        if (movementSpeed != null) {
            movementSpeed.m_22120_(ONE_HAND_SPEED_UUID);
        }
        if (resistance != null) {
            resistance.m_22120_(TWO_HAND_RESISTANCE_UUID);
        }
        // 若无武器，给予移速后退出
        if (cap.isEmpty()) {
            // 给单手武器额外移速（即使空手视为默认）
            if (movementSpeed != null) {
                // Adds a flat 0.02 to movement speed; at the player base of 0.1 this gives 0.12
                // before other modifiers.
                movementSpeed.m_22118_(new AttributeModifier(
                        ONE_HAND_SPEED_UUID,
                        "One-hand speed bonus",
                        0.02,
                        AttributeModifier.Operation.ADDITION
                ));
            }
            return;
        }
        // 获取武器类型和姿态
        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(player, LivingEntityPatch.class);
        // Returning here leaves both modifiers removed, so the player keeps no style bonus.
        if (patch == null) return; // 保险判断
        Style style = cap.getStyle(patch);
        // 单手模式：加移速
        if (style == CapabilityItem.Styles.ONE_HAND) {
            if (movementSpeed != null) {
                movementSpeed.m_22118_(new AttributeModifier(
                        ONE_HAND_SPEED_UUID,
                        "One-hand speed bonus",
                        0.02,
                        AttributeModifier.Operation.ADDITION
                ));
            }
        }
        // 双手模式：增加吸伤
        else if (style == CapabilityItem.Styles.TWO_HAND) {
            if (resistance != null) {
                // MULTIPLY_TOTAL scales the final value by 1.05, so a resistance of 10 after other
                // modifiers becomes 10.5.
                resistance.m_22118_(new AttributeModifier(
                        TWO_HAND_RESISTANCE_UUID,
                        "Two-hand resistance bonus",
                        0.05,
                        AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
            }
        }
    }
    /** 饰品槽位变化时的属性修改。 */
    private static final UUID ATTACK_UUID = UUID.fromString("b2c3d4e5-f6a7-8901-b2c3-d4e5f6a78901");
    private static final UUID SPEED_UUID = UUID.fromString("c3d4e5f6-a7b8-9012-c3d4-e5f6a7b89012");
    /**
     * These fixed ids let a charm's bonus be found and removed when the charm leaves its slot.
     */
    private static final UUID ARMOR_UUID = UUID.fromString("d4e5f6a7-b8c9-0123-d4e5-f6a7b8c90123");
    @SubscribeEvent
    public static void onCurioChange(CurioChangeEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        Item from = event.getFrom().m_41720_();
        Item to = event.getTo().m_41720_();
        // Read once, when the charm is equipped. For example, max health 25 gives 1.0 attack, and
        // the value stays fixed until the bracelet is removed and put back, even if max health
        // changes meanwhile.
        double attack = player.m_21233_() * 0.04; // 攻击力等于当前最大生命值 * 4%
        // 恶魔手串（攻击加成）
        handleCharm(player, from, to, WOMItems.DEMON_BRACELET.get(), Attributes.f_22281_, ATTACK_UUID, "Attack Charm Bonus", attack, AttributeModifier.Operation.ADDITION);

        // 黑曜石手环（护甲值加成）
        handleCharm(player, from, to, WOMItems.OBSIDIAN_BRACELET.get(), Attributes.f_22284_, ARMOR_UUID, "Armor Charm Bonus", 5, AttributeModifier.Operation.ADDITION);
    }
    /** 通用处理逻辑  */
    private static void handleCharm(Player player, Item from, Item to, Item charm, Attribute attribute, UUID uuid, String name, double amount, AttributeModifier.Operation op) {
        // Only moving the charm in or out changes the bonus. Swapping the charm for another copy
        // of itself matches neither test, so the bonus stays as it was.
        if (from == charm && to != charm) {
            removeModifier(player, attribute, uuid);
        }
        if (to == charm && from != charm) {
            applyModifier(player, attribute, uuid, name, amount, op);
        }
    }
    /** 应用属性修饰符  */
    private static void applyModifier(Player player, Attribute attribute, UUID uuid, String name, double amount, AttributeModifier.Operation op) {
        AttributeInstance attr = player.m_21051_(attribute);
        if (attr != null) {
            // Removing first lets a re-equip replace the modifier instead of failing on an id that
            // is already present.
            attr.m_22120_(uuid);
            attr.m_22125_(new AttributeModifier(uuid, name, amount, op));
        }
    }

    /** 移除属性修饰符  */
    private static void removeModifier(Player player, Attribute attribute, UUID uuid) {
        AttributeInstance attr = player.m_21051_(attribute);
        if (attr != null) {
            attr.m_22120_(uuid);
        }
    }
    /** 右键使用特定物品时播放动画或传送  */
    @SubscribeEvent
    public static void onItemUse(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack itemStack = event.getItemStack();
        // Only the server plays animations, sets cooldowns and teleports, so the client-side event
        // returns here.
        if (player.m_9236_().m_5776_()) {
            return;
        }
        // 堕梦泣悼
        if (itemStack.m_41720_() instanceof DuskrendItem) {
            CompoundTag tag = itemStack.m_41784_();
            // A missing key reads as 0, so an item with no stacks does nothing below.
            int stackCount = tag.m_128451_("DuskrendStacks");
            ServerPlayerPatch serverPlayerPatch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
            if (serverPlayerPatch != null && stackCount > 0) {
                // Five or more stacks play the fourth air attack, and one to four stacks play the
                // first. Either animation starts after the delay of 2 passed to DelayTaskUtil.
                if (stackCount >= 5) {
                    DelayTaskUtil.delayTask((ServerPlayer) player, 2, p -> {
                        serverPlayerPatch.playAnimationSynchronized(AnimsAgony.AGONY_AIR_ATTACK_4, 0f);
                    });
                } else {
                    DelayTaskUtil.delayTask((ServerPlayer) player, 2, p -> {
                        serverPlayerPatch.playAnimationSynchronized(AnimsAgony.AGONY_AIR_ATTACK_1, 0f);
                    });
                }
                // 设置物品冷却
                player.m_36335_().m_41524_(itemStack.m_41720_(), 20); // 设置冷却时间20刻(1秒)
            }
        // 断魂泣悼
        } else if (itemStack.m_41720_() instanceof RimescourgeItem) {
            ServerPlayerPatch serverPlayerPatch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
            if (serverPlayerPatch != null) {
                // Queued with the same delay of 2; the 200-tick cooldown follows only when the
                // patch exists.
                DelayTaskUtil.delayTask((ServerPlayer) player, 2, p -> serverPlayerPatch.playAnimationSynchronized(
                        WOMAnimations.TORMENT_CHARGED_ATTACK_1, 0f));
                // 设置物品冷却
                player.m_36335_().m_41524_(itemStack.m_41720_(), 200); // 设置冷却时间200刻(10秒)
            }
        // 雷神之槌
        } else if (itemStack.m_41720_() instanceof MjolnirItem) {
            ServerPlayerPatch serverPlayerPatch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
            if (serverPlayerPatch != null) {
                // No cooldown is set for this item, so each use queues another call animation.
                DelayTaskUtil.delayTask((ServerPlayer) player, 2, p -> serverPlayerPatch.playAnimationSynchronized(
                        Animations.EVERLASTING_ALLEGIANCE_CALL, 0f));
            }
        // 净祸之形-“生/净”
        } else if (itemStack.m_41720_() == ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("the_faint_radiance", "shapeofsin"))) {
            ServerLevel serverLevel = (ServerLevel) player.m_9236_();
            // Outside the FAINT_DIM level this item does nothing here.
            if (serverLevel.m_46472_().equals(FAINT_DIM)) {
                ServerPlayer serverPlayer = (ServerPlayer) player;
                ServerLevel overworld = serverPlayer.f_8924_.m_129783_();
                BlockPos spawnPos = overworld.m_220360_(); // 获取世界重生点坐标
                // 传送玩家到主世界的重生点
                serverPlayer.m_8999_(overworld, spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, serverPlayer.m_146908_(), serverPlayer.m_146909_());
            }
        }
    }

}
