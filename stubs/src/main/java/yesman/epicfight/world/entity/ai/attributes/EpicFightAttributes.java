// Stand-in for Epic Fight: its attributes the code names.
package yesman.epicfight.world.entity.ai.attributes;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class EpicFightAttributes {
    public static final Attribute STAMINA_REGEN = new RangedAttribute("attribute.name.epicfight.stamina_regen", 1.0, 0.0, 30.0);
}
