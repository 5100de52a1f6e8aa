// Stand-in for Minecraft (client): the zombie renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieRenderer extends LivingEntityRenderer<Zombie, HumanoidModel<Zombie>> {
    /**
     * No layers are added, so rendering a zombie records nothing.
     */
    public ZombieRenderer(EntityRendererProvider.Context context) { super(context, new HumanoidModel<>()); }

    @Override
    public ResourceLocation m_5478_(Zombie entity) { return new ResourceLocation("textures/entity/zombie/zombie.png"); }
}
