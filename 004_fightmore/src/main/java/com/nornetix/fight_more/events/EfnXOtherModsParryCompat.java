/*
 * Adds Corrupt-weapon support to the efn_parry guard skill and registers icons for those weapon
 * categories, as a compat module hooked onto event buses. onModEventBus registers
 * onEfnParrySkillCreation as a generic listener for guard skill builders, and onModEventBusClient
 * registers onIconCreate; both Forge-bus hooks register nothing. When the builder being created is
 * the one named efn:efn_parry, it receives per-category guard-hit, guard-break and advanced-guard
 * animation providers before the skill is built from it. The icon handler maps six weapon
 * categories to a representative item stack for display.
 */
package com.nornetix.fight_more.events;

import com.hm.efn.gameasset.animations.EFNSkillAnimations;

import java.util.List;

import net.corruptdog.cdm.gameasset.CorruptAnimations;
import net.corruptdog.cdm.world.CorruptWeaponCategories;
import net.corruptdog.cdm.world.item.CDAddonItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

import yesman.epicfight.api.client.forgeevent.WeaponCategoryIconRegisterEvent;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.compat.ICompatModule;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public class EfnXOtherModsParryCompat implements ICompatModule {
    /**
     * Receives the creation event for every guard skill builder, and only the one named
     * efn:efn_parry is changed; other guard skills pass through untouched.
     */
    public static void onEfnParrySkillCreation(SkillBuildEvent.ModRegistryWorker.SkillCreateEvent<GuardSkill.Builder> event) {
        // Matches on both namespace and path, so a skill with the same path under another
        // namespace is not touched.
        if (event.getRegistryName().equals(ResourceLocation.fromNamespaceAndPath("efn", "efn_parry"))) {
            GuardSkill.Builder builder = event.getSkillBuilder();

            // Each call maps a weapon category to a lambda of item capability and player patch,
            // which is evaluated only when the skill asks for an animation. Three categories
            // choose by holding style: GREAT_TACHI gives TACHI_GUARD_HIT two-handed and
            // SWORD_DUAL_GUARD_HIT otherwise, S_SWORD gives SWORD_GUARD_HIT one-handed and the
            // dual hit otherwise, S_GREATSWORD gives GREATSWORD_GUARD_HIT two-handed and the dual
            // hit otherwise. GUARD_BREAK1 goes to YAMATO, KATANA, S_SWORD and PHANTOM_KATANA,
            // GUARD_BREAK2 to the other five; YAMATO, S_SWORD and S_GREATSWORD get no advanced
            // guard list.
            builder
                    .addGuardMotion(CorruptWeaponCategories.YAMATO, (item, player) -> CorruptAnimations.YAMATO_GUARD_HIT)
                    .addGuardMotion(CorruptWeaponCategories.KATANA, (item, player) -> Animations.UCHIGATANA_GUARD_HIT)
                    .addGuardMotion(CorruptWeaponCategories.GREAT_TACHI, (item, player) -> (item.getStyle(player)) == CapabilityItem.Styles.TWO_HAND ? CorruptAnimations.TACHI_GUARD_HIT : Animations.SWORD_DUAL_GUARD_HIT)
                    .addGuardMotion(CorruptWeaponCategories.S_SWORD, (item, player) -> (item.getStyle(player)) == CapabilityItem.Styles.ONE_HAND ? Animations.SWORD_GUARD_HIT : Animations.SWORD_DUAL_GUARD_HIT)
                    .addGuardMotion(CorruptWeaponCategories.S_SPEAR, (item, player) -> Animations.SPEAR_GUARD_HIT)
                    .addGuardMotion(CorruptWeaponCategories.S_TACHI, (item, player) -> CorruptAnimations.TACHI_GUARD_HIT)
                    .addGuardMotion(CorruptWeaponCategories.S_GREATSWORD, (item, player) -> (item.getStyle(player)) == CapabilityItem.Styles.TWO_HAND ? Animations.GREATSWORD_GUARD_HIT : Animations.SWORD_DUAL_GUARD_HIT)
                    .addGuardMotion(CorruptWeaponCategories.S_LONGSWORD, (item, player) -> Animations.LONGSWORD_GUARD_HIT)
                    .addGuardMotion(CorruptWeaponCategories.PHANTOM_KATANA, (item, player) -> Animations.UCHIGATANA_GUARD_HIT)
                    .addGuardBreakMotion(CorruptWeaponCategories.YAMATO, (item, player) -> CorruptAnimations.GUARD_BREAK1)
                    .addGuardBreakMotion(CorruptWeaponCategories.KATANA, (item, player) -> CorruptAnimations.GUARD_BREAK1)
                    .addGuardBreakMotion(CorruptWeaponCategories.GREAT_TACHI, (item, player) -> CorruptAnimations.GUARD_BREAK2)
                    .addGuardBreakMotion(CorruptWeaponCategories.S_SWORD, (item, player) -> CorruptAnimations.GUARD_BREAK1)
                    .addGuardBreakMotion(CorruptWeaponCategories.S_SPEAR, (item, player) -> CorruptAnimations.GUARD_BREAK2)
                    .addGuardBreakMotion(CorruptWeaponCategories.S_TACHI, (item, player) -> CorruptAnimations.GUARD_BREAK2)
                    .addGuardBreakMotion(CorruptWeaponCategories.S_GREATSWORD, (item, player) -> CorruptAnimations.GUARD_BREAK2)
                    .addGuardBreakMotion(CorruptWeaponCategories.S_LONGSWORD, (item, player) -> CorruptAnimations.GUARD_BREAK2)
                    .addGuardBreakMotion(CorruptWeaponCategories.PHANTOM_KATANA, (item, player) -> CorruptAnimations.GUARD_BREAK1)

                    .addAdvancedGuardMotion(CorruptWeaponCategories.KATANA, (capabilityItem, playerPatch) -> List.of(EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1, EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2, CorruptAnimations.PARRY_BREAK4))
                    .addAdvancedGuardMotion(CorruptWeaponCategories.PHANTOM_KATANA, (capabilityItem, pp) -> List.of(EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1, EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2, CorruptAnimations.PARRY_BREAK2))
                    .addAdvancedGuardMotion(CorruptWeaponCategories.S_LONGSWORD, (capabilityItem, pp) -> List.of(EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1, EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2, CorruptAnimations.PARRY_BREAK3))
                    .addAdvancedGuardMotion(CorruptWeaponCategories.S_SPEAR, (capabilityItem, pp) -> List.of(Animations.SWORD_GUARD_ACTIVE_HIT1, Animations.SWORD_GUARD_ACTIVE_HIT2, CorruptAnimations.PARRY_BREAK1))
                    .addAdvancedGuardMotion(CorruptWeaponCategories.S_TACHI, (capabilityItem, pp) -> List.of(EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1, EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2, EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT3))
                    .addAdvancedGuardMotion(CorruptWeaponCategories.GREAT_TACHI, (capabilityItem, pp) -> List.of(EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT1, EFNSkillAnimations.EFN_GUARD_ACTIVE_HIT2, CorruptAnimations.PARRY_BREAK5));


        }
        // Sits outside the name check, so it prints for every guard skill builder event, not only
        // for efn_parry.
        System.out.println("EF:N PARRY Skill compat has been implemented");
    }

    /**
     * Client-only through the annotation, and it is registered only from the client mod-bus hook.
     */
    @OnlyIn(Dist.CLIENT)
    public static void onIconCreate(WeaponCategoryIconRegisterEvent event) {
        // Six categories get an icon stack here; YAMATO, S_SWORD and S_GREATSWORD get none from
        // this handler.
        event.registerCategory(CorruptWeaponCategories.KATANA, new ItemStack(CDAddonItems.KATANA.get()));
        event.registerCategory(CorruptWeaponCategories.PHANTOM_KATANA, new ItemStack(CDAddonItems.PHANTOM_KATANA.get()));
        event.registerCategory(CorruptWeaponCategories.S_LONGSWORD, new ItemStack(CDAddonItems.S_IRON_LONGSWORD.get()));
        event.registerCategory(CorruptWeaponCategories.S_SPEAR, new ItemStack(CDAddonItems.S_IRON_SPEAR.get()));
        event.registerCategory(CorruptWeaponCategories.S_TACHI, new ItemStack(CDAddonItems.S_IRON_TACHI.get()));
        event.registerCategory(CorruptWeaponCategories.GREAT_TACHI, new ItemStack(CDAddonItems.GREAT_TACHI.get()));
        System.out.println("[EFNParry x EF:R] IconCreation is successfully done ");
    }
    @Override
    public void onModEventBus(IEventBus iEventBus) {
        // Passing GuardSkill.Builder.class makes the bus deliver only skill creation events whose
        // builder is a guard builder, which is what lets the handler take the typed event.
        iEventBus.addGenericListener(GuardSkill.Builder.class, EventPriority.NORMAL, EfnXOtherModsParryCompat::onEfnParrySkillCreation);
    }

    /**
     * No Forge-bus listeners are needed; this hook and the client Forge-bus hook are both empty.
     */
    @Override
    public void onForgeEventBus(IEventBus iEventBus) {
    }

    @Override
    public void onModEventBusClient(IEventBus iEventBus) {
        // Icon registration is attached only on the client mod bus, matching the client-only
        // annotation on onIconCreate.
        iEventBus.addListener(EfnXOtherModsParryCompat::onIconCreate);
    }

    @Override
    public void onForgeEventBusClient(IEventBus iEventBus) {
    }
}
