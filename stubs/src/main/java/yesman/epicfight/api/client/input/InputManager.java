// Stand-in for Epic Fight: which key actions are held.
package yesman.epicfight.api.client.input;

import yesman.epicfight.api.client.input.action.MinecraftInputAction;

import java.util.EnumSet;
import java.util.Set;

public class InputManager {
    private static final Set<MinecraftInputAction> HELD = EnumSet.noneOf(MinecraftInputAction.class);

    public static boolean isActionActive(MinecraftInputAction action) { return HELD.contains(action); }

    /** Host side: the key of the action pressed or released. */
    public static void setHeld(MinecraftInputAction action, boolean held) {
        if (held) HELD.add(action); else HELD.remove(action);
    }
}
