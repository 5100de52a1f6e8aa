/*
 * Reshapes the skill-slot list that SkillEditScreen.init reads: the redirect takes the real
 * universalValues() result, drops slots whose toString appears in EXCLUDED_SLOTS, then sorts so
 * slots named in PRIORITY_ORDER lead in that list's order and the rest follow. init receives this
 * list in place of the original result.
 */
package com.nornetix.fight_more.mixin.epicfight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import yesman.epicfight.api.utils.ExtendableEnumManager;
import yesman.epicfight.client.gui.screen.SkillEditScreen;
import yesman.epicfight.skill.SkillSlot;

@Mixin(SkillEditScreen.class)
public class SkillEditScreenMixin {

    /**
     * A slot's position in this list is its sort key; a name missing from the list gets -1 from
     * indexOf and counts as unranked.
     */
    @Unique
    private static final List<String> PRIORITY_ORDER = Arrays.asList(
            "DODGE", "GUARD", "PASSIVE1", "PASSIVE2", "PASSIVE3", "MOVER", "IDENTITY"
    );

    @Unique
    private static final List<String> EXCLUDED_SLOTS = Arrays.asList(
            "EFN_SEKIRO", "EFN_ZANSETSU", "JUDGMENTCUT_END", "SWORD_CONTROLLER", "NFI_COMBAT_ART1"
    );

    /**
     * 修改 universalValues()，对结果进行过滤和排序
     */
    @Redirect(
            method = "init",
            at = @At(
                    value = "INVOKE",
                    target = "Lyesman/epicfight/api/utils/ExtendableEnumManager;universalValues()Ljava/util/Collection;",
                    remap = false
            )
    )
    private Collection<SkillSlot> redirectUniversalValues(ExtendableEnumManager<SkillSlot> instance) {
        // 获取原始集合
        Collection<SkillSlot> originalValues = instance.universalValues();

        // 过滤掉 EXCLUDED_SLOTS 中的元素
        Collection<SkillSlot> filteredValues = originalValues.stream()
                .filter(slot -> !EXCLUDED_SLOTS.contains(slot.toString()))
                .collect(Collectors.toList());

        // 转换为可排序的列表
        List<SkillSlot> sorted = new ArrayList<>(filteredValues);

        // 排序：优先级列表中的在前，按照列表顺序；不在列表中的在后，保持原顺序
        sorted.sort((s1, s2) -> {
            int idx1 = PRIORITY_ORDER.indexOf(s1.toString());
            int idx2 = PRIORITY_ORDER.indexOf(s2.toString());

            if (idx1 != -1 && idx2 != -1) return Integer.compare(idx1, idx2);
            if (idx1 != -1) return -1;
            if (idx2 != -1) return 1;
            // Returning 0 for two unranked slots lets the stable List.sort keep their original
            // relative order, so [MOVER, A, DODGE, B] becomes [DODGE, MOVER, A, B].
            return 0;
        });

        return sorted;
    }
}
