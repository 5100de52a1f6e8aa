// Stand-in for Forge (data generation): the data run: loads the mods, gathers their providers and
// writes what they generate to a folder.
package net.minecraftforge.data.loading;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

import java.nio.file.Path;
import java.nio.file.Paths;

public class DatagenModLoader {
    /** Host side: server data (recipes, advancements...) of every mod, written under the output folder. */
    public static void begin(Path output) {
        ModLoader.get().loadMods();
        DataGenerator generator = new DataGenerator(output);
        ModLoader.get().postEvent(new GatherDataEvent(generator, true, false));
        generator.m_123917_();
    }

    /** The data run: java ... DatagenModLoader <output folder>. */
    public static void main(String[] args) {
        begin(Paths.get(args[0]));
    }
}
