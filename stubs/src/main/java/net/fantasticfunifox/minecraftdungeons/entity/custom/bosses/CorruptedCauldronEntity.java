// Stand-in for Minecraft Dungeons: the Corrupted Cauldron boss, with its boss bar (shown while a player sees it) and its title.
package net.fantasticfunifox.minecraftdungeons.entity.custom.bosses;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class CorruptedCauldronEntity extends Mob {
    private ServerBossEvent bossEvent;

    public CorruptedCauldronEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        bossEvent = new ServerBossEvent(Component.m_237113_("Corrupted Cauldron"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
    }

    public String getDefaultBossTitle() { return "Corrupted Cauldron"; }

    public String getDefaultBossSubtitle() { return "Brewed in the swamp"; }

    /** startSeenByPlayer: the player sees the boss bar. */
    @Override
    public void m_6457_(ServerPlayer player) { bossEvent.m_6543_(player); }

    /** stopSeenByPlayer: the boss bar goes from the player. */
    @Override
    public void m_6452_(ServerPlayer player) { bossEvent.m_6539_(player); }
}
