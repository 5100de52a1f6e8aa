// Stand-in for Minecraft (host): the settings a structure template is placed with.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

/**
 * Only stores what the setters get; no getter reads it back, unlike Minecraft's settings.
 */
public class StructurePlaceSettings {
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    private boolean ignoreEntities;
    private boolean finalizeEntities;

    /** setMirror. */
    public StructurePlaceSettings m_74377_(Mirror mirror) { this.mirror = mirror; return this; }

    /** setRotation. */
    public StructurePlaceSettings m_74379_(Rotation rotation) { this.rotation = rotation; return this; }

    /** setIgnoreEntities. */
    public StructurePlaceSettings m_74392_(boolean ignoreEntities) { this.ignoreEntities = ignoreEntities; return this; }

    /** setFinalizeEntities. */
    public StructurePlaceSettings m_163782_(boolean finalizeEntities) { this.finalizeEntities = finalizeEntities; return this; }
}
