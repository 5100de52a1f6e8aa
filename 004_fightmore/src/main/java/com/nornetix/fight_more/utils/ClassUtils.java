/*
 * Looks up a server player's chosen class: a stored class id is read from ClassEnhancement's saved
 * data on the level from m_284548_, then mapped through ClassEnhancement.CLASS_MAP.
 */
package com.nornetix.fight_more.utils;

import com.misanthropy.linggango.class_enhancement.ClassEnhancement;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class ClassUtils {

    @Nullable
    public static ClassEnhancement.PlayerClass getPlayerClass(ServerPlayer player) {
        if (player == null) return null;

        ServerLevel overworld = player.m_284548_();

        String classId = ClassEnhancement.ClassSavedData.get(overworld).playerClasses.get(player.m_20148_());
        if (classId == null) {
            return null;
        }

        return ClassEnhancement.CLASS_MAP.get(classId);
    }

    public static boolean isClass(ServerPlayer player, String classId) {
        ClassEnhancement.PlayerClass pc = getPlayerClass(player);
        // A null player, a player with no stored id, or an id that CLASS_MAP does not hold all
        // give false here.
        return pc != null && pc.id.equals(classId);
    }


}
