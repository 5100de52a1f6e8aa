// Stand-in for Minecraft (data generation): the providers to run and the folder they write to.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path output) { this.packOutput = new PackOutput(output); }

    public PackOutput getPackOutput() { return packOutput; }

    /** Keeps the provider when it is to run. */
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** run: every provider, each to the end. */
    public void m_123917_() {
        for (DataProvider provider : providers) provider.m_213708_(CachedOutput.f_236019_).join();
    }
}
