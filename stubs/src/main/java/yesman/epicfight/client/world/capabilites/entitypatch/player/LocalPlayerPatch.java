// Stand-in for Epic Fight: the patch of this client's player: whether it may move or play an attack animation.
package yesman.epicfight.client.world.capabilites.entitypatch.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import yesman.epicfight.api.client.input.InputManager;
import yesman.epicfight.api.client.input.action.MinecraftInputAction;

public class LocalPlayerPatch extends AbstractClientPlayerPatch<LocalPlayer> {
    private Minecraft minecraft;

    @Override
    public void onConstructed(LocalPlayer player) {
        super.onConstructed(player);
        minecraft = Minecraft.m_91087_();
    }

    /** Moving is blocked while backing off or sneaking. */
    public boolean shouldBlockMoving() {
        return InputManager.isActionActive(MinecraftInputAction.MOVE_BACKWARD) || InputManager.isActionActive(MinecraftInputAction.SNEAK);
    }

    /** An attack animation plays unless the player rides. */
    public boolean canPlayAttackAnimation() { return !minecraft.f_91074_.m_20159_(); }
}
