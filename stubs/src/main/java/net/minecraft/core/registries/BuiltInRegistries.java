// Stand-in for Minecraft (host): the built-in registries, in the order their RegisterEvents fire.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BuiltInRegistries {
    public static final Registry<SoundEvent> f_256894_ = new Registry<>(Registries.f_256840_);
    public static final Registry<MobEffect> f_256974_ = new Registry<>(Registries.f_256929_);
    /**
     * Plain registries with no default entry; Minecraft's block and item registries default to
     * air.
     */
    public static final Registry<Block> f_256975_ = new Registry<>(Registries.f_256747_);
    public static final Registry<Enchantment> f_256876_ = new Registry<>(Registries.f_256762_);
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>(Registries.f_256939_);
    public static final Registry<Item> f_257033_ = new Registry<>(Registries.f_256913_);
    public static final Registry<ParticleType<?>> f_257034_ = new Registry<>(Registries.f_256890_);
    public static final Registry<BlockEntityType<?>> f_257049_ = new Registry<>(Registries.f_256922_);
    public static final Registry<RecipeSerializer<?>> f_256769_ = new Registry<>(Registries.f_256764_);
    public static final Registry<Attribute> f_256951_ = new Registry<>(Registries.f_256728_);
    public static final Registry<CreativeModeTab> f_279662_ = new Registry<>(Registries.f_279569_);

    static {
        // Filled from this static block and never frozen; Minecraft fills its registries in its
        // own bootstrap, then freezes them.
        EntityType.bootstrap();
        Blocks.bootstrap();
        Items.bootstrap();
        CreativeModeTabs.bootstrap();
    }

    /** Touches this class so the registries exist. */
    public static void bootstrap() {}
}
