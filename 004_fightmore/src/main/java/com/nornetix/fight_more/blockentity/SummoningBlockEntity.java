/*
 * Holds the state of a summoning block: an entity id split into namespace and path, and a
 * configured flag. All three are saved to and loaded from NBT. From that id it lazily builds an
 * entity instance for display, and it keeps a spin angle that the renderer interpolates between
 * ticks. setEntityId and reset mark the block changed so the new state gets saved.
 */
package com.nornetix.fight_more.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class SummoningBlockEntity extends BlockEntity {

    /**
     * Both id parts start empty, and getEntityId treats either part being empty as "no id".
     */
    private String entityNamespace = "";
    private String entityPath = "";
    private boolean configured = false;

    /**
     * The display entity is a cache that is never saved. Every change to the id, and every load,
     * sets it to null so it is rebuilt from the current id.
     */
    private Entity displayEntity;
    private float spin;
    /**
     * This holds the spin from the previous tick, so the renderer can blend toward spin by the
     * partial tick.
     */
    private float oSpin;

    public SummoningBlockEntity(BlockPos pPos, BlockState pState) {
        super(ModBlockEntities.SUMMONING_BLOCK_ENTITY.get(), pPos, pState);
    }

    /**
     * The block counts as configured even when the given parts are empty. In that case getEntityId
     * still returns null.
     */
    public void setEntityId(String namespace, String path) {
        this.entityNamespace = namespace;
        this.entityPath = path;
        this.configured = true;
        this.displayEntity = null; // will be rebuilt on next render
        this.m_6596_(); // setChanged
    }

    public String[] getEntityId() {
        if (entityNamespace.isEmpty() || entityPath.isEmpty()) return null;
        return new String[]{entityNamespace, entityPath};
    }

    public boolean isConfigured() {
        return configured;
    }

    public void reset() {
        this.entityNamespace = "";
        this.entityPath = "";
        this.configured = false;
        this.displayEntity = null;
        this.m_6596_();
    }

    /**
     * Builds the entity only when none is cached, the block is configured and a level is given.
     * When the id is not registered, the cache stays null and the lookup is tried again on every
     * call.
     */
    public Entity getDisplayEntity(Level level) {
        if (displayEntity == null && configured && level != null) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(entityNamespace, entityPath);
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
            // The entity registry answers its default type for an unknown id, so the id is checked.
            if (ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
                this.displayEntity = type.m_20615_(level);
            }
        }
        return displayEntity;
    }

    public float getSpin() { return this.spin; }
    public float getOSpin() { return this.oSpin; }

    /**
     * The spin grows by 2 degrees each tick with no wrap. At 20 ticks per second that is one full
     * turn every 9 seconds.
     */
    public void tick() {
        if (configured) {
            this.oSpin = this.spin;
            this.spin += 2.0F;
        }
    }

    /**
     * Writes the two id parts and the flag under their own keys next to the base block-entity
     * data.
     */
    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128359_("entity_namespace", this.entityNamespace);
        pTag.m_128359_("entity_path", this.entityPath);
        pTag.m_128379_("configured", this.configured);
    }

    /**
     * The standard CompoundTag getters return "" for a missing string key and false for a missing
     * boolean, so an old or empty tag loads as unconfigured.
     */
    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        this.entityNamespace = pTag.m_128461_("entity_namespace");
        this.entityPath = pTag.m_128461_("entity_path");
        this.configured = pTag.m_128471_("configured");
        this.displayEntity = null;
    }
}
