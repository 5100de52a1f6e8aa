// Stand-in for Epic Fight: its capabilities.
package yesman.epicfight.world.capabilities;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import yesman.epicfight.api.data.reloader.ItemCapabilityReloadListener;
import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

public class EpicFightCapabilities {
    /** The entity's patch, attached by CapabilityEvent. */
    public static final Capability<EntityPatch> CAPABILITY_ENTITY = new Capability<>("epicfight:entity");

    /** What the item's weapon data (data/<ns>/capabilities/weapons/<item>.json) makes of it: its category ("category",
     * a weapon category name), style ("style", one-hand when not given) and innate skill; an item without data has the empty capability. */
    public static CapabilityItem getItemStackCapability(ItemStack stack) {
        ResourceLocation id = stack.m_41619_() ? null : BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        JsonObject weapon = id == null ? null : SkillManager.readData(id, "capabilities/weapons");
        if (weapon == null) return CapabilityItem.EMPTY;
        WeaponCategory category = weapon.has("category") ? CapabilityItem.WeaponCategories.valueOf(weapon.get("category").getAsString().toUpperCase()) : CapabilityItem.WeaponCategories.NOT_WEAPON;
        Style style = CapabilityItem.Styles.valueOf(weapon.has("style") ? weapon.get("style").getAsString().toUpperCase() : "ONE_HAND");
        return new CapabilityItem(style, category, ItemCapabilityReloadListener.getInnateSkill(stack, ItemStack.f_41583_));
    }

    /** The entity's patch when it has one of the type asked for, else null. */
    public static <T extends EntityPatch> T getEntityPatch(Entity entity, Class<T> type) {
        if (entity == null) return null;
        EntityPatch<?> patch = entity.getCapability(CAPABILITY_ENTITY).orElse(null);
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
