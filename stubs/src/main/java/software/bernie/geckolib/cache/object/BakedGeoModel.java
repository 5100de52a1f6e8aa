// Stand-in for GeckoLib: a loaded model (here, its location).
package software.bernie.geckolib.cache.object;

import net.minecraft.resources.ResourceLocation;

public record BakedGeoModel(ResourceLocation location) {}
