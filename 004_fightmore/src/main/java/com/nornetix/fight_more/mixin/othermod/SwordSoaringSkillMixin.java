/*
 * Alters SwordSoaringSkill in three places. Execution is refused when either of two checks on the
 * player entity holds. setParams forces a zero cooldown and scales the configured speed. On the
 * client, each flying tick can damp the player's motion. The class extends Skill only so that the
 * overwritten setParams can call the base implementation.
 */
package com.nornetix.fight_more.mixin.othermod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.p1nero.ss.SwordSoaringMod;
import net.p1nero.ss.gameassets.SwordSoaringDatakeys;
import net.p1nero.ss.skill.sword_soaring.SwordSoaringSkill;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

@Mixin(value = SwordSoaringSkill.class,remap = false)
public class SwordSoaringSkillMixin extends Skill {

    /**
     * Shadowed from SwordSoaringSkill, so writes to these fields change the target skill's own
     * cooldown and speed.
     */
    @Shadow protected int cooldown;
    @Shadow protected double speed;

    public SwordSoaringSkillMixin(SkillBuilder<? extends Skill> builder) {
        super(builder);
    }

    @Inject(method = "canExecute", at = @At(value = "HEAD"), cancellable = true)
    public void canExecute(SkillContainer container, CallbackInfoReturnable<Boolean> cir) {
        PlayerPatch<?> executer =  container.getExecutor();
        // This only ever sets false; when both checks fail, the original canExecute decides as
        // usual.
        if (executer.getOriginal().m_6147_() || executer.getOriginal().m_20159_()) {
            cir.setReturnValue(false);
        }
    }

    /**
     * @param parameters Customized parameters
     * @reason Change the speed.
     */
    @Override
    @Overwrite
    public void setParams(CompoundTag parameters) {
        // Called first so that the two assignments after it take precedence over any value it
        // gives these fields.
        super.setParams(parameters);
        this.cooldown = 0;
        // The configured value is scaled by 2.5: a speed of 0.8 becomes 2.0, and 1.0 becomes 2.5.
        speed = parameters.m_128459_("speed") * 2.5;
    }

    /**
     * @reason Add braking.
     */
    @Inject(method = "flyingTick", at = @At(value = "TAIL"))
    @OnlyIn(Dist.CLIENT)
    private void injectBrakeAtTail(SkillContainer container, CallbackInfo ci) {
        // All four conditions must hold: running on the logical client, the FLYING data value set,
        // stamina covering consumption plus 0.1, and the item from m_21205_ passing
        // SwordSoaringMod.isValidSword.
        if (container.getExecutor().isLogicalClient() && container.getDataManager().getDataValue(SwordSoaringDatakeys.FLYING.get()) && container.getExecutor().hasStamina(consumption+0.1f) && SwordSoaringMod.isValidSword(container.getExecutor().getOriginal().m_21205_())) {
            container.getExecutor().getOriginal().m_36321_();
            // Read from the client's game options every tick. Because this is local input, the
            // injection is client-only and the player can be cast to LocalPlayer below.
            boolean braking = Minecraft.m_91087_().f_91066_.f_92090_.m_90857_();
            if (braking) {
                LocalPlayer localPlayer = (LocalPlayer) container.getExecutor().getOriginal();
                // Each motion component is halved per tick while the input is active. Motion (1.0,
                // 0.2, -0.4) becomes (0.5, 0.1, -0.2), and after three ticks it is one eighth of
                // the start.
                Vec3 currentMotion = localPlayer.m_20184_();

                // 定义减速系数（0.5 表示每帧减少 50% 速度）
                double deceleration = 0.5;

                // 应用减速
                localPlayer.m_20334_(
                        currentMotion.f_82479_ * deceleration,
                        currentMotion.f_82480_ * deceleration,
                        currentMotion.f_82481_ * deceleration
                );
            }
        }

    }

}
