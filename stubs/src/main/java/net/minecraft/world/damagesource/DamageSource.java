// Stand-in for Minecraft (host): one hit: its type, the entities behind it and where it came from.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    /**
     * Kept as a key, not Minecraft's Holder, so getMsgId gives the key path, where Minecraft gives
     * the type's message id ("player" for player_attack).
     */
    private final ResourceKey<DamageType> type;
    private final Entity directEntity;
    private final Entity causingEntity;
    private final Vec3 damageSourcePosition;

    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity, Vec3 position) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.damageSourcePosition = position;
    }

    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity) {
        this(type, directEntity, causingEntity, null);
    }

    public DamageSource(ResourceKey<DamageType> type, Vec3 position) {
        this(type, null, null, position);
    }

    public DamageSource(ResourceKey<DamageType> type) {
        this(type, null, null, null);
    }

    /** getEntity: who caused it. */
    public Entity m_7639_() { return causingEntity; }

    /** getDirectEntity. */
    public Entity m_7640_() { return directEntity; }

    /** getSourcePosition: the given position, else the direct entity's, else null. */
    public Vec3 m_7270_() {
        if (damageSourcePosition != null) return damageSourcePosition;
        return directEntity != null ? directEntity.m_20182_() : null;
    }

    /** is(ResourceKey). */
    public boolean m_276093_(ResourceKey<DamageType> key) { return type == key; }

    /** is(TagKey). */
    public boolean m_269533_(TagKey<DamageType> tag) { return tag.contains(type.m_135782_()); }

    /** getMsgId. */
    public String m_19385_() { return type.m_135782_().m_135815_(); }

    public ResourceKey<DamageType> typeKey() { return type; }
}
