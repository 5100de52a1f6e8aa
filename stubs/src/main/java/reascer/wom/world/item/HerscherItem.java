// Stand-in for Weapons of Minecraft: the herrscher weapon.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;

public class HerscherItem extends Item {
    public HerscherItem(Item.Properties properties) {
        super(properties);
    }
}
