/*
 * An item that, when used on the server, toggles a persistent per-player flag and then refreshes
 * the dancing blade skill so the change takes effect. The steps run in order: flip the flag,
 * message the player, send the new state with the player's entity id to tracking players through
 * ModMessages, then remove and re-initiate the skill container if the player has one.
 * ModForgeEvents copies this same flag key across player clones.
 */
package com.example.womalt.item;

import com.example.womalt.network.ClientboundSyncMagicCorePacket;
import com.example.womalt.network.ModMessages;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import reascer.wom.gameasset.WOMSkills;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.skill.CapabilitySkill;

public class MagicCoreItem extends Item {
    public MagicCoreItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Only the server side with a ServerPlayer does any work; on the client the call goes
        // straight to the return, with no change.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            player.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY).ifPresent(entityPatch -> {
                if (entityPatch instanceof ServerPlayerPatch serverPlayerPatch) {

                    CapabilitySkill skillCap = serverPlayerPatch.getSkillCapability();
                    CompoundTag playerData = player.getPersistentData();
                    boolean isActive = playerData.m_128471_("has_magic_core_active");

                    // The two branches are not symmetric: turning the flag off calls m_128473_ on
                    // the key instead of storing false, and each branch sends its own fixed
                    // message.
                    if (isActive) {
                        playerData.m_128473_("has_magic_core_active");
                        player.m_213846_(Component.m_237113_("§c魔纹核心:技能特效恢复"));
                    } else {
                        playerData.m_128379_("has_magic_core_active", true);
                        player.m_213846_(Component.m_237113_("§a魔纹核心:技能特效已转换"));
                    }

                    // Sent before the skill is re-initiated, carrying !isActive, which is the
                    // state after this use.
                    ModMessages.sendToTrackingPlayers(new ClientboundSyncMagicCorePacket(player.m_19879_(), !isActive), serverPlayer);

                    Skill dancingBlade = WOMSkills.DANCING_BLADE;
                    SkillContainer bladeContainer = skillCap.getSkillContainer(dancingBlade);

                    // A null container means the player lacks this skill, and the refresh is
                    // skipped, while the flag and the packet have already changed.
                    if (bladeContainer != null) {
                        // 移除并重新初始化技能
                        dancingBlade.onRemoved(bladeContainer);
                        dancingBlade.onInitiate(bladeContainer);
                    }
                }
            });
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
