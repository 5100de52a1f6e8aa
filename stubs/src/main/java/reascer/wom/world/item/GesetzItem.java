// Stand-in for Weapons of Minecraft: the gesetz weapon.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;

public class GesetzItem extends Item {
    public GesetzItem(Item.Properties properties) {
        super(properties);
    }
}
