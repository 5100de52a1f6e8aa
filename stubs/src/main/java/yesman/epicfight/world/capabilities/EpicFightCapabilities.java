// Stand-in for Epic Fight: the patch of an entity; every player has one, other entities none.
package yesman.epicfight.world.capabilities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

import java.util.Map;
import java.util.WeakHashMap;

public class EpicFightCapabilities {
    private static final Map<Entity, EntityPatch<?>> PATCHES = new WeakHashMap<>();

    /** The entity's patch when it is of the type asked for, else null. */
    public static <T extends EntityPatch> T getEntityPatch(Entity entity, Class<T> type) {
        if (entity == null) return null;
        EntityPatch<?> patch;
        synchronized (PATCHES) {
            patch = PATCHES.computeIfAbsent(entity, e -> e instanceof Player p ? new PlayerPatch<>(p) : null);
        }
        return type.isInstance(patch) ? type.cast(patch) : null;
    }
}
