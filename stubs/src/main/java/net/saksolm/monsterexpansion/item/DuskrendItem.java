// Stand-in for Monster Expansion: the Duskrend weapon.
package net.saksolm.monsterexpansion.item;

import net.minecraft.world.item.Item;

public class DuskrendItem extends Item {
    public DuskrendItem(Properties properties) { super(properties); }
}
