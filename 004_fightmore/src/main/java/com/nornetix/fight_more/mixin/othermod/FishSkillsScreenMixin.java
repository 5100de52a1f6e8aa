/*
 * Overwrites SkillsScreen's tab iteration with an empty body, so the consumer passed in is never
 * called for any category.
 */
package com.nornetix.fight_more.mixin.othermod;

import java.util.function.BiConsumer;

import net.puffish.skillsmod.client.data.ClientCategoryData;
import net.puffish.skillsmod.client.gui.SkillsScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = SkillsScreen.class, remap = false)
public class FishSkillsScreenMixin {

    /**
     * @reason Remove Fish-Skill-Tree UI tabs.
     */
    @Overwrite
    private void forEachVisibleTab(BiConsumer<Integer, ClientCategoryData> consumer) {

    }
}
