// Stand-in for Minecraft (host): a husk.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Lacks Minecraft's hunger-inflicting husk attack.
 */
public class Husk extends Zombie {
    public Husk(EntityType<? extends Mob> type, Level level) { super(type, level); }
}
