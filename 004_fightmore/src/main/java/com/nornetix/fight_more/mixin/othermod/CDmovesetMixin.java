/*
 * Replaces the pack-finder event handler of CDmoveset with an empty body, so that handler adds
 * nothing when the event fires.
 */
package com.nornetix.fight_more.mixin.othermod;

import net.corruptdog.cdm.main.CDmoveset;
import net.minecraftforge.event.AddPackFindersEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = CDmoveset.class, remap = false)
public class CDmovesetMixin {

    /**
     * @reason Remove code.
     */
    @Overwrite
    public static void addPackFindersEvent(AddPackFindersEvent event) {

    }

}
