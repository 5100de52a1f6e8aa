// Stand-in for Minecraft (data generation): the group a recipe's advancement is filed under.
package net.minecraft.data.recipes;

import java.util.Locale;

public enum RecipeCategory {
    BUILDING_BLOCKS, DECORATIONS, REDSTONE, TRANSPORTATION, TOOLS, COMBAT, FOOD, BREWING, MISC;

    /** getFolderName. */
    public String m_247710_() { return name().toLowerCase(Locale.ROOT); }
}
