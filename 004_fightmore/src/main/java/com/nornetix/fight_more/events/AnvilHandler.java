/*
 * Handles anvil preview updates for two custom recipes, chosen by the right-hand item. A gem on
 * the right tags the left stack with the gem's type under IMFgem, unless the left item is armour,
 * a shield, listed in DISAPPLICABLE_ITEMS, or fails its m_8120_ check. A MODIFIER_REROLL item on
 * the right strips an existing itemModifier tag and sets rollModifier to default. Both recipes
 * cost 1 level and use up 1 of the right stack. Any other pairing leaves the event untouched.
 */
package com.nornetix.fight_more.events;

import com.nornetix.fight_more.item.ModItems;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "fight_more")
public class AnvilHandler {

    /**
     * Every gem writes to this one key, so a stack holds one gem type string at a time and a later
     * merge replaces the earlier one.
     */
    private static final String NBT_GEM_KEY = "IMFgem";

    /**
     * Items that can never take a gem, matched by registry id. Ids from mods that are not loaded
     * never match, so these entries can stay listed without those mods present.
     */
    private static final List<ResourceLocation> DISAPPLICABLE_ITEMS = List.of(
            // Vanilla
            ResourceLocation.fromNamespaceAndPath("minecraft", "book"),
            ResourceLocation.fromNamespaceAndPath("minecraft", "elytra"),
            // ===== Celestisynth =====
            ResourceLocation.fromNamespaceAndPath("celestisynth", "solaris"),
            ResourceLocation.fromNamespaceAndPath("celestisynth", "crescentia"),
            ResourceLocation.fromNamespaceAndPath("celestisynth", "breezebreaker"),
            ResourceLocation.fromNamespaceAndPath("celestisynth", "poltergeist"),
            ResourceLocation.fromNamespaceAndPath("celestisynth", "aquaflora"),
            ResourceLocation.fromNamespaceAndPath("celestisynth", "rainfall_serenity"),
            ResourceLocation.fromNamespaceAndPath("celestisynth", "frostbound"),
            ResourceLocation.fromNamespaceAndPath("celestisynth", "keres"),

            // ================= Sword Soaring =================
            ResourceLocation.fromNamespaceAndPath("sword_soaring", "vatansever"),

            // ================= efn =================
            ResourceLocation.fromNamespaceAndPath("efn", "ruinsgreatsword"),
            ResourceLocation.fromNamespaceAndPath("efn", "meen_spear"),
            ResourceLocation.fromNamespaceAndPath("efn", "nf_dual_sword"),
            ResourceLocation.fromNamespaceAndPath("efn", "sword_of_pioneer"),
            ResourceLocation.fromNamespaceAndPath("efn", "air_tachi"),
            ResourceLocation.fromNamespaceAndPath("efn", "co_tachi"),
            ResourceLocation.fromNamespaceAndPath("efn", "yamato_dmc4_in_sheath"),
            ResourceLocation.fromNamespaceAndPath("efn", "yamato_dmc_in_sheath"),
            ResourceLocation.fromNamespaceAndPath("efn", "nf_claw"),

            ResourceLocation.fromNamespaceAndPath("efn", "exsiliumgladius"),
            ResourceLocation.fromNamespaceAndPath("efn", "fire_exsiliumgladius")
    );

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        // Both slots must hold something before either recipe is tried.
        if (left.m_41619_() || right.m_41619_()) return;

        // 处理宝石合并
        if (isGemItem(right.m_41720_())) {
            // Gems are checked first and return early, so each right-hand item is handled by one
            // recipe at most.
            handleGemMerge(left, right, event);
            return;
        }

        // 处理词条洗炼
        if (right.m_41720_() == ModItems.MODIFIER_REROLL.get()) {
            handleModifierReroll(left, right, event);
            return;
        }
    }

    private static void handleGemMerge(ItemStack left, ItemStack right, AnvilUpdateEvent event) {
        Item leftItem = left.m_41720_();

        // The left item's m_8120_ check must pass. Otherwise no output is set and the anvil offers
        // nothing for this pairing.
        if (!leftItem.m_8120_(left)) return;
        if (leftItem instanceof ArmorItem) return;
        if (leftItem instanceof ShieldItem) return;
        if (isDisApplicableItem(left)) return;

        ResourceLocation gemId = ForgeRegistries.ITEMS.getKey(right.m_41720_());
        // An item with no registry key gives no gem type, so no output is produced.
        if (gemId == null) return;

        ItemStack result = left.m_41777_();
        CompoundTag tag = result.m_41784_();
        // Stores the gem's registry path without its gems_ prefix, so gems_fire is stored as fire.
        tag.m_128359_(NBT_GEM_KEY, extractGemType(gemId.m_135815_()));

        event.setOutput(result);
        // One level and one gem are taken, whatever the gem or the target item.
        event.setCost(1);
        event.setMaterialCost(1);
    }

    private static boolean isDisApplicableItem(ItemStack is) {
        ResourceLocation id =
                ForgeRegistries.ITEMS.getKey(is.m_41720_());
        // Compares the registry key of the stack's item against each listed entry.
        return DISAPPLICABLE_ITEMS.contains(id);
    }

    private static boolean isGemItem(Item item) {
        // Compares by identity against the thirteen registered gem items. A new gem must be added
        // here, or it falls through to the reroll check.
        return item == ModItems.GEMS_SOUL.get() ||
                item == ModItems.GEMS_FIRE.get() ||
                item == ModItems.GEMS_VOID.get() ||
                item == ModItems.GEMS_BOLT.get() ||
                item == ModItems.GEMS_TIDE.get() ||
                item == ModItems.GEMS_SAND.get() ||
                item == ModItems.GEMS_SEA.get() ||
                item == ModItems.GEMS_CLOUD.get() ||
                item == ModItems.GEMS_EMOB.get() ||
                item == ModItems.GEMS_GREEN.get() ||
                item == ModItems.GEMS_PALADIN.get() ||
                item == ModItems.GEMS_CORE.get() ||
                item == ModItems.GEMS_NETHER.get();
    }

    private static String extractGemType(String path) {
        // A path without the prefix is stored unchanged.
        return path.startsWith("gems_") ? path.substring(5) : path;
    }

    private static void handleModifierReroll(ItemStack left, ItemStack right, AnvilUpdateEvent event) {
        // Repeats the caller's checks, so the method does not depend on them having run.
        if (left.m_41619_() || right.m_41619_() || right.m_41720_() != ModItems.MODIFIER_REROLL.get()) return;

        CompoundTag tag = left.m_41783_();
        // Only a stack that already carries itemModifier produces output. A null tag or a missing
        // key leaves the event without output.
        if (tag != null && tag.m_128441_("itemModifier")) {
            ItemStack output = left.m_41777_();
            CompoundTag outputTag = output.m_41784_();
            // The itemModifier key is removed and rollModifier is set to default on the output
            // stack, not on the left input.
            outputTag.m_128473_("itemModifier");
            outputTag.m_128359_("rollModifier", "default"); // 使用安全值

            event.setOutput(output);
            event.setCost(1);
            event.setMaterialCost(1);
        }
    }
}
