/*
 * Declares three mob effects in one deferred register, which the mod constructor attaches to the
 * mod event bus through register(). The RegistryObject fields can only be resolved with get()
 * after Forge's registry event has filled them.
 */
package com.nornetix.celepic.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The celepic effects. They carry no work of their own: the skills give them, test for them and
 * remove them.
 */
public class ModEffects {
    /**
     * The namespace string matches Celepic.MODID, so each entry is registered as celepic:<name>,
     * such as celepic:attack_boost.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "celepic");

    /**
     * The empty braces make an anonymous MobEffect subclass that overrides nothing.
     */
    public static final RegistryObject<MobEffect> ATTACK_BOOST = EFFECTS.register("attack_boost",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xE97451) {});

    public static final RegistryObject<MobEffect> KERES_ONE_EFFECT = EFFECTS.register("keres_one_effect",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x8B0000) {});

    public static final RegistryObject<MobEffect> AUTO_ATTACK = EFFECTS.register("auto_attack",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x40E0D0) {});

    /**
     * Call once, during mod construction, so the register is attached before the registry events
     * fire.
     */
    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
