// Stand-in for SuperDuper: any mob tamed to a player, with the command it follows, kept in its persistent data.
package com.min01.superduper.util;

import net.minecraft.world.entity.LivingEntity;

public class SuperDuperUtil {
    private static final String OWNER = "superduper:tamer.Owner";

    public static boolean isTame(LivingEntity entity) { return entity.getPersistentData().m_128403_(OWNER); }

    public static void tame(LivingEntity entity, LivingEntity owner) { entity.getPersistentData().m_128362_(OWNER, owner.m_20148_()); }

    /** The command, by number, that the tamed mob follows. */
    public static void setCommand(LivingEntity entity, int command) { entity.getPersistentData().m_128405_("superduper:tamer.Command", command); }
}
