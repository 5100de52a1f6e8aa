// Stand-in for Minecraft (host): the keys of the vanilla creative tabs.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.List;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256788_ = key("building_blocks");
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("combat");
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    public static final ResourceKey<CreativeModeTab> f_256839_ = key("food_and_drinks");
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");

    private static ResourceKey<CreativeModeTab> key(String name) {
        ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(name));
        Registry.m_122965_(BuiltInRegistries.f_279662_, key.m_135782_(), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + name)).m_257652_());
        return key;
    }

    /** Touches this class so the vanilla tabs are registered. */
    public static void bootstrap() {}

    /** Host side: the vanilla tab keys, in order. */
    public static List<ResourceKey<CreativeModeTab>> all() { return List.of(f_256788_, f_256869_, f_256968_, f_256839_, f_256731_); }
}
