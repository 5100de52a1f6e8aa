/*
 * Reads an optional override item id stored as "id" inside a stack's "transmog:transmogItem"
 * compound. The plain methods return null or an empty stack when there is no override, while the
 * EXT variants fall back to the stack's own registry item. Both resource-id methods and both stack
 * methods go through getStringID.
 */
package com.nornetix.fight_more.utils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTransmogUtils {

    /**
     * 检查物品堆是否有transmog标签
     * @param itemStack 要检查的物品堆
     * @return 如果有transmog标签返回true，否则返回false（也包括传入ItemStack.EMPTY的情况）
     */
    public static boolean hasTransmogTag(ItemStack itemStack) {
        // Empty stacks are rejected before any tag is read; getStringID and the other methods make
        // no such check.
        if (itemStack.m_41619_()) {
            return false;
        }

        CompoundTag transmogTag = itemStack.m_41737_("transmog:transmogItem");
        // A compound that exists but has no "id" key counts as no override.
        return transmogTag != null && transmogTag.m_128441_("id");
    }

    public static String getStringID(ItemStack itemStack) {
        // 首先检查transmog标签
        CompoundTag transmogTag = itemStack.m_41737_("transmog:transmogItem");
        if (transmogTag != null && transmogTag.m_128441_("id")) {
            // 如果有transmog标签，且包含id标签
            return transmogTag.m_128461_("id");
        }
        // 如果没有transmog标签
        return null;
    }

    public static String getEXTStringID(ItemStack itemStack) {
        // 首先检查transmog标签
        CompoundTag transmogTag = itemStack.m_41737_("transmog:transmogItem");
        if (transmogTag != null && transmogTag.m_128441_("id")) {
            // 如果有transmog标签，且包含id标签
            return transmogTag.m_128461_("id");
        }

        // 如果没有transmog标签，直接返回当前物品的标识符
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
        // A stack with no override yields its own registry key string. If its compound has id
        // "minecraft:stick", that string is returned instead, whatever the stack's own item is.
        return itemId != null ? itemId.toString() : null;
    }

    public static ResourceLocation getResourceId(ItemStack itemStack) {
        // 首先检查transmog标签
        String effectiveItemId = getStringID(itemStack);
        if (effectiveItemId == null){
            return null;
        }

        // The stored string is parsed as it is; its format is not checked first.
        return ResourceLocation.parse(effectiveItemId);
    }

    public static ResourceLocation getEXTResourceId(ItemStack itemStack) {
        // 首先检查transmog标签
        String effectiveItemId = getStringID(itemStack);
        if (effectiveItemId == null) {
            // With no override, the stack's own item key is returned, matching getEXTStringID.
            return ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());
        }

        // 解析物品ID
        return ResourceLocation.parse(effectiveItemId);
    }

    /**
     * 从transmogTag创建物品堆
     * @param itemStack 原始物品堆
     * @return 创建的物品堆，如果失败返回ItemStack.EMPTY
     */
    public static ItemStack getStack(ItemStack itemStack) {
        String effectiveItemId = getStringID(itemStack);
        if (effectiveItemId == null){
            return ItemStack.f_41583_;
        }

        // 解析物品ID
        ResourceLocation id = ResourceLocation.parse(effectiveItemId);
        Item item = ForgeRegistries.ITEMS.getValue(id);
        // The new stack holds one item of the override type and carries none of the original's
        // count or tags. An id the registry does not resolve to an item gives the empty stack.
        return item != null ? new ItemStack(item) : ItemStack.f_41583_;
    }

    /**
     * 从transmogTag创建物品堆
     * @param itemStack 原始物品堆
     * @return 创建的物品堆，如果失败返回ItemStack.EMPTY
     */
    public static ItemStack getEXTStack(ItemStack itemStack) {
        // 首先检查transmog标签
        String effectiveItemId = getStringID(itemStack);
        if (effectiveItemId == null) {
            // 如果没有transmog标签，返回当前物品堆
            return itemStack;
        }

        // 解析物品ID
        ResourceLocation id = ResourceLocation.parse(effectiveItemId);
        Item item = ForgeRegistries.ITEMS.getValue(id);
        return item != null ? new ItemStack(item) : ItemStack.f_41583_;
    }
}
