// Stand-in for Obscure API: its extra item rarity.
package com.obscuria.obscureapi.common.items;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;

public class ObscureRarity {
    public static final Rarity MYTHIC = Rarity.create("MYTHIC", ChatFormatting.RED);
}
