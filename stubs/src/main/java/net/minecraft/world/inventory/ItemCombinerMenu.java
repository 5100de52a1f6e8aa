// Stand-in for Minecraft (host): a menu that makes a result from two input stacks (slots 0 and 1) and shows it in slot 2.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    /** resultSlots. */
    protected final ResultContainer f_39768_ = new ResultContainer();
    /** inputSlots: a change makes the result again. */
    protected final Container f_39769_ = new SimpleContainer(2) {
        @Override
        public void m_6596_() {
            super.m_6596_();
            ItemCombinerMenu.this.m_6199_(this);
        }
    };
    /** player. */
    protected final Player f_39771_;

    public ItemCombinerMenu(int containerId, Inventory inventory) {
        super(containerId);
        this.f_39771_ = inventory.f_35978_;
        m_38897_(new Slot(f_39769_, 0, 27, 47));
        m_38897_(new Slot(f_39769_, 1, 76, 47));
        m_38897_(new Slot(f_39768_, 2, 134, 47));
    }

    /** createResult. */
    public abstract void m_6640_();

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        if (container == f_39769_) m_6640_();
    }
}
