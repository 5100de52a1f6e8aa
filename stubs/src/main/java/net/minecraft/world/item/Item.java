// Stand-in for Minecraft (host): an item and its properties.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import java.util.List;
import java.util.Map;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    private final Rarity rarity;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
    }

    @Override
    public Item m_5456_() { return this; }

    /** isEnchantable: a single item that wears out. */
    public boolean m_8120_(ItemStack stack) { return maxStackSize == 1 && maxDamage > 0; }

    /** isEdible. */
    public boolean m_41472_() { return false; }

    /** getDefaultInstance. */
    public ItemStack m_7968_() { return new ItemStack(this); }

    /** getMaxDamage. */
    public int m_41462_() { return maxDamage; }

    public Rarity getRarity() { return rarity; }

    /** use: food is eaten (its use starts); a plain item is only held. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!m_41472_()) return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    /** useOn: a plain item does nothing on a block. */
    public InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext context) { return InteractionResult.PASS; }

    /** interactLivingEntity. */
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }

    /** finishUsingItem. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }

    /** getUseDuration: 32 ticks to eat food, none for a plain item. */
    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; }

    /** onUseTick: a plain item does nothing while in use. */
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int timeLeft) {}

    /** getUseAnimation. */
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    /** appendHoverText. */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    /** isFoil. */
    public boolean m_5812_(ItemStack stack) { return false; }

    /** getName. */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }

    /** getDescriptionId of a stack: the item's. */
    public String m_5671_(ItemStack stack) { return m_5524_(); }

    /** getDescriptionId: item.<namespace>.<path>. */
    public String m_5524_() {
        Object id = BuiltInRegistries.f_257033_.m_7981_(this);
        return "item." + String.valueOf(id).replace(':', '.');
    }

    /** releaseUsing: a plain item does nothing. */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    /** Forge: the entity stops using the stack, however its use ends; a plain item does nothing. */
    public void onStopUsing(ItemStack stack, LivingEntity entity, int count) {}

    /** getDefaultAttributeModifiers: a plain item gives none. */
    public Map<Attribute, List<AttributeModifier>> m_7167_(EquipmentSlot slot) { return Map.of(); }

    @Override
    public String toString() {
        Object id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;

        /** stacksTo. */
        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        /** defaultDurability: unless a durability is set already. */
        public Properties m_41499_(int damage) {
            return maxDamage == 0 ? m_41503_(damage) : this;
        }

        /** durability. */
        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        /** fireResistant. */
        public Properties m_41486_() { return this; }

        /** rarity. */
        public Properties m_41497_(Rarity value) {
            rarity = value;
            return this;
        }
    }
}
