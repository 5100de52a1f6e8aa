// Stand-in for Minecraft (host): data a level keeps with its save.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    /** save: writes the data into the tag. */
    public abstract CompoundTag m_7176_(CompoundTag tag);

    /** setDirty: to be written with the next save. */
    public void m_77762_() { dirty = true; }
}
