/*
 * Overwrites two LocalPlayerPatch checks. shouldBlockMoving chooses which inputs block movement
 * from the skill in the WEAPON_INNATE slot. canPlayAttackAnimation inspects the hit result in
 * minecraft.f_91077_ and returns false for EntityBoulderBase targets while the EARTHREND_GAUNTLET
 * is held, for four listed block ids, and for entities of type EntityType.f_20564_; anything else
 * returns true.
 */
package com.nornetix.fight_more.mixin.epicfight;

import com.bobmowzie.mowziesmobs.server.entity.effects.geomancy.EntityBoulderBase;
import com.bobmowzie.mowziesmobs.server.item.ItemHandler;
import com.p1nero.epicfightbow.gameassets.EFBowSkills;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import yesman.epicfight.api.client.input.InputManager;
import yesman.epicfight.api.client.input.action.MinecraftInputAction;
import yesman.epicfight.client.world.capabilites.entitypatch.player.AbstractClientPlayerPatch;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.skill.SkillSlots;

@Mixin(value = LocalPlayerPatch.class, remap = false)
public abstract class LocalPlayerPatchMixin extends AbstractClientPlayerPatch<LocalPlayer> {
    /**
     * Shadows the patch's own minecraft field, which supplies the hit result and the level checked
     * below.
     */
    @Shadow
    private Minecraft minecraft;

    /**
     * @reason 装备 MORTIS_INNATE 时改为前进或潜行阻止移动
     */
    @Overwrite
    public boolean shouldBlockMoving() {
        // The null check guards equals. With MORTIS_INNATE, forward or sneak blocks movement;
        // otherwise backward or sneak does, so sneak blocks it in both cases.
        if (this.getSkill(SkillSlots.WEAPON_INNATE).getSkill() != null && this.getSkill(SkillSlots.WEAPON_INNATE).getSkill().equals(EFBowSkills.MORTIS_INNATE)) {
            return InputManager.isActionActive(MinecraftInputAction.MOVE_FORWARD) || InputManager.isActionActive(MinecraftInputAction.SNEAK);
        } else {
            return InputManager.isActionActive(MinecraftInputAction.MOVE_BACKWARD) || InputManager.isActionActive(MinecraftInputAction.SNEAK);
        }
    }

    /**
     * @reason 对准特定目标（巨石、特定方块、末影人）时不播放攻击动画
     */
    @Overwrite
    public boolean canPlayAttackAnimation() {

        // Applies only while the stack from m_21205_() is the EARTHREND_GAUNTLET; with any other
        // item, control falls through to the block check.
        if (this.minecraft.f_91077_ != null && this.minecraft.f_91073_ != null && this.original.m_21205_().m_150930_(ItemHandler.EARTHREND_GAUNTLET.get())) {
            if(this.minecraft.f_91077_.m_6662_() == HitResult.Type.ENTITY) {
                Entity entity = ((EntityHitResult) this.minecraft.f_91077_).m_82443_();
                // 大地撕裂手套不攻击巨石
                if (entity instanceof EntityBoulderBase) {
                    return false;
                }
            }
        }


        if (this.minecraft.f_91077_ != null && this.minecraft.f_91073_ != null && this.minecraft.f_91077_.m_6662_() == HitResult.Type.BLOCK) {
            Block block = this.minecraft.f_91073_.m_8055_(((BlockHitResult) this.minecraft.f_91077_).m_82425_()).m_60734_();
            // Compares the block's full registry id as a string; requireNonNull throws if the
            // block has no registry key.
            String blockId = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block)).toString();
            // 添加藤蔓墙
            if (blockId.equals("bosses_of_mass_destruction:vine_wall")) {
                return false;
            }
            if (blockId.equals("bosses_of_mass_destruction:void_blossom")) {
                return false;
            }
            // 添加怪物刷怪笼
            if (blockId.equals("minecraft:spawner")) {
                return false;
            }
            if (blockId.equals("bosses_of_mass_destruction:obsidilith_rune")) {
                return false;
            }
        }

        // 添加不攻击末影人
        if (this.minecraft.f_91077_ != null && this.minecraft.f_91073_ != null) {
            // Unlike the gauntlet branch, this check applies with any held item.
            if(this.minecraft.f_91077_.m_6662_() == HitResult.Type.ENTITY) {
                Entity entity = ((EntityHitResult) this.minecraft.f_91077_).m_82443_();
                if (entity.m_6095_() == EntityType.f_20564_) {
                    return false;
                }
            }
        }
        // Reached when there is no hit result or level, or when nothing above matched.
        return true;
    }

}
