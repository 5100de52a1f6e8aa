// Stand-in for Minecraft (host): the vanilla blocks the code names, and the anvil.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    /**
     * Zero strength and stone sound for all of these, unlike Minecraft's own per-block values.
     */
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50626_ = register("void_air", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_49990_ = register("water", new Block(BlockBehaviour.Properties.m_284310_()));
    /**
     * Lava gives no light here, unlike Minecraft, where it gives 15.
     */
    public static final Block f_49991_ = register("lava", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50143_ = register("carved_pumpkin", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50144_ = register("jack_o_lantern", new Block(BlockBehaviour.Properties.m_284310_().m_60953_(s -> 15)));
    public static final Block f_220855_ = register("sculk", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50126_ = register("ice", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50155_ = register("ladder", new Block(BlockBehaviour.Properties.m_284310_()));
    /**
     * A plain block with no block entity, unlike Minecraft's spawner.
     */
    public static final Block f_50085_ = register("spawner", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50257_ = register("end_portal", new Block(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50201_ = register("enchanting_table", new EnchantmentTableBlock(BlockBehaviour.Properties.m_284310_()));
    public static final Block f_50322_ = register("anvil", new AnvilBlock(BlockBehaviour.Properties.m_284310_()));

    private static Block register(String name, Block block) {
        return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation(name), block);
    }

    /** Touches this class so the vanilla blocks are registered. */
    public static void bootstrap() {}
}
