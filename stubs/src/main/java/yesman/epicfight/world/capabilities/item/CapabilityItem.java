// Stand-in for Epic Fight: what Epic Fight knows of an item: its category, the style it is held in, its innate skill.
package yesman.epicfight.world.capabilities.item;

import net.minecraft.world.item.ItemStack;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class CapabilityItem {
    /** What a plain item has: no category, no skill. */
    public static final CapabilityItem EMPTY = new CapabilityItem(Styles.COMMON, WeaponCategories.NOT_WEAPON, null);

    private final Style style;
    private final WeaponCategory category;
    private final Skill innateSkill;

    public CapabilityItem(Style style, WeaponCategory category, Skill innateSkill) {
        this.style = style;
        this.category = category;
        this.innateSkill = innateSkill;
    }

    public boolean isEmpty() { return this == EMPTY; }

    public Style getStyle(LivingEntityPatch<?> entitypatch) { return style; }

    public WeaponCategory getWeaponCategory() { return category; }

    public Skill getInnateSkill(PlayerPatch<?> playerpatch, ItemStack stack) { return innateSkill; }

    public enum Styles implements Style { COMMON, ONE_HAND, TWO_HAND }

    public enum WeaponCategories implements WeaponCategory { NOT_WEAPON, SWORD, SPEAR, SHIELD, CROSSBOW, TRIDENT }
}
