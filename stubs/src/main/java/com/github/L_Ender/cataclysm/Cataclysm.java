// Stand-in for L_Ender's Cataclysm: the mod's start: its weapons.
package com.github.L_Ender.cataclysm;

import com.github.L_Ender.cataclysm.init.ModItems;
import net.minecraftforge.fml.common.Mod;

@Mod("cataclysm")
public class Cataclysm {
    public Cataclysm() { ModItems.FINAL_FRACTAL.get(); }
}
