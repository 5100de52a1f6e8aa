// Stand-in for Minecraft (host): a player, who keeps every message sent to it (chat, action bar).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public class Player extends LivingEntity {
    private final String name;
    private final List<Component> messages = new ArrayList<>();
    private final List<Component> actionBar = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    public String getScoreboardName() { return name; }

    /** sendSystemMessage. */
    public void m_213846_(Component message) { messages.add(message); }

    /** displayClientMessage: to the action bar or the chat. */
    public void m_5661_(Component message, boolean overlay) {
        if (overlay) actionBar.add(message); else messages.add(message);
    }

    /** Host side: the chat messages this player got, in order. */
    public List<Component> getReceivedMessages() { return messages; }

    /** Host side: the action bar messages this player got, in order. */
    public List<Component> getActionBarMessages() { return actionBar; }

    /** hasPermissions. */
    public boolean m_20310_(int level) { return false; }
}
