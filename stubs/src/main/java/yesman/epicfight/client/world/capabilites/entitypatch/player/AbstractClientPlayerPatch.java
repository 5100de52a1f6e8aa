// Stand-in for Epic Fight: the patch of a player on the client.
package yesman.epicfight.client.world.capabilites.entitypatch.player;

import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public abstract class AbstractClientPlayerPatch<T extends Player> extends PlayerPatch<T> {
}
