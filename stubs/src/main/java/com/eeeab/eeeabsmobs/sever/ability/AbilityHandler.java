// Stand-in for EEEAB's Mobs: starts an ability on an entity; each player has an ability capability.
package com.eeeab.eeeabsmobs.sever.ability;

import com.eeeab.eeeabsmobs.sever.capability.AbilityCapability;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import java.util.Map;
import java.util.WeakHashMap;

public class AbilityHandler {
    public static final AbilityHandler INSTANCE = new AbilityHandler();
    public static final String GUARDIAN_AXE_ABILITY = "guardian_axe";

    private final Map<LivingEntity, AbilityCapability.IAbilityCapability> capabilities = new WeakHashMap<>();

    public AbilityCapability.IAbilityCapability getAbilityCapability(LivingEntity entity) {
        if (!(entity instanceof Player)) return null;
        return capabilities.computeIfAbsent(entity, e -> new AbilityCapability.AbilityCapabilityImp());
    }

    /** Starts the ability on the entity. */
    public void sendAbilityMessage(LivingEntity entity, Object ability) {
        AbilityCapability.IAbilityCapability capability = getAbilityCapability(entity);
        if (capability != null) capability.getActiveAbilities().add(ability);
    }
}
