// Stand-in for Minecraft (data generation): the folder a generated pack is written to.
package net.minecraft.data;

import net.minecraft.resources.ResourceLocation;

import java.nio.file.Path;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }

    public Path m_245114_() { return outputFolder; }

    /** createPathProvider: files of one kind (recipes, advancements...) under data/ or assets/. */
    public PathProvider m_245269_(Target target, String kind) { return new PathProvider(outputFolder.resolve(target.directory), kind); }

    public enum Target {
        DATA_PACK("data"), RESOURCE_PACK("assets");

        final String directory;

        Target(String directory) { this.directory = directory; }
    }

    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(Path root, String kind) {
            this.root = root;
            this.kind = kind;
        }

        /** json: <root>/<namespace>/<kind>/<path>.json. */
        public Path m_245731_(ResourceLocation id) { return root.resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json"); }
    }
}
