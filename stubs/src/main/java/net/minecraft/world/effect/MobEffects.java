// Stand-in for Minecraft (host): the vanilla effects the code names.
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final MobEffect f_19596_ = register("speed", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19619_ = register("glowing", MobEffectCategory.NEUTRAL);
    public static final MobEffect f_19605_ = register("regeneration", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19606_ = register("resistance", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19613_ = register("weakness", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19620_ = register("levitation", MobEffectCategory.HARMFUL);
    public static final MobEffect f_19591_ = register("slow_falling", MobEffectCategory.BENEFICIAL);

    private static MobEffect register(String name, MobEffectCategory category) {
        return Registry.m_122965_(BuiltInRegistries.f_256974_, new ResourceLocation(name), new MobEffect(category, 0));
    }
}
