/*
 * Runs against one integrated server and checks the flat dimension's lifecycle and player hooks.
 * The tests cover the four spawn structures placed on its first load, the respawn point moved on
 * entry and put back on exit, the delayed camera turn, the operator-only /resetflat command, and
 * the cancelling of DelayTaskUtil tasks. SERVER and FLAT are static, so every test shares one
 * world. Checks on structure placements therefore compare against a snapshot taken first, not
 * against fixed counts.
 */
package com.nornetix.fight_more.dimension;

import com.github.leawind.thirdperson.ThirdPerson;
import com.github.leawind.thirdperson.ThirdPersonStatus;
import com.nornetix.fight_more.utils.DelayTaskUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.joml.Vector2d;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.*;

class FlatDimensionTest {
    /**
     * Started once when the class loads; entities and placements left by one test are still
     * present in the next.
     */
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();
    static final ServerLevel FLAT = SERVER.m_129880_(DimensionSpawnHandler.FLAT_DIM);
    /**
     * Expected first placement of spawn structures 1 to 4, in that order: the corners of a square
     * from 0 to -39 on x and z at y 68.
     */
    static final List<BlockPos> CORNERS = List.of(new BlockPos(0, 68, 0), new BlockPos(-39, 68, 0), new BlockPos(-39, 68, -39), new BlockPos(0, 68, -39));

