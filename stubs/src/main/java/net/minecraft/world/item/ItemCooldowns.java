// Stand-in for Minecraft (host): the items a player has on cooldown, counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ends = new HashMap<>();
    private int tickCount;

    /** isOnCooldown. */
    public boolean m_41519_(Item item) { return remaining(item) > 0; }

    /** addCooldown. */
    public void m_41524_(Item item, int ticks) {
        ends.put(item, tickCount + ticks);
        m_6899_(item, ticks);
    }

    /** Host side: the ticks left on the item's cooldown. */
    public int remaining(Item item) { return Math.max(0, ends.getOrDefault(item, tickCount) - tickCount); }

    /** tick: the cooldowns that run out are ended. */
    public void m_41518_() {
        tickCount++;
        for (Item item : List.copyOf(ends.keySet())) {
            if (ends.get(item) > tickCount) continue;
            ends.remove(item);
            m_7432_(item);
        }
    }

    /** onCooldownStarted. */
    protected void m_6899_(Item item, int ticks) {}

    /** onCooldownEnded. */
    protected void m_7432_(Item item) {}
}
