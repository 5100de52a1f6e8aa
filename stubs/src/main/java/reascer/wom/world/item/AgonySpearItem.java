// Stand-in for Weapons of Minecraft: the agony weapon.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;

public class AgonySpearItem extends Item {
    public AgonySpearItem(Item.Properties properties) {
        super(properties);
    }
}
