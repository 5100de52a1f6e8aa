// Stand-in for Minecraft (host): the built-in registries, filled with vanilla entries at start.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>(Registries.f_256939_);

    static {
        EntityType.bootstrap();
    }
}
