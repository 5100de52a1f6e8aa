/*
 * Registers the mod's summoning altar blocks through one Forge DeferredRegister under the
 * "fight_more" namespace. Eight entries build a SummoningBlock, each from a vanilla item, a
 * namespace string, a path string and a Chinese message saying that item is needed to summon. One
 * entry builds a UniversalSummoningBlock from properties alone. All nine use an identical property
 * chain. The suppliers run only after register has attached BLOCKS to the mod event bus and Forge
 * performs block registration, so the RegistryObject fields cannot be resolved before then.
 */
package com.nornetix.fight_more.item;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    
    /**
     * Gathers the suppliers below. The "fight_more" namespace gives ids such as
     * "fight_more:guardian_summoning_block".
     */
    public static final DeferredRegister<Block> BLOCKS = 
        DeferredRegister.create(ForgeRegistries.BLOCKS, "fight_more");

    /**
     * Every altar in this class repeats this exact property chain, so changing one value means
     * editing all nine. The function passed to m_60953_ returns 7 for every block state.
     */
    public static final RegistryObject<Block> GUARDIAN_SUMMONING_BLOCK = BLOCKS.register("guardian_summoning_block",
        () -> new SummoningBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3600000.0F)
                .m_60999_()
                .m_222994_()
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> 7)
                .m_155956_(3600000.0F),
            Items.f_42747_,
            "corundumguardian",
            "corundum_guardian",
            "需要不死图腾才能召唤！"
        )
    );

    /**
     * Same shape as the guardian altar, with its own item, the strings "infinitygolem" and
     * "infinity_golem", and a message asking for an eye of ender.
     */
    public static final RegistryObject<Block> GOLEM_SUMMONING_BLOCK = BLOCKS.register("golem_summoning_block",
        () -> new SummoningBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3600000.0F)
                .m_60999_()
                .m_222994_()
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> 7)
                .m_155956_(3600000.0F),
            Items.f_42545_,
            "infinitygolem",
            "infinity_golem",
            "需要末影之眼才能召唤！"
        )
    );

    /**
     * Here the namespace string "wom" is paired with the path string "evil_skeleton", and the
     * message asks for a wither skeleton skull.
     */
    public static final RegistryObject<Block> EVIL_SUMMONING_BLOCK = BLOCKS.register("evil_summoning_block",
        () -> new SummoningBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3600000.0F)
                .m_60999_()
                .m_222994_()
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> 7)
                .m_155956_(3600000.0F),
            Items.f_42679_,
            "wom",
            "evil_skeleton",
            "需要凋灵骷髅头才能召唤！"
        )
    );

    /**
     * Four altars, this one and the rhyza, ice and rock ones, share the "monsterexpansion"
     * namespace string. They differ only in item, path string and message.
     */
    public static final RegistryObject<Block> SKRYTHE_SUMMONING_BLOCK = BLOCKS.register("skrythe_summoning_block",
        () -> new SummoningBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3600000.0F)
                .m_60999_()
                .m_222994_()
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> 7)
                .m_155956_(3600000.0F),
            Items.f_42415_,
            "monsterexpansion",
            "skrythe",
            "需要钻石才能召唤！"
        )
    );

    public static final RegistryObject<Block> RHYZA_SUMMONING_BLOCK = BLOCKS.register("rhyza_summoning_block",
        () -> new SummoningBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3600000.0F)
                .m_60999_()
                .m_222994_()
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> 7)
                .m_155956_(3600000.0F),
            Items.f_42500_,
            "monsterexpansion",
            "rhyza",
            "需要骨头才能召唤！"
        )
    );

    public static final RegistryObject<Block> ICE_SUMMONING_BLOCK = BLOCKS.register("ice_summoning_block",
        () -> new SummoningBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3600000.0F)
                .m_60999_()
                .m_222994_()
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> 7)
                .m_155956_(3600000.0F),
            Items.f_42363_,
            "monsterexpansion",
            "leivekilth",
            "需要蓝冰才能召唤！"
        )
    );

    /**
     * The one altar using "nightfall_invade" as its namespace string. Its message asks for blaze
     * powder.
     */
    public static final RegistryObject<Block> LAVA_SUMMONING_BLOCK = BLOCKS.register("lava_summoning_block",
        () -> new SummoningBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3600000.0F)
                .m_60999_()
                .m_222994_()
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> 7)
                .m_155956_(3600000.0F),
            Items.f_42593_,
            "nightfall_invade",
            "arterius",
            "需要烈焰粉才能召唤！"
        )
    );

    public static final RegistryObject<Block> ROCK_SUMMONING_BLOCK = BLOCKS.register("rock_summoning_block",
        () -> new SummoningBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3600000.0F)
                .m_60999_()
                .m_222994_()
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> 7)
                .m_155956_(3600000.0F),
            Items.f_41857_,
            "monsterexpansion",
            "rakoth",
            "需要雕纹砂岩才能召唤！"
        )
    );

    /**
     * Unlike the eight altars above, this one gets no item, namespace, path or message here. Only
     * the shared properties are passed.
     */
    public static final RegistryObject<Block> UNIVERSAL_SUMMONING_BLOCK = BLOCKS.register("universal_summoning_block",
        () -> new UniversalSummoningBlock(
            BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1.0F, 3600000.0F)
                .m_60999_()
                .m_222994_()
                .m_60918_(SoundType.f_56743_)
                .m_60953_(state -> 7)
                .m_155956_(3600000.0F)
        )
    );

    /**
     * Call once with the mod event bus. Until Forge runs block registration, none of the suppliers
     * above has executed.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
