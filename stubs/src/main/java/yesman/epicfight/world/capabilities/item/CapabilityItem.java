// Stand-in for Epic Fight: what Epic Fight knows of an item: the style it is held in.
package yesman.epicfight.world.capabilities.item;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    private final Style style;

    public CapabilityItem(Style style) { this.style = style; }

    public Style getStyle(LivingEntityPatch<?> entitypatch) { return style; }

    public enum Styles implements Style { COMMON, ONE_HAND, TWO_HAND }
}
