/*
 * Mod-bus listeners that run during setup. Common setup fills MOB_GEMDROPS, which maps entity
 * registry id strings to the gem stack MobDeathHandler drops for that type. Attribute creation
 * registers the attribute set for CHAOS_KNIGHT. MobDeathHandler looks the map up with
 * entityType.toString(), so a key must be written exactly in namespace:path form or it never
 * matches.
 */
package com.nornetix.fight_more.events;

import com.nornetix.fight_more.entity.ModEntities;
import com.nornetix.fight_more.item.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "fight_more", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    /**
     * Each value is a single ItemStack kept for the whole run. MobDeathHandler drops the result of
     * m_41777_ on it, not the stored stack itself.
     */
    public static final Map<String, ItemStack> MOB_GEMDROPS = new HashMap<>();

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // put replaces the value for a repeated key, so each entity id maps to at most one gem. An
        // id that no registered type has never matches.
        MOB_GEMDROPS.put("cataclysm:ancient_remnant", new ItemStack(ModItems.GEMS_SAND.get()));
        MOB_GEMDROPS.put("cataclysm:the_leviathan", new ItemStack(ModItems.GEMS_SEA.get()));
        MOB_GEMDROPS.put("cataclysm:netherite_monstrosity", new ItemStack(ModItems.GEMS_NETHER.get()));
        MOB_GEMDROPS.put("cataclysm:ignis", new ItemStack(ModItems.GEMS_FIRE.get()));
        MOB_GEMDROPS.put("cataclysm:ender_guardian", new ItemStack(ModItems.GEMS_VOID.get()));
        MOB_GEMDROPS.put("cataclysm:maledictus", new ItemStack(ModItems.GEMS_SOUL.get()));
        MOB_GEMDROPS.put("legendary_monsters:cloud_golem", new ItemStack(ModItems.GEMS_CLOUD.get()));
        MOB_GEMDROPS.put("eeeabsmobs:immortal", new ItemStack(ModItems.GEMS_EMOB.get()));
        MOB_GEMDROPS.put("eeeabsmobs:realm_warden", new ItemStack(ModItems.GEMS_CORE.get()));
        MOB_GEMDROPS.put("legendary_monsters:the_obliterator", new ItemStack(ModItems.GEMS_GREEN.get()));
        MOB_GEMDROPS.put("legendary_monsters:posessed_paladin", new ItemStack(ModItems.GEMS_PALADIN.get()));
    }
    @SubscribeEvent
    public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
        // A living entity type needs an attribute set registered through this event before it can
        // be created. CHAOS_KNIGHT starts from Zombie.m_34328_, has four attributes given 40.0,
        // 0.25, 0.0 and 0.0, and m_22265_ then finishes the builder.
        event.put(
                ModEntities.CHAOS_KNIGHT.get(),
                // 基于 Zombie 的属性配置
                Zombie.m_34328_()
                        .m_22268_(Attributes.f_22276_, 40.0D)
                        .m_22268_(Attributes.f_22279_, 0.25D)
                        .m_22268_(Attributes.f_22281_, 0.0D)
                        .m_22268_(Attributes.f_22284_, 0.0D)
                        .m_22265_()
        );
    }
}
