// Stand-in for Weapons of Minecraft: the satsujin weapon.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;

public class SatsujinItem extends Item {
    public SatsujinItem(Item.Properties properties) {
        super(properties);
    }
}
