/*
 * Keeps, for each player, a synced record of the last main-hand weapon worth showing on the back,
 * plus a paired off-hand item. Server-side equipment changes either write this record or wipe it.
 * The record is one CompoundTag held in the player's synched entity data under BACK_DATA, and the
 * public getters rebuild ItemStacks from it. Every getter first runs initEntityData, so the entry
 * exists even if the join event has not run for that player yet.
 */
package com.nornetix.fight_more.events;

import com.nornetix.fight_more.utils.SolarDataManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

@Mod.EventBusSubscriber(modid = "fight_more")
public class BackItemManager {
    // 使用 CompoundTag 存储所有数据
    private static final EntityDataAccessor<CompoundTag> BACK_DATA =
            SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135042_);

    // 实体加入世界时初始化数据
    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinLevelEvent event) {
        // Only players get the back entry and the SolarDataManager data; other entities are
        // ignored.
        if (event.getEntity() instanceof Player player) {
            initEntityData(player);
            SolarDataManager.init(player); // 初始化 Solar 数据
        }
    }

    /** 确保数据初始化 */
    private static void initEntityData(Player player) {
        SynchedEntityData data = player.m_20088_();
        // The entry gets an empty tag only when the check finds it absent, so running this before
        // every read never resets stored data.
        if (!data.m_285897_(BACK_DATA)) {
            data.m_135372_(BACK_DATA, new CompoundTag());
        }
    }

    // 获取数据标签（必要时先初始化）
    private static CompoundTag getDataTag(Player player) {
        initEntityData(player);
        return player.m_20088_().m_135370_(BACK_DATA);
    }

    /** 在装备变化时清除对应状态的数据（保留当前状态）*/
    @SubscribeEvent
    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerPlayerPatch playerPatch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);

            // Without an Epic Fight patch, the record is left untouched.
            if (playerPatch == null) return;

            // 如果背上物品不在快捷栏中，清除所有数据
            if (!isItemInHotbar(player, getMainhandBackItem(player))) {
                clearPlayerData(player);
            }

            // Only a main-hand change can write a new record; changes to other slots only trigger
            // the hotbar check above.
            if (event.getSlot() == EquipmentSlot.MAINHAND) {
                ItemStack newItem = event.getTo();
                CapabilityItem newItemCap = EpicFightCapabilities.getItemStackCapability(newItem);

                // An item with an empty Epic Fight capability returns here, so the previous record
                // stays in place.
                if (newItemCap.isEmpty()) {
                    return;
                }

                Skill newItemSkill = newItemCap.getInnateSkill(playerPatch, newItem);
                // A weapon needs an innate skill to be recorded; tridents, crossbows and shields
                // are recorded without one.
                if (newItemSkill == null
                        && !(newItem.m_41720_() instanceof TridentItem)
                        && !(newItem.m_41720_() instanceof CrossbowItem)
                        && !(newItem.m_41720_() instanceof ShieldItem)) {
                    return;
                }

                CapabilityItem offhandItemCap = EpicFightCapabilities.getItemStackCapability(player.m_21206_());
                boolean isOffhandValid = false;
                if (!offhandItemCap.isEmpty()) {
                    // The off-hand counts only if its weapon category equals the new main-hand
                    // item's category and that category is not SHIELD. For example, two items of
                    // one category pair up, but a weapon with a shield does not.
                    if (offhandItemCap.getWeaponCategory() == newItemCap.getWeaponCategory()
                            && !offhandItemCap.getWeaponCategory().equals(CapabilityItem.WeaponCategories.SHIELD)) {
                        isOffhandValid = true;
                    }
                }
                // When the off-hand does not count, f_41583_ is stored in place of the real
                // off-hand item.
                ItemStack offhandItem = isOffhandValid ? player.m_21206_().m_41777_() : ItemStack.f_41583_;

                // 保存新数据，保留当前装备状态
                saveBackData(player, newItem.m_41777_(), isOffhandValid, offhandItem);
            }
        }
    }

    /** 保存背部数据（包括装备状态） */
    private static void saveBackData(Player player, ItemStack mainhandItem, boolean isOffhandValid, ItemStack offhandItem) {
        // A new tag is built on every save and replaces the whole entry, so no keys from the
        // previous weapon survive. Its keys Mainhand, OffhandValid and Offhand must match the
        // strings the getters read.
        CompoundTag data = new CompoundTag();

        // 保存主手物品
        CompoundTag mainhandTag = new CompoundTag();
        mainhandItem.m_41739_(mainhandTag);
        data.m_128365_("Mainhand", mainhandTag);

        // 保存副手有效状态
        data.m_128379_("OffhandValid", isOffhandValid);

        // 保存副手物品
        CompoundTag offhandTag = new CompoundTag();
        // Offhand is written even when it is not valid, so getOffhandBackItem alone cannot tell
        // validity; callers check getOffhandValidState for that.
        offhandItem.m_41739_(offhandTag);
        data.m_128365_("Offhand", offhandTag);

        player.m_20088_().m_135381_(BACK_DATA, data);
    }

    /** 检查物品是否在快捷栏中 */
    public static boolean isItemInHotbar(Player player, ItemStack targetItem) {
        if (targetItem.m_41619_()) return false;

        // Only the nine hotbar slots 0–8 of the list f_35974_ are scanned, each compared with the
        // target through ItemStack.m_41656_. An item moved into the main inventory makes this
        // return false.
        for (int i = 0; i < 9; i++) {
            if (ItemStack.m_41656_(player.m_150109_().f_35974_.get(i), targetItem)) {
                return true;
            }
        }
        return false;
    }

    /** 获取背部主手物品 */
    public static ItemStack getMainhandBackItem(Player player) {
        initEntityData(player);
        CompoundTag data = player.m_20088_().m_135370_(BACK_DATA);
        // A missing key, for example after clearPlayerData, yields f_41583_ instead of reading an
        // absent tag.
        if (data.m_128441_("Mainhand")) {
            return ItemStack.m_41712_(data.m_128469_("Mainhand"));
        }
        return ItemStack.f_41583_;
    }

    /** 单独获取副手有效状态 */
    public static boolean getOffhandValidState(Player player) {
        initEntityData(player);
        CompoundTag data = player.m_20088_().m_135370_(BACK_DATA);
        // Checking for the key first makes a cleared record read as false.
        return data.m_128441_("OffhandValid") && data.m_128471_("OffhandValid");
    }

    /** 单独获取副手物品 */
    public static ItemStack getOffhandBackItem(Player player) {
        initEntityData(player);
        CompoundTag data = player.m_20088_().m_135370_(BACK_DATA);
        if (data.m_128441_("Offhand")) {
            return ItemStack.m_41712_(data.m_128469_("Offhand"));
        }
        return ItemStack.f_41583_;
    }

    /** 清除数据 */
    public static void clearPlayerData(Player player) {
        // Replaces the record with an empty tag, after which the getters return f_41583_ and
        // false.
        player.m_20088_().m_135381_(BACK_DATA, new CompoundTag());
    }
}
