// Stand-in for Clockwork: the wings, worn on the chest or in a curio slot.
package dev.xylonity.bonsai.clockwork.common.item;

import dev.xylonity.bonsai.clockwork.common.item.generic.GenericGeckoArmorItem;
import net.minecraft.world.item.ArmorMaterials;

public class ClockworkWings extends GenericGeckoArmorItem {
    public ClockworkWings(Properties properties) { super(ArmorMaterials.IRON, Type.CHESTPLATE, properties); }
}
