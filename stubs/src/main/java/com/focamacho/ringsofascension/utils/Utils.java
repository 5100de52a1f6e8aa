// Stand-in for Rings of Ascension: whether a player carries a ring.
package com.focamacho.ringsofascension.utils;

import com.focamacho.ringsofascension.item.ItemRingBase;
import net.minecraft.world.entity.player.Player;

public class Utils {
    /** True when the ring is in the player's inventory or offhand. */
    public static boolean isRingEquipped(ItemRingBase ring, Player player) {
        return player.m_21206_().m_150930_(ring) || player.m_150109_().f_35974_.stream().anyMatch(stack -> stack.m_150930_(ring));
    }
}
