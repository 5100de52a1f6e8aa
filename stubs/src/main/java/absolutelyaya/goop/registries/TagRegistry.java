// Stand-in for the Goop mod: its damage type tags.
package absolutelyaya.goop.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class TagRegistry {
    public static final TagKey<DamageType> PHYSICAL = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("goop", "physical"));
}
