// Stand-in for Weapons of Minecraft: the antitheus weapon.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;

public class AntitheusItem extends Item {
    public AntitheusItem(Item.Properties properties) {
        super(properties);
    }
}
