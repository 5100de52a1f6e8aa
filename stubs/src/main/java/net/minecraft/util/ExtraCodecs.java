// Stand-in for Minecraft (host): codecs of common value types.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.mojang.serialization.Codec;
import org.joml.Vector3f;

public class ExtraCodecs {
    /** VECTOR3F: the vector as a list of three numbers. */
    public static final Codec<Vector3f> f_252432_ = Codec.of(v -> {
        JsonArray array = new JsonArray();
        array.add(v.x());
        array.add(v.y());
        array.add(v.z());
        return array;
    }, json -> {
        JsonArray array = json.getAsJsonArray();
        return new Vector3f(array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat());
    });
}
