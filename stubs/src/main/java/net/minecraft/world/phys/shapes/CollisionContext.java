// Stand-in for Minecraft (host): who a collision shape is asked for.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() {};

    /** empty. */
    static CollisionContext m_82749_() { return EMPTY; }
}
