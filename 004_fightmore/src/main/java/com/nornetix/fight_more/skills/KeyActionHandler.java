/*
 * Routes a key press received over ModNetwork to a gem skill. handleKeyAction reads the string
 * under "IMFgem" in the tag of the main-hand (m_21205_) stack. KEY_A and KEY_B then each switch on
 * that string to the matching GemSkill class's method for that key, passing the player and the
 * same stack. Other KeyType values, stacks without the tag or key, and strings matching none of
 * the thirteen names all do nothing.
 */
package com.nornetix.fight_more.skills;

import com.nornetix.fight_more.network.ModNetwork;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class KeyActionHandler {

    public static void handleKeyAction(ModNetwork.KeyType keyType, ServerPlayer player) {
        // The stack is read once here and handed to the skill; the Paladin, Sand and Tide skills
        // use its item for their m_41524_ call.
        ItemStack stack = player.m_21205_();
        String gemType = getGemType(stack);

        switch (keyType) {
            case KEY_A:
                handleKeyA(player, stack, gemType);
                break;
            case KEY_B:
                handleKeyB(player, stack, gemType);
                break;
            default:
                break;
        }
    }

    private static void handleKeyA(ServerPlayer player, ItemStack stack, String gemType) {
        // The string switch is case-sensitive, each name appears once, and handleKeyB lists the
        // same thirteen names.
        switch (gemType) {
            case "soul":
                GemSkillSoul.soulKeyA(player, stack);
                break;
            case "fire":
                GemSkillFire.fireKeyA(player, stack);
                break;
            case "nether":
                GemSkillNether.netherKeyA(player, stack);
                break;
            case "void":
                GemSkillVoid.voidKeyA(player, stack);
                break;
            case "bolt":
                GemSkillBolt.boltKeyA(player, stack);
                break;
            case "tide":
                GemSkillTide.tideKeyA(player, stack);
                break;
            case "sand":
                GemSkillSand.sandKeyA(player, stack);
                break;
            case "sea":
                GemSkillSea.seaKeyA(player, stack);
                break;
            case "cloud":
                GemSkillCloud.cloudKeyA(player, stack);
                break;
            case "emob":
                GemSkillEmob.emobKeyA(player, stack);
                break;
            case "core":
                GemSkillCore.coreKeyA(player, stack);
                break;
            case "green":
                GemSkillGreen.greenKeyA(player, stack);
                break;
            case "paladin":
                GemSkillPaladin.paladinKeyA(player, stack);
                break;
            // "default" from getGemType ends up here, as does any unknown name, so no skill runs.
            default:
                break;
        }
    }

    private static void handleKeyB(ServerPlayer player, ItemStack stack, String gemType) {
        switch (gemType) {
            case "soul":
                GemSkillSoul.soulKeyB(player, stack);
                break;
            case "fire":
                GemSkillFire.fireKeyB(player, stack);
                break;
            case "nether":
                GemSkillNether.netherKeyB(player, stack);
                break;
            case "void":
                GemSkillVoid.voidKeyB(player, stack);
                break;
            case "bolt":
                GemSkillBolt.boltKeyB(player, stack);
                break;
            case "tide":
                GemSkillTide.tideKeyB(player, stack);
                break;
            case "sand":
                GemSkillSand.sandKeyB(player, stack);
                break;
            case "sea":
                GemSkillSea.seaKeyB(player, stack);
                break;
            case "cloud":
                GemSkillCloud.cloudKeyB(player, stack);
                break;
            case "emob":
                GemSkillEmob.emobKeyB(player, stack);
                break;
            case "core":
                GemSkillCore.coreKeyB(player, stack);
                break;
            case "green":
                GemSkillGreen.greenKeyB(player, stack);
                break;
            case "paladin":
                GemSkillPaladin.paladinKeyB(player, stack);
                break;
            default:
                break;
        }
    }

    /**
     * Falls back to "default" when the stack has no tag or the tag has no IMFgem key; that value
     * matches no case in either switch, so the press is ignored.
     */
    private static String getGemType(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("IMFgem")) {
            return tag.m_128461_("IMFgem");
        }
        return "default";
    }
}
