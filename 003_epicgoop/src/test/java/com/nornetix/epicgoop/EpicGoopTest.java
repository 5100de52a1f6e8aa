/*
 * Runs the mod against a live integrated server: one test edits and reloads the client config, the
 * others hurt spawned mobs and check the goop emission each hit records. hurt() requires exactly
 * one new GoopEmitterRegistry.emitted() entry per hit and returns it; because that list keeps
 * growing across tests that share SERVER, it indexes from the size taken before the hit rather
 * than from zero.
 */
package com.nornetix.epicgoop;

import absolutelyaya.goop.api.emitter.GoopEmitterRegistry;
import com.nornetix.epicgoop.config.ModConfigs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.joml.Vector4f;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class EpicGoopTest {
    /**
     * Started once, when the class initializes, and shared by every test here.
     */
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();
    /** Weapons of Minecraft's lycanth and Bosses' Rise's yeti, which the goop groups name by id. */
    @SuppressWarnings("unchecked")
    static final EntityType<Mob> LYCANTH = (EntityType<Mob>) BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("wom", "lycanth")),
            YETI = (EntityType<Mob>) BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("block_factorys_bosses", "yeti"));

    @Test
    void clientConfigIsWrittenWithBothFlagsAndReadBackWhenEdited() throws Exception {
        Path file = ModLoader.configDir().resolve("epicgoop-client.toml");
        String written = Files.readString(file);
        assertTrue(written.contains("particlesVisible = true"), written);
        assertTrue(written.contains("dropVisible = true"), written);
        assertTrue(ModConfigs.PARTICLES_VISIBLE.get());

        // Only particlesVisible is flipped on disk; after every client config is reloaded from the
        // directory, dropVisible must still read true.
        Files.writeString(file, written.replace("particlesVisible = true", "particlesVisible = false"));
        try {
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, ModLoader.configDir());
            assertFalse(ModConfigs.PARTICLES_VISIBLE.get());
            assertTrue(ModConfigs.DROP_VISIBLE.get());
        } finally {
            Files.writeString(file, written);
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, ModLoader.configDir());
        }
    }

    @Test
    void listedTypesGetTheirGroupColour() {
        ServerLevel level = SERVER.m_129783_();
        DamageSource hit = level.m_269111_().m_269425_();
        // The joined entity and the next four types share one expected colour, and the four types
        // after them share the other; damage 1 only has to register as a hit.
        assertEquals(0x940904, hurt(SERVER.m_6846_().join("Steve", false), hit, 1).color());
        for (EntityType<Mob> type : List.of(EntityType.f_20492_, EntityType.f_20501_, LYCANTH, YETI)) {
            assertEquals(0x940904, hurt(spawn(type, level, 0, 64, 0), hit, 1).color(), type.toString());
        }
        for (EntityType<Mob> type : List.of(EntityType.f_20513_, EntityType.f_20493_, EntityType.f_20479_, EntityType.f_20458_)) {
            assertEquals(0x6B0804, hurt(spawn(type, level, 0, 64, 0), hit, 1).color(), type.toString());
        }
    }

    @Test
    void aHitFromAPositionSplashesAwayFromItScaledByDamage() {
        ServerLevel level = SERVER.m_129783_();
        // The attacker stands at (3,60,0) and each mob at (0,64,0), so the offset away from the
        // attacker is (-3,4,0), which is (-0.6,0.8,0) as a unit vector.
        Mob zombie = spawn(EntityType.f_20501_, level, 3, 60, 0);
        for (EntityType<Mob> type : List.of(EntityType.f_20492_, EntityType.f_20513_)) {
            Mob mob = spawn(type, level, 0, 64, 0);

            GoopEmitterRegistry.Emission strong = hurt(mob, level.m_269111_().m_269333_(zombie), 24);
            // At damage 24, x is the unit -0.6, y is 0.8×1.2 = 0.96, z stays 0 and the size is
            // 0.8.
            assertVector(-0.6f, 0.96f, 0f, 0.8f, strong.velocity());
            assertEquals(10, strong.count());
            assertEquals(0.7f, strong.viscosity(), 1e-6);

            GoopEmitterRegistry.Emission weak = hurt(mob, level.m_269111_().m_269333_(zombie), 1);
            // Damage 1 expects 0.2 times the strong vector: -0.6×0.2 = -0.12 and 0.96×0.2 = 0.192.
            assertVector(-0.12f, 0.192f, 0f, 0.1f, weak.velocity());
            assertEquals(2, weak.count());
            assertEquals(0.2f, weak.viscosity(), 1e-6);

            // Damage 7 must land between the other two hits, with count 4 and viscosity 0.28.
            GoopEmitterRegistry.Emission middle = hurt(mob, level.m_269111_().m_269333_(zombie), 7);
            assertEquals(4, middle.count());
            assertEquals(0.28f, middle.viscosity(), 1e-6);
        }
    }

    @Test
    void aHitWithoutPositionSplashesRandomlyAndANonPhysicalOneDropsNothing() {
        ServerLevel level = SERVER.m_129783_();
        for (EntityType<Mob> type : List.of(EntityType.f_20513_, EntityType.f_20492_)) {
            // With no position to splash away from, x and z must fall in [-0.5, 0.5) and y in [0,
            // 0.5), with the size fixed at 0.5; an emission is still recorded, with a count of 0.
            GoopEmitterRegistry.Emission magic = hurt(spawn(type, level, 10, 64, 10), level.m_269111_().m_269425_(), 10);
            Vector4f v = magic.velocity();
            assertTrue(v.x >= -0.5f && v.x < 0.5f && v.z >= -0.5f && v.z < 0.5f && v.y >= 0 && v.y < 0.5f, v.toString());
            assertEquals(0.5f, v.w);
            assertEquals(0, magic.count());
            assertEquals(0.4f, magic.viscosity(), 1e-6);
        }
    }

    private static Mob spawn(EntityType<Mob> type, ServerLevel level, double x, double y, double z) {
        Mob mob = type.m_20615_(level);
        mob.m_6034_(x, y, z);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * Fails unless m_6469_ returns true and the hit adds exactly one emission, so an emission from
     * another entity can't be mistaken for this one's.
     */
    private static GoopEmitterRegistry.Emission hurt(LivingEntity mob, DamageSource source, float amount) {
        mob.m_21153_(mob.m_21233_());
        int before = GoopEmitterRegistry.emitted().size();
        assertTrue(mob.m_6469_(source, amount));
        assertEquals(before + 1, GoopEmitterRegistry.emitted().size());
        return GoopEmitterRegistry.emitted().get(before);
    }

    private static void assertVector(float x, float y, float z, float w, Vector4f actual) {
        assertEquals(x, actual.x, 1e-5, "x");
        assertEquals(y, actual.y, 1e-5, "y");
        assertEquals(z, actual.z, 1e-5, "z");
        assertEquals(w, actual.w, 1e-5, "size");
    }
}
