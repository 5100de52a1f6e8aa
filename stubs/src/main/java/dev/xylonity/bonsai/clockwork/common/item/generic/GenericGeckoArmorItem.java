// Stand-in for Clockwork: an armour piece drawn by a GeckoLib model.
package dev.xylonity.bonsai.clockwork.common.item.generic;

import net.minecraft.world.item.ArmorItem;

public class GenericGeckoArmorItem extends ArmorItem {
    public GenericGeckoArmorItem(Type type, Properties properties) { super(type, properties); }
}
