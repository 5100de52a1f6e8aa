// Stand-in for Mythical Weaponry: Mjolnir.
package net.jsstuff.mythical_weaponry.item.custom;

import net.minecraft.world.item.Item;

public class MjolnirItem extends Item {
    public MjolnirItem(Properties properties) { super(properties); }
}
