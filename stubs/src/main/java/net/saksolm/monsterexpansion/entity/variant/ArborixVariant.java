// Stand-in for Monster Expansion: the ten arborix variants, by number.
package net.saksolm.monsterexpansion.entity.variant;

public enum ArborixVariant {
    OAK, BIRCH, SPRUCE, JUNGLE, ACACIA, DARK_OAK, MANGROVE, CHERRY, CRIMSON, WARPED;

    public int getId() { return ordinal(); }

    /** The variant of the number, the first for a number out of range. */
    public static ArborixVariant getById(int id) { return id >= 0 && id < values().length ? values()[id] : OAK; }
}
