// Stand-in for Minecraft (host): the trigger of a player's inventory gaining an item.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import java.util.List;

public class InventoryChangeTrigger {
    /** Met once the inventory holds any of the items. */
    public static class TriggerInstance implements CriterionTriggerInstance {
        private final List<Item> items;

        public TriggerInstance(List<Item> items) { this.items = items; }

        @Override
        public ResourceLocation m_7294_() { return new ResourceLocation("inventory_changed"); }

        @Override
        public JsonObject m_7683_() {
            // Only the items array is written in this stub, unlike Minecraft's trigger, which can
            // also write slot and player conditions.
            JsonArray ids = new JsonArray();
            for (Item item : items) ids.add(BuiltInRegistries.f_257033_.m_7981_(item).toString());
            JsonObject predicate = new JsonObject();
            predicate.add("items", ids);
            JsonArray predicates = new JsonArray();
            predicates.add(predicate);
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            return conditions;
        }
    }
}
