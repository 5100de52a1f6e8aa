// Stand-in for Clockwork: the wings, worn on the chest or in a curio slot.
package dev.xylonity.bonsai.clockwork.common.item;

import dev.xylonity.bonsai.clockwork.common.item.generic.GenericGeckoArmorItem;

public class ClockworkWings extends GenericGeckoArmorItem {
    public ClockworkWings(Properties properties) { super(Type.CHESTPLATE, properties); }
}
