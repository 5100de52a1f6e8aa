// Stand-in for Forge (host): the registries Forge names.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;

/**
 * Each field wraps the vanilla built-in registry itself, whereas Forge backs these fields with its
 * own registries kept in step with the vanilla ones.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>(BuiltInRegistries.f_256894_);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new IForgeRegistry<>(BuiltInRegistries.f_256974_);
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(BuiltInRegistries.f_256975_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>(BuiltInRegistries.f_256780_);
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(BuiltInRegistries.f_257033_);
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<>(BuiltInRegistries.f_256876_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new IForgeRegistry<>(BuiltInRegistries.f_257049_);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new IForgeRegistry<>(BuiltInRegistries.f_257034_);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new IForgeRegistry<>(BuiltInRegistries.f_256769_);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new IForgeRegistry<>(BuiltInRegistries.f_256951_);
}
