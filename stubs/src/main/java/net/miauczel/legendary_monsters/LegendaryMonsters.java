// Stand-in for Legendary Monsters: the mod's start: the Possessed Paladin's sword, whose ability is used for a while.
package net.miauczel.legendary_monsters;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;

@Mod("legendary_monsters")
public class LegendaryMonsters {
    public LegendaryMonsters() {
        Registry.m_122961_(BuiltInRegistries.f_257033_, "legendary_monsters:possessed_paladin_sword", new Item(new Item.Properties().m_41487_(1)) {
            @Override
            public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return ItemUtils.m_150959_(level, player, hand); }

            @Override
            public int m_8105_(ItemStack stack) { return 30; }
        });
    }
}
