// Stand-in for Minecraft (client): the player renderer of one skin model.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer extends LivingEntityRenderer<Player, HumanoidModel<Player>> {
    public PlayerRenderer(EntityRendererProvider.Context context) { super(context, new HumanoidModel<>()); }

    /**
     * Every player gets the wide Steve texture, not their own skin.
     */
    @Override
    public ResourceLocation m_5478_(Player entity) { return new ResourceLocation("textures/entity/player/wide/steve.png"); }
}
