// Stand-in for Epic Fight: weapon capabilities from data/<ns>/capabilities/weapons/<item>.json: the
// innate and passive skills ("innate_skill", "passive_skill"), each one name or one per style ("one_hand",
// "two_hand": the same weapon in both hands).
package yesman.epicfight.api.data.reloader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import yesman.epicfight.skill.Skill;

public class ItemCapabilityReloadListener {
    /** The innate skill of the weapon in the main hand, or null. */
    public static Skill getInnateSkill(ItemStack mainHand, ItemStack offHand) { return getSkill(mainHand, offHand, "innate_skill"); }

    /** The passive skill of the weapon in the main hand, or null. */
    public static Skill getPassiveSkill(ItemStack mainHand, ItemStack offHand) { return getSkill(mainHand, offHand, "passive_skill"); }

    private static Skill getSkill(ItemStack mainHand, ItemStack offHand, String kind) {
        ResourceLocation id = mainHand.m_41619_() ? null : BuiltInRegistries.f_257033_.m_7981_(mainHand.m_41720_());
        JsonObject weapon = id == null ? null : SkillManager.readData(id, "capabilities/weapons");
        JsonElement skill = weapon == null ? null : weapon.get(kind);
        if (skill != null && skill.isJsonObject()) skill = skill.getAsJsonObject().get(offHand.m_41720_() == mainHand.m_41720_() ? "two_hand" : "one_hand");
        return skill == null ? null : SkillManager.getSkill(skill.getAsString());
    }
}
