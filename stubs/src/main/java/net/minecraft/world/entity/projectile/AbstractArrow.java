// Stand-in for Minecraft (host): an arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Concrete here; Minecraft's AbstractArrow is abstract.
 */
public class AbstractArrow extends Projectile {
    public Pickup f_36705_ = Pickup.DISALLOWED;

    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
