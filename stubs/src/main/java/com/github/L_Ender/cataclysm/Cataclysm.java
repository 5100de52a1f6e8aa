// Stand-in for L_Ender's Cataclysm: the mod's start: its weapons, and its server event handlers go on the Forge bus.
package com.github.L_Ender.cataclysm;

import com.github.L_Ender.cataclysm.event.ServerEventHandler;
import com.github.L_Ender.cataclysm.init.ModItems;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("cataclysm")
public class Cataclysm {
    public Cataclysm() {
        ModItems.FINAL_FRACTAL.get();
        MinecraftForge.EVENT_BUS.register(new ServerEventHandler());
    }
}
