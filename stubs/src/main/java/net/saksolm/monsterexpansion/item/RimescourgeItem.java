// Stand-in for Monster Expansion: the Rimescourge weapon.
package net.saksolm.monsterexpansion.item;

import net.minecraft.world.item.Item;

public class RimescourgeItem extends Item {
    public RimescourgeItem(Properties properties) { super(properties); }
}
