package com.nornetix.celepic;

import com.aqutheseal.celestisynth.common.registry.CSItems;
import com.nornetix.celepic.effect.ModEffects;
import com.nornetix.celepic.gameassets.Skills;
import com.p1nero.invincible.api.skill.ComboBasicAttack;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class CelepicTest {
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();
    static final ServerPlayer PLAYER = SERVER.m_6846_().join("Alex", true);
    static int joined;

    /** A new player away from the others, holding the weapons, with its innate skill at the stacks. */
    static ServerPlayerPatch wield(Item main, Item off, int stacks) {
        ServerPlayer player = SERVER.m_6846_().join("P" + ++joined, false);
        player.m_6034_(100 * joined, 64, 0);
        return arm(player, main, off, stacks);
    }

    static ServerPlayerPatch arm(ServerPlayer player, Item main, Item off, int stacks) {
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(main));
        player.m_21008_(InteractionHand.OFF_HAND, off == null ? ItemStack.f_41583_ : new ItemStack(off));
        SERVER.tick(1);
        ServerPlayerPatch patch = (ServerPlayerPatch) player.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY).orElse(null);
        stacks(patch, stacks);
        return patch;
    }

    static SkillContainer innate(ServerPlayerPatch patch) { return patch.getSkill(SkillSlots.WEAPON_INNATE); }

    static void stacks(ServerPlayerPatch patch, int stacks) { innate(patch).getSkill().setStackSynchronize(innate(patch), stacks); }

    @Test
    void modLoadBuildsTheEightCombosAndEachCelestisynthWeaponGetsItsOwn() {
        List<Skill> built = List.of(Skills.CRESCENTIA_COMBO, Skills.SOLARIS_COMBO, Skills.KERES_COMBO, Skills.BREEZEBREAKER_COMBO,
                Skills.POLTERGEIST_COMBO, Skills.FROSTBOUND_COMBO, Skills.AQUAFLORA_COMBO, Skills.AQUAFLORA_COMBO2);
        assertEquals(List.of("celepic:crescentia_combo", "celepic:solaris_combo", "celepic:keres_combo", "celepic:breezebreaker_combo",
                "celepic:poltergeist_combo", "celepic:frostbound_combo", "celepic:aquaflora_combo", "celepic:aquaflora_combo2"),
                built.stream().map(Skill::toString).toList());
        assertEquals(List.of(2, 1, 12, 4, 1, 1, 3, 3), built.stream().map(Skill::getMaxStack).toList());
        assertNotNull(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("celepic", "attack_boost")));

        List<Item> weapons = List.of(CSItems.CRESCENTIA.get(), CSItems.SOLARIS.get(), CSItems.KERES.get(), CSItems.BREEZEBREAKER.get(),
                CSItems.POLTERGEIST.get(), CSItems.FROSTBOUND.get(), CSItems.AQUAFLORA.get());
        for (int i = 0; i < weapons.size(); i++) assertSame(built.get(i), innate(wield(weapons.get(i), null, 0)).getSkill());
        assertSame(Skills.AQUAFLORA_COMBO2, innate(wield(CSItems.AQUAFLORA.get(), CSItems.AQUAFLORA.get(), 0)).getSkill());
    }
}
