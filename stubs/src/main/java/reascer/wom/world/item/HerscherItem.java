// Stand-in for Weapons of Minecraft: its Herscher weapon item.
package reascer.wom.world.item;

import net.minecraft.world.item.Item;

public class HerscherItem extends Item {
    public HerscherItem(Properties properties) { super(properties.m_41487_(1)); }
}
