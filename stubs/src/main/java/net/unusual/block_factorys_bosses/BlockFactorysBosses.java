// Stand-in for Bosses' Rise: the mod's start: its Yeti, sandworm and kraken tentacle entity types.
package net.unusual.block_factorys_bosses;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.common.Mod;
import net.unusual.block_factorys_bosses.entity.boss.yeti.YetiEntity;

@Mod("block_factorys_bosses")
public class BlockFactorysBosses {
    public BlockFactorysBosses() {
        Registry.m_122961_(BuiltInRegistries.f_256780_, "block_factorys_bosses:yeti", new EntityType<>(YetiEntity::new));
        Registry.m_122961_(BuiltInRegistries.f_256780_, "block_factorys_bosses:sandworm", new EntityType<>(Mob::new));
        Registry.m_122961_(BuiltInRegistries.f_256780_, "block_factorys_bosses:kraken_tentacle", new EntityType<>(Mob::new));
    }
}
