// Stand-in for Minecraft (data generation): where generated files are written.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput {
    /** NO_CACHE: writes every file as it is. */
    CachedOutput f_236019_ = (path, data) -> {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    };

    /** writeIfNeeded. */
    void m_213871_(Path path, byte[] data) throws IOException;
}
