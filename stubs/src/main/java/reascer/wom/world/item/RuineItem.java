// Stand-in for Weapons of Minecraft: the ruine weapon.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;

public class RuineItem extends Item {
    public RuineItem(Item.Properties properties) {
        super(properties);
    }
}
