// Stand-in for Minecraft (host): the anvil's menu; Forge's anvil event makes the result of the two inputs and its cost
// (vanilla's own repairs, enchantment merges and renames are left out: without the event's output there is no result).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

public class AnvilMenu extends ItemCombinerMenu {
    private int cost;

    public AnvilMenu(int containerId, Inventory inventory) { super(containerId, inventory); }

    /** createResult: nothing for an empty left input or a cancelled event; else the event's output and cost. */
    @Override
    public void m_6640_() {
        ItemStack left = f_39769_.m_8020_(0);
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, f_39769_.m_8020_(1), f_39771_);
        boolean made = !left.m_41619_() && !MinecraftForge.EVENT_BUS.post(event) && !event.getOutput().m_41619_();
        f_39768_.m_6836_(0, made ? event.getOutput() : ItemStack.f_41583_);
        cost = made ? (int) event.getCost() : 0;
    }

    /** getCost. */
    public int m_39028_() { return cost; }
}
