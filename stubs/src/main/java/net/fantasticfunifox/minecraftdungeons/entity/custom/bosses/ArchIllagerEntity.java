// Stand-in for Minecraft Dungeons: the Arch-Illager boss, with its boss bar (shown while a player sees it) and its title.
package net.fantasticfunifox.minecraftdungeons.entity.custom.bosses;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class ArchIllagerEntity extends Mob {
    private ServerBossEvent bossEvent;

    public ArchIllagerEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        bossEvent = new ServerBossEvent(Component.m_237113_("Arch-Illager"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
    }

    public String getBossTitle() { return "Arch-Illager"; }

    public String getBossSubtitle() { return "Lord of the Illagers"; }

    /** startSeenByPlayer: the player sees the boss bar. */
    @Override
    public void m_6457_(ServerPlayer player) { bossEvent.m_6543_(player); }

    /** stopSeenByPlayer: the boss bar goes from the player. */
    @Override
    public void m_6452_(ServerPlayer player) { bossEvent.m_6539_(player); }
}
