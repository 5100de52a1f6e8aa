// Stand-in for Epic Fight: the patch of a player on the client (another player's, or as LocalPlayerPatch this client's own).
package yesman.epicfight.client.world.capabilites.entitypatch.player;

import net.minecraft.world.entity.player.Player;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class AbstractClientPlayerPatch<T extends Player> extends PlayerPatch<T> {
}
