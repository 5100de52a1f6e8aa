// Stand-in for EEEAB's Mobs: a player's abilities and the one in use.
package com.eeeab.eeeabsmobs.sever.capability;

import java.util.ArrayList;
import java.util.List;

public class AbilityCapability {
    public interface IAbilityCapability {
        List<Object> getActiveAbilities();
    }

    public static class AbilityCapabilityImp implements IAbilityCapability {
        private final List<Object> active = new ArrayList<>();

        @Override
        public List<Object> getActiveAbilities() { return active; }
    }
}
