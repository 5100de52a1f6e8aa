// Stand-in for Minecraft (host): an item and its properties.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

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

    /** getMaxStackSize. */
    public int m_41459_() { return maxStackSize; }

    /** getMaxDamage. */
    public int m_41462_() { return maxDamage; }

    public Rarity getRarity() { return rarity; }

    /** use: a plain item does nothing. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    /** releaseUsing: a plain item does nothing. */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}

    /** getUseDuration. */
    public int m_8105_(ItemStack stack) { return 0; }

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

        /** defaultDurability. */
        public Properties m_41499_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        /** durability. */
        public Properties m_41503_(int damage) {
            return m_41499_(damage);
        }

        /** rarity. */
        public Properties m_41497_(Rarity value) {
            rarity = value;
            return this;
        }
    }
}
