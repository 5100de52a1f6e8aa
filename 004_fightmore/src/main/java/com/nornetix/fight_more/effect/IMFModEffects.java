/*
 * Declares the mob effects of the fight_more namespace in one deferred register and gives a hook
 * to attach it to an event bus. Each entry gets a constructor reference, so no effect instance is
 * built until registration runs.
 */
package com.nornetix.fight_more.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IMFModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "fight_more");

    public static final RegistryObject<MobEffect> TIDECALLER = EFFECTS.register("tidecaller",
            TidecallerPotionEffect::new);

    // 注册光吸收效果
    public static final RegistryObject<MobEffect> LIGHT_ABSORPTION = EFFECTS.register("light_absorption",
            LightAbsorptionEffect::new);

    // 注册增量吸收效果
    public static final RegistryObject<MobEffect> INCREMENTAL_ABSORPTION = EFFECTS.register("incremental_absorption",
            IncrementalAbsorptionEffect::new);

    /**
     * Call this once with the mod event bus during setup. Until then, calling get on the
     * RegistryObject fields fails.
     */
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
