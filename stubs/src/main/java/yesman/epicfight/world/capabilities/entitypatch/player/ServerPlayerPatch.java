// Stand-in for Epic Fight: the patch of a player on the server.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.server.level.ServerPlayer;

public class ServerPlayerPatch extends PlayerPatch<ServerPlayer> {
    private int hurtCount;

    /** One more hurt counted. */
    public void countHurtTime(float damage) { hurtCount++; }
}
