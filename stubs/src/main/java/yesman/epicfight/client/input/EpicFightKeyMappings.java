// Stand-in for Epic Fight (client): its key mappings.
package yesman.epicfight.client.input;

import net.minecraft.client.KeyMapping;

public class EpicFightKeyMappings {
    public static final KeyMapping DODGE = new KeyMapping("key.epicfight.dodge", 342, "key.epicfight.combat");
}
