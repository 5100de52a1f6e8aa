// Stand-in for Forge (host): the list of loaded mods; mods that stubs/ stands in for count as loaded.
package net.minecraftforge.fml;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loaded = Collections.synchronizedSet(new LinkedHashSet<>());

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    /** Host side: marks a mod as present (the loader does this for each mods.toml it reads). */
    public void add(String modId) { loaded.add(modId); }

    /** Host side: takes a mod out, as a game started without it. */
    public void remove(String modId) { loaded.remove(modId); }
}
