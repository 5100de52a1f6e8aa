// Stand-in for Epic Fight (client): its key mappings.
package yesman.epicfight.client.input;

import net.minecraft.client.KeyMapping;

public class EpicFightKeyMappings {
    /** The left mouse button. */
    public static final KeyMapping ATTACK = new KeyMapping("key.epicfight.attack", 0, "key.epicfight.combat");
    public static final KeyMapping DODGE = new KeyMapping("key.epicfight.dodge", 342, "key.epicfight.combat");
}
