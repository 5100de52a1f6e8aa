// Stand-in for Minecraft (host): a source of packs.
package net.minecraft.server.packs.repository;

import java.util.function.Consumer;

public interface RepositorySource {
    /** loadPacks. */
    void m_7686_(Consumer<Pack> onLoad);
}
