// Stand-in for Minecraft Dungeons: the Nameless One boss, with its boss bar (shown while a player sees it) and its title.
package net.fantasticfunifox.minecraftdungeons.entity.custom.bosses;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class NamelessOneEntity extends Mob {
    private ServerBossEvent bossEvent;

    public NamelessOneEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        bossEvent = new ServerBossEvent(Component.m_237113_("Nameless One"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
    }

    public String getDefaultBossTitle() { return "Nameless One"; }

    public String getDefaultBossSubtitle() { return "King of the nameless kingdom"; }

    /** startSeenByPlayer: the player sees the boss bar. */
    @Override
    public void m_6457_(ServerPlayer player) { bossEvent.m_6543_(player); }

    /** stopSeenByPlayer: the boss bar goes from the player. */
    @Override
    public void m_6452_(ServerPlayer player) { bossEvent.m_6539_(player); }
}
