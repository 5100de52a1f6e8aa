/*
 * Drives the mod's items and blocks on a shared integrated server through their use, tooltip and
 * name methods. The items and blocks covered are the dimension teleporter, the entity spawner, the
 * universal and fixed summoning altars, the magic potions, the pet whistle and the gem tooltip.
 * join adds a non-operator with login messages cleared. hold puts a new stack in the main hand and
 * returns it so tests can read its count and tag. at finds entities of one type at a block's
 * centre, and use calls a block's use method directly. Each test works at its own coordinates,
 * such as 300, 1000 or 2000, so their entities and blocks don't meet.
 */
package com.nornetix.fight_more.item;

import com.misanthropy.linggango.class_enhancement.ClassEnhancement;
import com.nornetix.fight_more.blockentity.SummoningBlockEntity;
import com.nornetix.fight_more.utils.PetOwnerUtil;
import com.p1nero.invincible.client.InvincibleKeyMappings;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class FightMoreItemsTest {
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();
    static final ServerLevel FLAT = SERVER.m_129880_(DimensionTeleportItem.FLAT_DIM);

    /**
     * Clearing messages lets tests read index 0 or the last message as a reply to their own
     * action.
     */
    static ServerPlayer join(String name, double x, double y, double z) {
        ServerPlayer player = SERVER.m_6846_().join(name, false);
        player.getReceivedMessages().clear(); // the notice every player is sent on login
        player.m_6034_(x, y, z);
        return player;
    }

    /**
     * The tests read this returned object's count and tag after each use to see what was consumed
     * or stored.
     */
    static ItemStack hold(Player player, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * Throws on an empty list, so a missing reply fails the test.
     */
    static String last(List<Component> messages) { return messages.get(messages.size() - 1).getString(); }

    static List<Double> where(Entity entity) { return List.of(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()); }

    /**
     * Matches the type's registry id string and the exact block centre offset by dy, e.g. pos
     * (300,68,300) with dy 1 gives (300.5, 69.0, 300.5).
     */
    static List<Entity> at(Level level, String type, BlockPos pos, double dy) {
        return level.getAllEntities().stream().filter(e -> e.m_6095_().toString().equals(type)
                && where(e).equals(List.of(pos.m_123341_() + 0.5, pos.m_123342_() + dy, pos.m_123343_() + 0.5))).toList();
    }

    static InteractionResult use(Level level, BlockPos pos, Player player) {
        BlockState state = level.m_8055_(pos);
        // The hit result passed is null; only the state, level, position, player and hand are
        // given.
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null);
    }

    @Test
    void teleporterHeldFortyTicksGoesToFlatAndBackToTheStoredPlaceOrTheOverworldSpawn() {
        ServerPlayer player = join("Voyager", 10, 64, -5);
        ItemStack stack = hold(player, ModItems.DIMENSION_TELEPORT_ITEM.get(), 1);
        // Use starts a hold that completes on the 40th tick: after 39 the player is still in the
        // starting dimension.
        stack.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        SERVER.tick(39);
        assertEquals(Level.f_46428_, player.m_9236_().m_46472_());
        SERVER.tick(1);
        assertSame(FLAT, player.m_9236_());
        assertEquals(List.of(50.0, 69.0, 0.0), where(player));
        // The origin dimension id is saved on the stack under stored_dimension for the return
        // trip.
        assertEquals("minecraft:overworld", stack.m_41783_().m_128461_("stored_dimension"));

        stack.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        SERVER.tick(40);
        assertSame(SERVER.m_129783_(), player.m_9236_());
        // The player returns to the centre of the stored block: (10, 64, -5) becomes (10.5, 64.0,
        // -4.5).
        assertEquals(List.of(10.5, 64.0, -4.5), where(player));

        player.m_8999_(FLAT, 50, 69, 0, 0, 0);
        // With the tag removed there is no stored place, so the return falls back to the overworld
        // spawn at (0.5, 64.0, 0.5).
        stack.m_41751_(null);
        stack.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        SERVER.tick(40);
        assertSame(SERVER.m_129783_(), player.m_9236_());
        assertEquals(List.of(0.5, 64.0, 0.5), where(player));
    }

    @Test
    void spawnerSneakUseNameTooltipAndGlintFollowTheStoredId() {
        ServerPlayer player = join("Holder", 0, 64, 0);
        ItemStack stack = hold(player, ModItems.ENTITY_SPAWNER_ITEM.get(), 1);
        Item item = stack.m_41720_();
        item.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        // A use without sneaking sends no chat message; only the sneaking uses below report the
        // id.
        assertTrue(player.getReceivedMessages().isEmpty());
        player.m_20260_(true);
        List<String> told = new ArrayList<>(), names = new ArrayList<>(), tooltips = new ArrayList<>();
        // The empty entry leaves the stack unset. The others are an unknown namespace, an extra
        // colon and upper-case letters, and all three count as invalid.
        for (String id : List.of("", "monsterexpansion:rhyza", "nomod:boss", "a:b:c", "Nomod:Boss")) {
            if (!id.isEmpty()) EntitySpawnerItem.setEntityId(stack, id);
            item.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            List<Component> tooltip = new ArrayList<>();
            item.m_7373_(stack, null, tooltip, TooltipFlag.f_256752_);
            // A trailing star marks stacks whose glint method returns true. Every stack with a
            // stored id gets one, invalid or not; the unset one does not.
            names.add(item.m_7626_(stack).getString() + (item.m_5812_(stack) ? " *" : ""));
            tooltips.add(tooltip.get(0).getString());
        }
        player.getReceivedMessages().forEach(m -> told.add(m.getString()));
        // An unset stack yields one message; each set id yields two, the id line and then a valid
        // or invalid line.
        assertEquals(List.of("§c尚未指定任何实体", "§a当前指定的实体: §emonsterexpansion:rhyza", "§a✓ 实体有效",
                "§a当前指定的实体: §enomod:boss", "§c✗ 实体不存在或无效", "§a当前指定的实体: §ea:b:c", "§c✗ 实体不存在或无效",
                "§a当前指定的实体: §eNomod:Boss", "§c✗ 实体不存在或无效"), told);
        assertEquals(List.of("item.fight_more.entity_spawner - §c无效", "item.fight_more.entity_spawner - entity.monsterexpansion.rhyza *",
                "item.fight_more.entity_spawner - §c无效 *", "item.fight_more.entity_spawner - §c无效 *", "item.fight_more.entity_spawner - §c无效 *"), names);
        assertEquals(List.of("§7无指定实体", "§7召唤实体: §eentity.monsterexpansion.rhyza", "§7召唤实体: §c无效", "§7召唤实体: §c无效", "§7召唤实体: §c无效"), tooltips);
    }

    @Test
    void universalAltarTakesTheSpawnerThenSummonsItsBossOncePerConfiguration() {
        // The altar sits in flat at (300,68,300), clear of the other tests' areas.
        BlockPos pos = new BlockPos(300, 68, 300);
        FLAT.m_7731_(pos, ModBlocks.UNIVERSAL_SUMMONING_BLOCK.get().m_49966_(), 3);
        ServerPlayer player = join("Summoner", 300, 69, 303);
        player.m_8999_(FLAT, 300, 69, 303, 0, 0);
        // Two spawners are held so the check below can show use takes exactly one.
        ItemStack spawner = EntitySpawnerItem.setEntityId(hold(player, ModItems.ENTITY_SPAWNER_ITEM.get(), 2), "monsterexpansion:skrythe");
        assertEquals(InteractionResult.SUCCESS, use(FLAT, pos, player));
        assertEquals(1, spawner.m_41613_());
        SummoningBlockEntity altar = (SummoningBlockEntity) FLAT.m_7702_(pos);
        CompoundTag saved = altar.m_187482_();
        // The id is saved split into namespace and path, with a configured flag; reading the tag
        // into a fresh entity restores the two-part id.
        assertEquals(List.of("monsterexpansion", "skrythe", true), List.of(saved.m_128461_("entity_namespace"), saved.m_128461_("entity_path"), saved.m_128471_("configured")));
        SummoningBlockEntity loaded = new SummoningBlockEntity(pos, FLAT.m_8055_(pos));
        loaded.m_142466_(saved);
        assertArrayEquals(new String[]{"monsterexpansion", "skrythe"}, loaded.getEntityId());

        hold(player, Items.f_41852_, 1);
        assertEquals(InteractionResult.SUCCESS, use(FLAT, pos, player));
        // Summoning first strikes a visual-only lightning bolt at the block centre.
        assertTrue(((LightningBolt) at(FLAT, "minecraft:lightning_bolt", pos, 0).get(0)).isVisualOnly());
        SERVER.tick(39);
        // The boss appears one block above the centre on the 40th tick, tagged isFlatBoss.
        assertEquals(List.of(), at(FLAT, "monsterexpansion:skrythe", pos, 1));
        SERVER.tick(1);
        assertTrue(at(FLAT, "monsterexpansion:skrythe", pos, 1).get(0).getPersistentData().m_128471_("isFlatBoss"));
        assertEquals("§c⚔ BOSS已降临！", last(player.getReceivedMessages()));
        // A second use after the summon fails.
        assertEquals(InteractionResult.FAIL, use(FLAT, pos, player));

        // This pass goes through the client's interaction path with a real block hit, so replies
        // arrive as action-bar messages to the host player.
        Minecraft client = Minecraft.m_91087_();
        ServerPlayer local = SERVER.m_6846_().m_11259_(client.f_91074_.m_20148_());
        SERVER.m_129783_().m_7731_(pos, ModBlocks.UNIVERSAL_SUMMONING_BLOCK.get().m_49966_(), 3);
        List<String> told = new ArrayList<>();
        for (String id : List.of("", "a:b:c", "nomod:boss", "Nomod:Boss", "monsterexpansion:skrythe")) {
            if (id.isEmpty()) hold(local, Items.f_41852_, 1); else EntitySpawnerItem.setEntityId(hold(local, ModItems.ENTITY_SPAWNER_ITEM.get(), 1), id);
            SERVER.tick(1);
            client.f_91072_.m_233732_(client.f_91074_, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false));
            told.add(last(client.f_91074_.getActionBarMessages()));
        }
        // "a:b:c" gets the no-entity-set reply rather than the invalid-ID one, while the other two
        // bad ids are echoed back.
        assertEquals(List.of("§c请先使用BOSS召唤物右键此方块进行配置！", "§c物品中没有设置要召唤的实体！", "§c无效的实体ID: nomod:boss",
                "§c无效的实体ID: Nomod:Boss", "§a已配置召唤实体: entity.monsterexpansion.skrythe"), told);
        assertTrue(((SummoningBlockEntity) SERVER.m_129783_().m_7702_(pos)).isConfigured());
    }

    /**
     * One fixed altar: its block, the item it accepts and the entity id of the boss it summons.
     */
    record Altar(RegistryObject<Block> block, Item item, String boss) {}

    @Test
    void bossAltarsTakeTheirItemSummonTheirBossAndComeBackOnceItIsGone() {
        // Eight altars placed 4 blocks apart along x from 1000.
        List<Altar> altars = List.of(new Altar(ModBlocks.GUARDIAN_SUMMONING_BLOCK, Items.f_42747_, "corundumguardian:corundum_guardian"),
                new Altar(ModBlocks.GOLEM_SUMMONING_BLOCK, Items.f_42545_, "infinitygolem:infinity_golem"),
                new Altar(ModBlocks.EVIL_SUMMONING_BLOCK, Items.f_42679_, "wom:evil_skeleton"),
                new Altar(ModBlocks.SKRYTHE_SUMMONING_BLOCK, Items.f_42415_, "monsterexpansion:skrythe"),
                new Altar(ModBlocks.RHYZA_SUMMONING_BLOCK, Items.f_42500_, "monsterexpansion:rhyza"),
                new Altar(ModBlocks.ICE_SUMMONING_BLOCK, Items.f_42363_, "monsterexpansion:leivekilth"),
                new Altar(ModBlocks.LAVA_SUMMONING_BLOCK, Items.f_42593_, "nightfall_invade:arterius"),
                new Altar(ModBlocks.ROCK_SUMMONING_BLOCK, Items.f_41857_, "monsterexpansion:rakoth"));
        ServerLevel level = SERVER.m_129783_();
        ServerPlayer player = join("Challenger", 1000, 64, 1000);
        BlockPos water = new BlockPos(1030, 63, 1000);
        level.m_7731_(water, Blocks.f_49990_.m_49966_(), 3);
        for (int i = 0; i < altars.size(); i++) {
            BlockPos pos = new BlockPos(1000 + 4 * i, 64, 1000);
            level.m_7731_(pos, altars.get(i).block.get().m_49966_(), 3);
            // The wrong item is f_42500_ unless that is the altar's own item, in which case
            // f_42415_ is used, so it never matches.
            hold(player, Items.f_42500_ == altars.get(i).item ? Items.f_42415_ : Items.f_42500_, 1);
            assertEquals(InteractionResult.FAIL, use(level, pos, player));
            assertFalse(level.m_8055_(pos).m_61143_(SummoningBlock.ACTIVATED));
            ItemStack offering = hold(player, altars.get(i).item, 2);
            assertEquals(InteractionResult.SUCCESS, use(level, pos, player));
            // A right offering activates the block, takes one of the two items and strikes one
            // bolt at the altar.
            assertEquals(List.of(true, 1, 1), List.of(level.m_8055_(pos).m_61143_(SummoningBlock.ACTIVATED), offering.m_41613_(),
                    at(level, "minecraft:lightning_bolt", pos, 0).size()));
        }
        SERVER.tick(40);
        // Forty ticks in, the water block placed earlier has become f_50126_.
        assertSame(Blocks.f_50126_, level.m_8055_(water).m_60734_());
        SERVER.tick(20);
        for (int i = 0; i < altars.size(); i++) {
            BlockPos pos = new BlockPos(1000 + 4 * i, 64, 1000);
            assertTrue(level.m_8055_(pos).m_61143_(SummoningBlock.ACTIVATED), altars.get(i).boss);
            // Removing each boss should let its altar reset; after 60 ticks every altar is still
            // active until this happens.
            at(level, altars.get(i).boss, pos, 1).forEach(Entity::m_146870_);
        }
        SERVER.tick(100);
        for (int i = 0; i < altars.size(); i++) {
            // One hundred ticks after the bosses are gone, every altar is inactive again.
            assertFalse(level.m_8055_(new BlockPos(1000 + 4 * i, 64, 1000)).m_61143_(SummoningBlock.ACTIVATED), altars.get(i).boss);
        }

        // An altar whose boss's mod is absent takes its item, summons nothing and comes back at its next check.
        BlockPos absent = new BlockPos(1040, 64, 1000);
        level.m_7731_(absent, new SummoningBlock(BlockBehaviour.Properties.m_284310_(), Items.f_42415_, "nomod", "boss", "").m_49966_(), 3);
        hold(player, Items.f_42415_, 1);
        assertEquals(InteractionResult.SUCCESS, use(level, absent, player));
        assertTrue(level.m_8055_(absent).m_61143_(SummoningBlock.ACTIVATED));
        SERVER.tick(20);
        // With no boss to wait for, the absent-mod altar is inactive again within 20 ticks.
        assertFalse(level.m_8055_(absent).m_61143_(SummoningBlock.ACTIVATED));
    }

    @Test
    void magicPotionsHealAHealerAndHalfAsMuchToPlayersWithinFiveBlocksAndRefuseOthers() {
        ServerPlayer healer = join("Medic", 2000, 64, 2000), near = join("Near", 2003, 64, 2000), far = join("Far", 2008, 64, 2000);
        // Only Medic is registered with the healer class, which the potions require.
        ClassEnhancement.ClassSavedData.get(SERVER.m_129783_()).playerClasses.put(healer.m_20148_(), "healer");
        for (RegistryObject<Item> potion : List.of(ModItems.MAGIC_POTION, ModItems.STRONG_MAGIC_POTION)) {
            // Everyone starts each round at 2 health so the gains can be read exactly.
            List.of(healer, near, far).forEach(p -> p.m_21153_(2));
            ItemStack stack = hold(healer, potion.get(), 1);
            stack.m_41720_().m_7203_(healer.m_9236_(), healer, InteractionHand.MAIN_HAND);
            // The second use is blocked by the 200-tick cooldown, so healing is applied once.
            stack.m_41720_().m_7203_(healer.m_9236_(), healer, InteractionHand.MAIN_HAND);
            float heal = potion == ModItems.MAGIC_POTION ? 8 : 12;
            // Medic gains the full amount and Near, 3 blocks away, gains half. Far, 8 blocks away
            // and beyond five, stays at 2. For the basic potion that is 10, 6 and 2.
            assertEquals(List.of(2 + heal, 2 + heal / 2, 2.0F, 200), List.of(healer.m_21223_(), near.m_21223_(), far.m_21223_(),
                    healer.m_36335_().remaining(potion.get())));
            hold(near, potion.get(), 1).m_41720_().m_7203_(near.m_9236_(), near, InteractionHand.MAIN_HAND);
            assertEquals("§c无法使用职业专属物品！", last(near.getActionBarMessages()));
            // A non-healer gets the refusal and no extra health.
            assertEquals(2 + heal / 2, near.m_21223_());
        }
    }

    @Test
    void petWhistleTogglesOwnerDamageOnOwnPetsOnly() {
        ServerPlayer owner = join("Owner", 0, 64, 0), other = join("Other", 0, 64, 0);
        // The pet belongs to Owner through PetOwnerUtil.
        Mob pet = EntityType.f_20492_.m_20615_(SERVER.m_129783_());
        PetOwnerUtil.setOwner(pet, owner.m_20148_());
        Item whistle = ModItems.PET_WHISTLE.get();
        List<Boolean> flags = new ArrayList<>();
        for (Player user : List.of(owner, owner, other)) {
            hold(user, whistle, 1);
            user.m_36157_(pet, InteractionHand.MAIN_HAND);
            flags.add(pet.getPersistentData().m_128471_(PetOwnerUtil.OWNER_DAMAGEABLE_KEY));
        }
        // Owner's two uses switch the flag on, then off; Other's use leaves it off.
        assertEquals(List.of(true, false, false), flags);
        assertEquals(List.of("§a已允许你伤害该宠物", "§e已禁止你伤害该宠物"), owner.getActionBarMessages().stream().map(Component::getString).toList());
        assertEquals("§c这个实体不是你的宠物！", last(other.getActionBarMessages()));
    }

    @Test
    void gemTooltipShowsTheHeaderTheKeyPromptsWithTheirBindingsAndBothDescriptions() {
        List<Component> tooltip = new ArrayList<>();
        ModItems.GEMS_FIRE.get().m_7373_(new ItemStack(ModItems.GEMS_FIRE.get()), null, tooltip, TooltipFlag.f_256752_);
        // The tooltip order is the header, then a key prompt and description for key 3, then for
        // key 4.
        assertEquals(List.of("tooltip.fight_more.gemanv", "tooltip.fight_more.key3_prompt", "tooltip.fight_more.gems_fire.desc1",
                "tooltip.fight_more.key4_prompt", "tooltip.fight_more.gems_fire.desc2"), tooltip.stream().map(c -> ((MutableComponent) c).getKey()).toList());
        // Each prompt's first argument is the current binding text for its key.
        assertEquals(InvincibleKeyMappings.getTranslatableKey3().getString(), ((Component) ((MutableComponent) tooltip.get(1)).getArgs().get(0)).getString());
        assertEquals(InvincibleKeyMappings.getTranslatableKey4().getString(), ((Component) ((MutableComponent) tooltip.get(3)).getArgs().get(0)).getString());
    }
}
