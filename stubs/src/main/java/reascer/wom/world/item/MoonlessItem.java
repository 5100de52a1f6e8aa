// Stand-in for Weapons of Minecraft: the moonless weapon.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;

public class MoonlessItem extends Item {
    public MoonlessItem(Item.Properties properties) {
        super(properties);
    }
}
