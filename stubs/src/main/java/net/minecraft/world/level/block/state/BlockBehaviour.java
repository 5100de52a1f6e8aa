// Stand-in for Minecraft (host): what a block does when used, ticked, shaped, mined or pushed.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.function.ToIntFunction;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    /** use. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

    /** tick: a scheduled tick. */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    /** getShape. */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }

    /** getCollisionShape. */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5940_(state, level, pos, context); }

    /** canBeReplaced. */
    public boolean m_6864_(BlockState state, BlockPlaceContext context) { return false; }

    /** getRenderShape. */
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /** getDestroyProgress: none for an unbreakable block (negative hardness). */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // The player is ignored: the result is always the bare-hand rate over 30, whereas
        // Minecraft scales by the player's dig speed and divides by 100 without the right tool;
        // hardness 1.5 gives 1 / 1.5 / 30 ≈ 0.022, and hardness 0 gives 1 / 0.05 / 30 ≈ 0.67 where
        // Minecraft breaks at once.
        return f_60439_.destroyTime < 0 ? 0.0F : 1.0F / Math.max(f_60439_.destroyTime, 0.05F) / 30.0F;
    }

    public float getExplosionResistance(BlockState state, BlockGetter level, BlockPos pos, Explosion explosion) { return f_60439_.explosionResistance; }

    /**
     * Always NORMAL here, whatever the block.
     */
    public PushReaction getPistonPushReaction(BlockState state) { return PushReaction.NORMAL; }

    public static class Properties {
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = s -> 0;

        /** of. */
        public static Properties m_284310_() { return new Properties(); }

        /** strength. */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        /** requiresCorrectToolForDrops. */
        public Properties m_60999_() { return this; }

        /** noLootTable. */
        public Properties m_222994_() { return this; }

        /** sound. */
        public Properties m_60918_(SoundType type) {
            soundType = type;
            return this;
        }

        /** lightLevel. */
        public Properties m_60953_(ToIntFunction<BlockState> light) {
            lightEmission = light;
            return this;
        }

        /** explosionResistance. */
        public Properties m_155956_(float resistance) {
            explosionResistance = resistance;
            return this;
        }
    }
}
