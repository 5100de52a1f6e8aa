// Stand-in for Epic Fight: its effects.
package yesman.epicfight.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

import java.util.function.Supplier;

public class EpicFightMobEffects {
    private static MobEffect stunImmunity;

    /** Registered in the effect registry when first asked for, as Epic Fight's own registry does at load. */
    public static final Supplier<MobEffect> STUN_IMMUNITY = () -> {
        if (stunImmunity == null) {
            stunImmunity = Registry.m_122965_(BuiltInRegistries.f_256974_, new ResourceLocation("epicfight", "stun_immunity"), new MobEffect(MobEffectCategory.BENEFICIAL, 0) {});
        }
        return stunImmunity;
    };
}
