/*
 * Keeps one synced boolean on each player through an accessor defined for the Player class. set
 * and get both call init first, so the entry exists with the default false before it is written or
 * read.
 */
package com.nornetix.fight_more.utils;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.player.Player;

public class SolarDataManager {
    /**
     * Created once when the class loads, and shared by every player.
     */
    private static final EntityDataAccessor<Boolean> SOLAR_DATA =
            SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);

    public static void init(Player player) {
        SynchedEntityData data = player.m_20088_();

        // This guard keeps init from defining the entry a second time when set or get call it
        // again.
        if(!data.m_285897_(SOLAR_DATA)) {
            data.m_135372_(SOLAR_DATA,false);
        }
    }

    public static void set(Player player,boolean value) {
        init(player);

        SynchedEntityData data = player.m_20088_();
        data.m_135381_(SOLAR_DATA,value);
    }

    public static boolean get(Player player) {
        init(player);

        SynchedEntityData data = player.m_20088_();
        return data.m_135370_(SOLAR_DATA);

    }
}
