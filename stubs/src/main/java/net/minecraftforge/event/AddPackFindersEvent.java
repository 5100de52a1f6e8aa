// Stand-in for Forge (host): fired on the mod bus so mods add the sources of their built-in packs.
package net.minecraftforge.event;

import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.RepositorySource;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

import java.util.ArrayList;
import java.util.List;

public class AddPackFindersEvent extends Event implements IModBusEvent {
    private final List<Pack> packs = new ArrayList<>();

    public void addRepositorySource(RepositorySource source) { source.m_7686_(packs::add); }

    /** Host side: the packs the sources offered. */
    public List<Pack> getPacks() { return packs; }
}
