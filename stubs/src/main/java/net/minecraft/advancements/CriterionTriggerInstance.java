// Stand-in for Minecraft (host): one criterion of an advancement: its trigger and conditions.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance {
    /** getCriterion: the trigger's id. */
    ResourceLocation m_7294_();

    /** serializeToJson: the conditions. */
    JsonObject m_7683_();
}
