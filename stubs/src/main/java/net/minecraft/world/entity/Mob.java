// Stand-in for Minecraft (host): a mob: its interaction with a player, the equipment it spawns with, its despawn check.
package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

public class Mob extends LivingEntity {
    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** interact: the mob's own interaction. */
    @Override
    public final InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }

    /** mobInteract: a plain mob does nothing. */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /** populateDefaultEquipmentSlots: a plain mob spawns with nothing. */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}

    /** checkDespawn: Forge is asked whether the mob may despawn (this host despawns none). */
    @Override
    public void m_6043_() { MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.AllowDespawn(this)); }
}
