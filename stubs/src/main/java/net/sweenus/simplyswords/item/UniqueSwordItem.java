// Stand-in for Simply Swords: its unique swords.
package net.sweenus.simplyswords.item;

import net.minecraft.world.item.Item;

public class UniqueSwordItem extends Item {
    public UniqueSwordItem(Properties properties) { super(properties); }
}
