// Stand-in for Epic Fight: the skills built, by name, and the data files of the mods on the class path.
package yesman.epicfight.api.data.reloader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.skill.Skill;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SkillManager {
    private static final Map<String, Skill> SKILLS = new HashMap<>();

    public static void register(Skill skill) { SKILLS.put(skill.getRegistryName().toString(), skill); }

    /** The skill of the name, or null. */
    public static Skill getSkill(String name) { return SKILLS.get(name); }

    /** The data file data/<namespace>/<folder>/<path>.json, or null when no mod ships one. */
    public static JsonObject readData(ResourceLocation id, String folder) {
        String path = "data/" + id.m_135827_() + "/" + folder + "/" + id.m_135815_() + ".json";
        try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
