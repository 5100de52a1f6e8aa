// Stand-in for Epic Fight: what Epic Fight knows of an item: the style it is held in, its weapon category and innate skill.
package yesman.epicfight.world.capabilities.item;

import net.minecraft.world.item.ItemStack;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class CapabilityItem {
    /** The capability of an item that is no weapon. */
    public static final CapabilityItem EMPTY = new CapabilityItem(Styles.COMMON);

    private final Style style;
    private final WeaponCategory category;
    private final Skill innateSkill;

    public CapabilityItem(Style style) { this(style, WeaponCategories.NOT_WEAPON, null); }

    public CapabilityItem(Style style, WeaponCategory category, Skill innateSkill) {
        this.style = style;
        this.category = category;
        this.innateSkill = innateSkill;
    }

    public Style getStyle(LivingEntityPatch<?> entitypatch) { return style; }

    public boolean isEmpty() { return this == EMPTY; }

    public WeaponCategory getWeaponCategory() { return category; }

    public Skill getInnateSkill(PlayerPatch<?> playerpatch, ItemStack stack) { return innateSkill; }

    public enum Styles implements Style { COMMON, ONE_HAND, TWO_HAND }

    public enum WeaponCategories implements WeaponCategory { NOT_WEAPON, SWORD, SHIELD }
}
