// Stand-in for Linggango: player classes, and which class each player chose (kept per world, in whichever dimension).
package com.misanthropy.linggango.class_enhancement;

import net.minecraft.server.level.ServerLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class ClassEnhancement {
    public static final Map<String, PlayerClass> CLASS_MAP = new HashMap<>();

    public static class PlayerClass {
        public final String id;

        public PlayerClass(String id) { this.id = id; }
    }

    public static class ClassSavedData {
        private static final Map<net.minecraft.server.MinecraftServer, ClassSavedData> DATA = new WeakHashMap<>();

        public final Map<UUID, String> playerClasses = new HashMap<>();

        public static ClassSavedData get(ServerLevel level) { return DATA.computeIfAbsent(level.m_7654_(), s -> new ClassSavedData()); }
    }
}
