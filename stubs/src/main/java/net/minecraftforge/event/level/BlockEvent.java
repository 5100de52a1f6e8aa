// Stand-in for Forge (host): events about blocks.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;

    /**
     * Unlike Forge, no block state is kept, so there is no getState.
     */
    public BlockEvent(Level level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public Level getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    /** Posted when an entity has placed a block. */
    public static class EntityPlaceEvent extends BlockEvent {
        private final BlockState placed;
        private final Entity entity;

        public EntityPlaceEvent(Level level, BlockPos pos, BlockState placed, Entity entity) {
            super(level, pos);
            this.placed = placed;
            this.entity = entity;
        }

        public BlockState getPlacedBlock() { return placed; }

        public Entity getEntity() { return entity; }
    }

    /** Posted before a player breaks a block; cancelled, the block stays. */
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final Player player;

        /**
         * Forge's BreakEvent also has the experience to drop; this stub does not.
         */
        public BreakEvent(Level level, BlockPos pos, Player player) {
            super(level, pos);
            this.player = player;
        }

        public Player getPlayer() { return player; }
    }
}
