// Stand-in for CDM moveset: its built-in pack, added when the packs are found.
package net.corruptdog.cdm.main;

import net.minecraft.server.packs.repository.Pack;
import net.minecraftforge.event.AddPackFindersEvent;

public class CDmoveset {
    public static void addPackFindersEvent(AddPackFindersEvent event) {
        event.addRepositorySource(onLoad -> onLoad.accept(new Pack("cdmoveset:builtin")));
    }
}
