// Stand-in for Whaleborne: the mod's start: the hullback and sail entity types.
package com.fruityspikes.whaleborne;

import com.fruityspikes.whaleborne.server.entities.HullbackEntity;
import com.fruityspikes.whaleborne.server.entities.SailEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.common.Mod;

@Mod("whaleborne")
public class Whaleborne {
    public Whaleborne() {
        Registry.m_122961_(BuiltInRegistries.f_256780_, "whaleborne:hullback", new EntityType<>(HullbackEntity::new));
        Registry.m_122961_(BuiltInRegistries.f_256780_, "whaleborne:sail", new EntityType<>(SailEntity::new));
    }
}
