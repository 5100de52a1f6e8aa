// Stand-in for Monster Expansion: the arborix: its variant and saddle read from saved data, tamed by a player.
package net.saksolm.monsterexpansion.entity.custom;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.saksolm.monsterexpansion.entity.variant.ArborixVariant;

import java.util.UUID;

public class ArborixEntity extends Mob {
    private ArborixVariant variant = ArborixVariant.getById(0);
    private boolean saddled;
    private UUID owner;

    public ArborixEntity(EntityType<? extends Mob> type, Level level) { super(type, level); }

    @Override
    public void m_7378_(CompoundTag tag) {
        variant = ArborixVariant.getById(tag.m_128451_("Variant"));
        saddled = tag.m_128469_("SaddleItem").m_128461_("id").equals("minecraft:saddle");
    }

    /** tame. */
    public void m_21828_(Player player) { owner = player.m_20148_(); }

    /** getOwnerUUID. */
    public UUID m_21805_() { return owner; }

    public ArborixVariant getVariant() { return variant; }

    public boolean isSaddled() { return saddled; }
}
