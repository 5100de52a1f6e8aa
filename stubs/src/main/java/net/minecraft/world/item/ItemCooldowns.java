// Stand-in for Minecraft (host): the items a player has on cooldown, counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ends = new HashMap<>();
    private int tickCount;

    /** isOnCooldown. */
    public boolean m_41519_(Item item) { return remaining(item) > 0; }

    /** addCooldown. */
    public void m_41524_(Item item, int ticks) { ends.put(item, tickCount + ticks); }

    /** Host side: the ticks left on the item's cooldown. */
    public int remaining(Item item) { return Math.max(0, ends.getOrDefault(item, tickCount) - tickCount); }

    /** tick. */
    public void m_41518_() { tickCount++; }
}
