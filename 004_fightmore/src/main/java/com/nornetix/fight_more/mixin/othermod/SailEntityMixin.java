/*
 * Makes every SailEntity report a fixed speed modifier of 3.0, whatever state the sail is in.
 */
package com.nornetix.fight_more.mixin.othermod;

import com.fruityspikes.whaleborne.server.entities.SailEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = SailEntity.class, remap = false)
public class SailEntityMixin {

    /**
     * 修改普通风帆的加速度
     */
    @Overwrite
    public float getSpeedModifier() {
        return 3.0F;
    }

}
