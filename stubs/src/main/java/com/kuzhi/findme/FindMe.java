// Stand-in for Find Me: the mod's start: its server event handlers go on the Forge bus.
package com.kuzhi.findme;

import com.kuzhi.findme.server.CompanionEvents;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod("find_me")
public class FindMe {
    public FindMe() { MinecraftForge.EVENT_BUS.register(new CompanionEvents()); }
}
