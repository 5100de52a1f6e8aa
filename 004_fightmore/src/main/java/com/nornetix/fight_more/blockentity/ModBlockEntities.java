/*
 * Declares the block-entity types for the mod through a deferred register keyed by the mod id. It
 * has one type, whose supplier ties the summoning block entity to the universal summoning block.
 * The constructor of the main mod class attaches this register to the mod bus.
 */
package com.nornetix.fight_more.blockentity;

import com.nornetix.fight_more.Fight_more;
import com.nornetix.fight_more.item.ModBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, Fight_more.MODID);

    /**
     * The supplier runs only when the registry fires, so ModBlocks.UNIVERSAL_SUMMONING_BLOCK.get()
     * resolves then, after blocks are already registered, and not at class load.
     */
    public static final RegistryObject<BlockEntityType<SummoningBlockEntity>> SUMMONING_BLOCK_ENTITY =
            BLOCK_ENTITIES.register("summoning_block",
                    () -> BlockEntityType.Builder.m_155273_(SummoningBlockEntity::new,
                            new Block[]{ModBlocks.UNIVERSAL_SUMMONING_BLOCK.get()}).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
