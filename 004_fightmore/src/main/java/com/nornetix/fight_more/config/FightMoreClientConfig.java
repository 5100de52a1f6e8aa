/*
 * Declares a Forge client config with an on/off switch and three lists of item ids, all under one
 * section of SPEC, which the entries' own descriptions tie to back rendering and gem key checks.
 * The lists become Item sets lazily: each isX check fills its set on first use through the
 * matching initX method, which resolves ids through itemOf. The switch is read straight from the
 * config on each call, and setBackRenderEnabled writes it back to the file.
 */
package com.nornetix.fight_more.config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ResourceLocationException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

public class FightMoreClientConfig {

    /**
     * SPEC is built once in the static block, and it must be registered with Forge for the values
     * below to be loaded.
     */
    public static final ForgeConfigSpec SPEC;
    
    // 配置项
    public static final ForgeConfigSpec.BooleanValue ENABLE_BACK_RENDER;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BACK_RENDER_BLACKLIST;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> TOOBIG_WEAPONS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> GEM_BLACKLIST;
    
    // 黑名单物品缓存
    public static Set<Item> blacklistedItems = new HashSet<>();
    public static Set<Item> toobigWeapons = new HashSet<>();
    public static Set<Item> gemBlacklistedItems = new HashSet<>();
    
    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        
        // 背部渲染配置
        builder.push("Back Render Configuration");
        
        ENABLE_BACK_RENDER = builder
                .comment("是否启用背部渲染功能", "Enable or disable back rendering feature")
                .define("enable_back_render", true);
        
        // The validator only checks that each entry is a String, so malformed ids pass here and
        // are dropped later when itemOf gives null.
        BACK_RENDER_BLACKLIST = builder
                .comment("物品ID列表，这些物品不会在背部渲染", 
                         "List of item IDs that should NOT be rendered on the back")
                .defineList("back_render_blacklist", 
                            List.of("epicfight:glove", "wom:jabberwocky"),
                            obj -> obj instanceof String);
        TOOBIG_WEAPONS = builder
                .comment("太大的武器列表，这些武器会在背部渲染时进行位置调整", 
                         "List of oversized weapons that need position adjustment when rendered on the back")
                .defineList("toobig_weapons", 
                            List.of("cataclysm:the_incinerator", "wom:solar"),
                            obj -> obj instanceof String);
        // The list defaults to empty, so isGEMBlacklisted is false for every item until ids are
        // added.
        GEM_BLACKLIST = builder
                .comment("GEM黑名单物品列表，这些物品即使有宝石镶嵌也不会触发按键功能", 
                         "List of item IDs that should NOT trigger key functions even with IMFgem")
                .defineList("gem_blacklist", 
                            List.of(),
                            obj -> obj instanceof String);
        
        // pop closes the section opened by push and must come before build.
        builder.pop();
        
        SPEC = builder.build();
    }
    
    /** The item an id names, or null when the id gives no item or is no valid id at all. */
    private static Item itemOf(String itemName) {
        try {
            return ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(itemName));
        } catch (ResourceLocationException e) {
            return null;
        }
    }

    // 初始化黑名单
    public static void initBlacklist() {
        // The set fills only once. After it holds any item, later edits to the list are not picked
        // up here, and ids that give no item, or are no valid id at all, are skipped.
        if (blacklistedItems.isEmpty()) {
            for (String itemName : BACK_RENDER_BLACKLIST.get()) {
                Item item = itemOf(itemName);
                if (item != null) {
                    blacklistedItems.add(item);
                }
            }
        }
    }
    
    // 初始化超大武器列表
    public static void initToobigWeapons() {
        if (toobigWeapons.isEmpty()) {
            for (String itemName : TOOBIG_WEAPONS.get()) {
                Item item = itemOf(itemName);
                if (item != null) {
                    toobigWeapons.add(item);
                }
            }
        }
    }
    
    // 初始化GEM黑名单
    public static void initGEMBlacklist() {
        if (gemBlacklistedItems.isEmpty()) {
            for (String itemName : GEM_BLACKLIST.get()) {
                Item item = itemOf(itemName);
                if (item != null) {
                    gemBlacklistedItems.add(item);
                }
            }
        }
    }
    
    // 检查物品是否在黑名单中
    public static boolean isBlacklisted(Item item) {
        // An empty set counts as not loaded, so if the list is empty or none of its ids resolve,
        // every call scans the list again.
        if (blacklistedItems.isEmpty()) {
            initBlacklist();
        }
        return blacklistedItems.contains(item);
    }
    
    // 检查物品是否为超大武器
    public static boolean isToobigWeapon(Item item) {
        // This uses the same lazy fill as isBlacklisted, applied to the toobig_weapons list.
        if (toobigWeapons.isEmpty()) {
            initToobigWeapons();
        }
        return toobigWeapons.contains(item);
    }
    
    // 检查物品是否在GEM黑名单中
    public static boolean isGEMBlacklisted(Item item) {
        if (gemBlacklistedItems.isEmpty()) {
            initGEMBlacklist();
        }
        return gemBlacklistedItems.contains(item);
    }
    
    // 检查背部渲染是否启用
    public static boolean isBackRenderEnabled() {
        return ENABLE_BACK_RENDER.get();
    }
    
    // 设置背部渲染是否启用
    public static void setBackRenderEnabled(boolean enabled) {
        // set changes the value in memory and save writes it to the config file, so the choice
        // survives a restart.
        ENABLE_BACK_RENDER.set(enabled);
        ENABLE_BACK_RENDER.save();
    }
}
