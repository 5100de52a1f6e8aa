// Stand-in for CDM moveset: the mod's start: its built-in pack, added when the packs are found.
package net.corruptdog.cdm.main;

import net.minecraft.server.packs.repository.Pack;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("cdmoveset")
public class CDmoveset {
    public CDmoveset(FMLJavaModLoadingContext context) { context.getModEventBus().addListener(CDmoveset::addPackFindersEvent); }

    public static void addPackFindersEvent(AddPackFindersEvent event) {
        event.addRepositorySource(onLoad -> onLoad.accept(new Pack("cdmoveset:builtin")));
    }
}
