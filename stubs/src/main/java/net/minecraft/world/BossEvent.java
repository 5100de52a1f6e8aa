// Stand-in for Minecraft (host): a boss bar: id, name, colour, overlay, progress.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

import java.util.UUID;

public abstract class BossEvent {
    public enum BossBarColor { PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE }

    public enum BossBarOverlay { PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20 }

    private final UUID id = UUID.randomUUID();
    protected Component f_18840_;
    protected float f_146638_ = 1.0F;
    protected BossBarColor f_18842_;
    protected BossBarOverlay f_18843_;

    /**
     * Takes no id and picks a random one, unlike Minecraft's constructor, which is handed the
     * UUID.
     */
    public BossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        f_18840_ = name;
        f_18842_ = color;
        f_18843_ = overlay;
    }

    /** getId. */
    public UUID m_18860_() { return id; }

    public Component m_18861_() { return f_18840_; }

    public void m_6456_(Component name) { f_18840_ = name; }

    public float m_142717_() { return f_146638_; }

    public void m_142711_(float progress) { f_146638_ = progress; }

    public BossBarColor m_18862_() { return f_18842_; }
}
