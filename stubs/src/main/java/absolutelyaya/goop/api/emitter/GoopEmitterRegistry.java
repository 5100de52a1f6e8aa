// Stand-in for the Goop mod: emitters by entity type, and the goop emitted so far.
package absolutelyaya.goop.api.emitter;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Vector4f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoopEmitterRegistry {
    /** One emission: colour, velocity (x, y, z) with size (w), particle count, viscosity. */
    public record Emission(LivingEntity entity, int color, Vector4f velocity, int count, float viscosity) {}

    private static final Map<EntityType<?>, DamageGoopEmitter> EMITTERS = new HashMap<>();
    private static final List<Emission> EMITTED = Collections.synchronizedList(new ArrayList<>());

    /** Registers the emitter for the type; a type that is not registered (null) gets none. */
    public static void registerEmitter(EntityType<?> type, DamageGoopEmitter emitter) {
        if (type != null) EMITTERS.put(type, emitter);
    }

    public static DamageGoopEmitter getEmitter(EntityType<?> type) {
        return EMITTERS.get(type);
    }

    /** What was emitted, oldest first. */
    public static List<Emission> emitted() {
        return EMITTED;
    }
}
