// Stand-in for GeckoLib: a model: where its geometry and texture are, and how it is drawn.
package software.bernie.geckolib.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;

public abstract class GeoModel<T> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public RenderType getRenderType(T animatable, ResourceLocation texture) { return new RenderType(texture); }

    public BakedGeoModel getBakedModel(ResourceLocation location) { return new BakedGeoModel(location); }
}
