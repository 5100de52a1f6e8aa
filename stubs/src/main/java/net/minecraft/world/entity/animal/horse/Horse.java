// Stand-in for Minecraft (host): a horse: tamed by its owner, saddled, read from its saved data.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import java.util.UUID;

/**
 * A Mob but no Animal here, unlike Minecraft's horse.
 */
public class Horse extends Mob {
    private boolean tame, saddled;
    private UUID owner;

    public Horse(EntityType<? extends Mob> type, Level level) { super(type, level); }

    @Override
    public void m_7378_(CompoundTag tag) {
        tame = tag.m_128471_("Tame");
        int[] id = tag.m_128465_("Owner");
        if (id.length == 4) owner = new UUID((long) id[0] << 32 | id[1] & 0xFFFFFFFFL, (long) id[2] << 32 | id[3] & 0xFFFFFFFFL);
        saddled = tag.m_128469_("SaddleItem").m_128461_("id").equals("minecraft:saddle");
    }

    /** isTamed. */
    public boolean m_30614_() { return tame; }

    /** getOwnerUUID. */
    public UUID m_30615_() { return owner; }

    /** isSaddled. */
    public boolean m_6254_() { return saddled; }
}
