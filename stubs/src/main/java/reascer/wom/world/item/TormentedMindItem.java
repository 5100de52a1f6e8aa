// Stand-in for Weapons of Minecraft: the tormented mind weapon.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;

public class TormentedMindItem extends Item {
    public TormentedMindItem(Item.Properties properties) {
        super(properties);
    }
}
