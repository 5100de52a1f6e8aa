// Stand-in for Minecraft (host): codecs of common value types.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import org.joml.Vector3f;

public class ExtraCodecs {
    /** VECTOR3F. */
    public static final Codec<Vector3f> f_252432_ = new Codec<>() {};
}
