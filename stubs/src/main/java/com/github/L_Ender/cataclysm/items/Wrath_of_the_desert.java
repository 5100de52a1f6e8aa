// Stand-in for L_Ender's Cataclysm: its desert bow.
package com.github.L_Ender.cataclysm.items;

import net.minecraft.world.item.Item;

public class Wrath_of_the_desert extends Item {
    public Wrath_of_the_desert(Properties properties) { super(properties); }
}
