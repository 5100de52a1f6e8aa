/*
 * Decides, on each call, whether and what to draw on a player's back, then delegates each draw to
 * a freshly built RenderItemBack. The main entry point stops early when the feature is disabled,
 * the entity is not a player, the main-hand item has an innate skill, or the back item fails the
 * exclusion checks. When the player's solar flag is set, only a solar replacement item is drawn.
 * Otherwise the main back item is drawn, then an optional sheath for certain ids, then the
 * off-hand back item if BackItemManager reports it valid.
 */
package com.nornetix.fight_more.client.layer;

import com.google.gson.JsonObject;
import com.nornetix.fight_more.client.RenderItemBack;
import com.nornetix.fight_more.config.FightMoreClientConfig;
import com.nornetix.fight_more.events.BackItemManager;
import com.nornetix.fight_more.item.ModItems;
import com.nornetix.fight_more.utils.ItemTransmogUtils;
import com.nornetix.fight_more.utils.SolarDataManager;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.registries.ForgeRegistries;

import reascer.wom.world.item.WOMItems;

import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.item.EpicFightItems;

public class BackItemRenderHandler {

    /**
     * Order matters: the solar path returns before the sheath and off-hand draws, so those draws
     * never appear together with a solar item.
     */
    public static <E extends LivingEntity, T extends LivingEntityPatch<E>> void renderBackItems(
            T entitypatch, OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {

        if (!FightMoreClientConfig.isBackRenderEnabled()) return;

        // Non-player patches are never drawn, even though the signature accepts any living entity
        // patch.
        if (!(entitypatch instanceof PlayerPatch<?> playerPatch)) return;

        ItemStack mainHandStack = entitypatch.getOriginal().m_21205_();
        Skill mainHandItemSkill = EpicFightCapabilities.getItemStackCapability(mainHandStack)
                .getInnateSkill(playerPatch, mainHandStack);

        // Any innate skill on the main-hand item ends the call, so back items are drawn only while
        // the main hand holds an item whose capability reports no innate skill.
        if (!(mainHandItemSkill == null)) {
            return;
        }

        ItemStack backItemStack = BackItemManager.getMainhandBackItem(playerPatch.getOriginal());

        // The exclusions look at the back item and the current main-hand item, not at the off-hand
        // back item.
        if (!shouldRenderInBack(backItemStack, mainHandStack)) return;

        // Локальная диммерсия
        if (SolarDataManager.get(playerPatch.getOriginal())) {
            // Draws a substitute item instead of the back item itself. An id with no solar case
            // draws nothing, and the return also skips the off-hand.
            renderSolar(backItemStack, entitypatch, poses, buffer, poseStack, packedLight, partialTicks);
            return;
        }

        // Вводим предмет основной рукии
        renderItemInBack(backItemStack, entitypatch, InteractionHand.MAIN_HAND, poses, buffer, poseStack, packedLight, partialTicks);
        // Вводим исключения
        renderSpecial(backItemStack, entitypatch, poses, buffer, poseStack, packedLight, partialTicks);

        // The off-hand back item is only drawn when the valid flag is set; its stack is fetched
        // either way.
        boolean offHandValid = BackItemManager.getOffhandValidState(playerPatch.getOriginal());
        ItemStack backOffhandStack = BackItemManager.getOffhandBackItem(playerPatch.getOriginal());
        // При валидности в оффхенде фиксируем оффхенд предмет
        if (offHandValid) {
            // Вводи оффхенд предмет
            renderItemInBack(backOffhandStack, entitypatch, InteractionHand.OFF_HAND, poses, buffer, poseStack, packedLight, partialTicks);
        }
    }

    /** Исключения кривых ножен **/

    private static <E extends LivingEntity, T extends LivingEntityPatch<E>> void renderSpecial(
            ItemStack backItemStack, T entitypatch,
            OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {

        // Switches on the id string from ItemTransmogUtils rather than on the registry key. A null
        // id, or an id with no case, adds nothing.
        String effectiveItemId = ItemTransmogUtils.getEXTStringID(backItemStack);

        if (effectiveItemId != null) {
            switch (effectiveItemId) {
                // Each case draws a second main-hand item, a stack built from the matching sheath
                // item, so RenderItemBack's sheath branches place it.
                case "wom:satsujin" ->  renderItemInBack(WOMItems.SATSUJIN_SHEATH.get().m_7968_(), entitypatch, InteractionHand.MAIN_HAND,
                        poses, buffer, poseStack, packedLight, partialTicks
                );
                case "fight_more:satsujin_b" ->  renderItemInBack(ModItems.SATSUJIN_SHEATH_B.get().m_7968_(), entitypatch, InteractionHand.MAIN_HAND,
                        poses, buffer, poseStack, packedLight, partialTicks
                );
                case "fight_more:satsujin_p" ->  renderItemInBack(ModItems.SATSUJIN_SHEATH_P.get().m_7968_(), entitypatch, InteractionHand.MAIN_HAND,
                        poses, buffer, poseStack, packedLight, partialTicks
                );
                case "epicfight:uchigatana" -> {
                    renderItemInBack( EpicFightItems.UCHIGATANA_SHEATH.get().m_7968_(), entitypatch, InteractionHand.MAIN_HAND,
                    poses, buffer, poseStack, packedLight, partialTicks
                    );
                }
            }
        }
    }

    /** Локальная диммерсия **/
    private static <E extends LivingEntity, T extends LivingEntityPatch<E>> void renderSolar(
            ItemStack backItemStack, T entitypatch,
            OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {

        // Same lookup as the sheath cases. Each case maps a weapon id to its replacement item,
        // drawn in the main-hand position.
        String effectiveItemId = ItemTransmogUtils.getEXTStringID(backItemStack);

        if (effectiveItemId != null) {

            switch (effectiveItemId) {
                case "wom:solar" ->  renderItemInBack(WOMItems.SOLAR_OBSCURIDAD.get().m_7968_(), entitypatch, InteractionHand.MAIN_HAND,
                        poses, buffer, poseStack, packedLight, partialTicks
                );
                case "fight_more:solar_b" ->  renderItemInBack(ModItems.SOLAR_OBSCURIDAD_B.get().m_7968_(), entitypatch, InteractionHand.MAIN_HAND,
                        poses, buffer, poseStack, packedLight, partialTicks
                );
                case "fight_more:solar_p" ->  renderItemInBack(ModItems.SOLAR_OBSCURIDAD_P.get().m_7968_(), entitypatch, InteractionHand.MAIN_HAND,
                        poses, buffer, poseStack, packedLight, partialTicks
                );
                case "cataclysm:the_incinerator" -> {
                    renderItemInBack( ModItems.Incinerator_OBSCURIDAD.get().m_7968_(), entitypatch, InteractionHand.MAIN_HAND,
                    poses, buffer, poseStack, packedLight, partialTicks
                    );
                }
            }
        }
    }

    // Выводим предмет
    private static <E extends LivingEntity, T extends LivingEntityPatch<E>> void renderItemInBack(
            ItemStack stack, T entitypatch, InteractionHand hand,
            OpenMatrix4f[] poses, MultiBufferSource buffer, PoseStack poseStack, int packedLight, float partialTicks) {

        // Builds a new renderer from an empty JSON object on every draw, so nothing is cached
        // between draws or frames.
        RenderItemBack backRenderer = new RenderItemBack(new JsonObject());
        backRenderer.renderItemInBack(stack, entitypatch, hand, poses, buffer, poseStack, packedLight, partialTicks);
    }

    /** Искмключения **/

    private static boolean shouldRenderInBack(ItemStack backItemStack, ItemStack mainHandStack) {
        // True only if the back item is outside the "efn" namespace and not blacklisted, and the
        // main hand is not a trident, bow, crossbow or shield. For example, holding a shield in
        // the main hand hides any back item.
        return !isEFNItem(backItemStack) && !FightMoreClientConfig.isBlacklisted(backItemStack.m_41720_()) &&
                !(mainHandStack.m_41720_() instanceof TridentItem) &&
                !(mainHandStack.m_41720_() instanceof BowItem) &&
                !(mainHandStack.m_41720_() instanceof CrossbowItem) &&
                !(mainHandStack.m_41720_() instanceof ShieldItem);
    }

    private static boolean isEFNItem(ItemStack stack) {
        // This early return comes before the registry lookup and counts such stacks as not EFN. An
        // item with no registry key also counts as not EFN.
        if (stack.m_41619_()) return false;
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return rl != null && rl.m_135827_().equals("efn");
    }
}