    /** The places each of the four spawn structures was put, in order. */
    static List<List<BlockPos>> placements() {
        // List.copyOf freezes each list, so a snapshot taken before an action stays fixed for the
        // later equality check.
        List<List<BlockPos>> all = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            all.add(List.copyOf(FLAT.m_215082_().m_230359_(new ResourceLocation("fight_more", "my_spawn_structure" + i)).getPlacements()));
        }
        return all;
    }

    /**
     * Index 0 is each structure's first placement; this throws if any structure was never placed.
     */
    static List<BlockPos> firstOfEach() { return placements().stream().map(p -> p.get(0)).toList(); }

    @Test
    void flatIsCreatedFromItsDataAndGetsTheFourStructuresOnlyOnItsFirstLoad() {
        assertNotNull(FLAT);
        assertEquals(CORNERS, firstOfEach());
        assertTrue(ModDimensionData.get(FLAT).hasSpawnedOriginStructure());
        List<List<BlockPos>> before = placements();
        // Posting Load again stands in for a reload; the saved flag is already set, so no new
        // placements may appear.
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(FLAT));
        assertEquals(before, placements());
    }

    @Test
    void enteringFlatMovesTheRespawnThereAndTurnsTheCameraDownLeavingRestoresIt() {
        // Index 0 of the player list is the host player of the integrated server.
        ServerPlayer local = SERVER.m_6846_().m_11314_().get(0);
        local.m_8999_(SERVER.m_129783_(), 0, 64, 0, 0, 0);
        // The camera check below needs third-person mode on; the finally block turns it off so
        // later tests don't run with it.
        ThirdPersonStatus.thirdPerson = true;
        try {
            // A prior respawn in another dimension at (5,70,5), angle 45, so the test can see it
            // restored exactly on exit.
            local.m_9158_(Level.f_46429_, new BlockPos(5, 70, 5), 45.0F, true, false);
            local.m_8999_(FLAT, 0, 70, 0, 0, 0);
            assertEquals(List.of(FLAT.m_46472_(), new BlockPos(0, 70, -20)), List.of(local.m_8963_(), local.m_8961_()));
            // The camera is still not at (90,0) after two ticks but is after the third, so the
            // turn waits three ticks.
            SERVER.tick(2);
            assertNotEquals(new Vector2d(90, 0), ThirdPerson.CAMERA_AGENT.getRotation());
            SERVER.tick(1);
            assertEquals(new Vector2d(90, 0), ThirdPerson.CAMERA_AGENT.getRotation());
            local.m_8999_(SERVER.m_129783_(), 0, 64, 0, 0, 0);
            assertEquals(List.of(Level.f_46429_, new BlockPos(5, 70, 5), 45.0F), List.of(local.m_8963_(), local.m_8961_(), local.m_8962_()));
        } finally {
            ThirdPersonStatus.thirdPerson = false;
        }
        // A player with no prior respawn point ends up with no respawn position after leaving
        // flat.
        ServerPlayer fresh = SERVER.m_6846_().join("Visitor", false);
        fresh.m_8999_(FLAT, 0, 70, 0, 0, 0);
        fresh.m_8999_(SERVER.m_129783_(), 0, 64, 0, 0, 0);
        assertEquals(List.of(Level.f_46428_, false), List.of(fresh.m_8963_(), fresh.m_8961_() != null));
    }

    @Test
    void resetflatDiscardsTheLivingNonPlayersAndPlacesTheStructuresAgainForOperatorsOnly() {
        // The second join argument sets operator status, as the two command results below show.
        ServerPlayer op = SERVER.m_6846_().join("Admin", true), guest = SERVER.m_6846_().join("Outsider", false);
        op.getReceivedMessages().clear(); // the notice every player is sent on login
        guest.getReceivedMessages().clear();
        op.m_8999_(FLAT, 10, 69, 10, 0, 0);
        for (int i = 0; i < 2; i++) {
            Mob mob = EntityType.f_20501_.m_20615_(FLAT);
            mob.m_6034_(i, 69, 5);
            FLAT.m_7967_(mob);
        }
        // This counts every living non-player in flat, including any left by earlier tests,
        // because the reply reports the whole count.
        long living = FLAT.getAllEntities().stream().filter(e -> e instanceof LivingEntity && !(e instanceof Player)).count();
        List<List<BlockPos>> before = placements();
        SERVER.m_129892_().m_230957_(guest.m_20203_(), "/resetflat");
        assertEquals(before, placements());
        // The guest's reply is "Unknown command", not a permission error, and nothing is
        // re-placed.
        assertTrue(guest.getReceivedMessages().get(0).getString().startsWith("Unknown command"));

        SERVER.m_129892_().m_230957_(op.m_20203_(), "/resetflat");
        assertEquals("§a清除" + living + "个实体，结构已重置。", op.getReceivedMessages().get(0).getString());
        assertEquals(List.of(), FLAT.getAllEntities().stream().filter(e -> e instanceof LivingEntity && !(e instanceof Player)).toList());
        assertSame(FLAT, op.m_9236_());
        // Each structure gets exactly one new placement, appended at index before.size(), at its
        // corner again.
        for (int i = 0; i < 4; i++) assertEquals(CORNERS.get(i), placements().get(i).get(before.get(i).size()));
    }

    @Test
    void delayedTasksRunAfterTheirTicksAndAreDroppedOnLogoutDeathOrDimensionChange() {
        List<String> ran = new ArrayList<>();
        // Four endings in order: disconnect, 1000 damage, teleport to flat, and a no-op control.
        List<Consumer<ServerPlayer>> drops = List.of(p -> SERVER.m_6846_().m_11286_(p),
                p -> p.m_6469_(p.m_9236_().m_269111_().m_269425_(), 1000), p -> p.m_8999_(FLAT, 0, 70, 0, 0, 0), p -> {});
        for (int i = 0; i < drops.size(); i++) {
            ServerPlayer player = SERVER.m_6846_().join("Waiter" + i, false);
            // The task is due in 5 ticks; after 4 nothing has run, and the drop action comes just
            // before the fifth tick.
            DelayTaskUtil.delayTask(player, 5, p -> ran.add(p.getScoreboardName()));
            SERVER.tick(4);
            assertEquals(List.of(), ran);
            drops.get(i).accept(player);
            SERVER.tick(1);
        }
        // Only the control player Waiter3 kept its task.
        assertEquals(List.of("Waiter3"), ran);
    }
}
