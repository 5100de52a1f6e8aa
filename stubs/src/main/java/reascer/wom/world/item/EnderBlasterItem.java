// Stand-in for Weapons of Minecraft: the ender blaster weapon.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;

public class EnderBlasterItem extends Item {
    public EnderBlasterItem(Item.Properties properties) {
        super(properties);
    }
}
