// Stand-in for Clockwork (client): the GeckoLib model of a named armour piece.
package dev.xylonity.bonsai.clockwork.client.armor.model;

import dev.xylonity.bonsai.clockwork.common.item.generic.GenericGeckoArmorItem;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.model.GeoModel;

public class GenericArmorItemModel extends GeoModel<GenericGeckoArmorItem> {
    private final String name;

    public GenericArmorItemModel(String name) { this.name = name; }

    @Override
    public ResourceLocation getModelResource(GenericGeckoArmorItem item) { return new ResourceLocation("clockwork", "geo/armor/" + name + ".geo.json"); }

    @Override
    public ResourceLocation getTextureResource(GenericGeckoArmorItem item) { return new ResourceLocation("clockwork", "textures/armor/" + name + ".png"); }
}
