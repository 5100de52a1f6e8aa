// Stand-in for Epic Fight: what Epic Fight knows of an item: its category and the style it is held in.
package yesman.epicfight.world.capabilities.item;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

import java.util.function.Function;

public class CapabilityItem {
    private final WeaponCategory category;
    private final Function<LivingEntityPatch<?>, Style> style;

    public CapabilityItem(WeaponCategory category, Function<LivingEntityPatch<?>, Style> style) {
        this.category = category;
        this.style = style;
    }

    public WeaponCategory getWeaponCategory() { return category; }

    public Style getStyle(LivingEntityPatch<?> entitypatch) { return style.apply(entitypatch); }

    public enum Styles implements Style { COMMON, ONE_HAND, TWO_HAND }
}
