/*
 * Client-only mod-bus setup that gives the chaos knight a zombie renderer with its own texture and
 * sets the summoning block's renderer. It also registers particle providers, including a
 * position-filtered cherry particle, and attaches the clockwork wings layer to both player skin
 * renderers.
 */
package com.nornetix.fight_more.events;

import com.nornetix.fight_more.blockentity.ModBlockEntities;
import com.nornetix.fight_more.blockentity.SummoningBlockRenderer;
import com.nornetix.fight_more.client.layer.ClockworkWingsRenderLayer;
import com.nornetix.fight_more.client.particle.CustomCherryParticle;
import com.nornetix.fight_more.client.particle.SharpCutParticle2;
import com.nornetix.fight_more.entity.ModEntities;
import com.nornetix.fight_more.particle.FMparticles;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.jetbrains.annotations.NotNull;

import reascer.wom.client.particle.SharpCutParticle;
import reascer.wom.client.particle.SharpSlashParticle;
import reascer.wom.particle.WOMParticles;

@Mod.EventBusSubscriber(modid = "fight_more", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // An anonymous ZombieRenderer subclass keeps the zombie rendering and only returns the
        // fight_more chaos_knight.png texture, whatever the entity's state.
        EntityRenderers.m_174036_(ModEntities.CHAOS_KNIGHT.get(), context -> new ZombieRenderer(context) {
            @Override
            public @NotNull ResourceLocation m_5478_(@NotNull Zombie pEntity) {
                return ResourceLocation.fromNamespaceAndPath("fight_more", "textures/entity/chaos_knight.png") ;
            }
        });
        BlockEntityRenderers.m_173590_(ModBlockEntities.SUMMONING_BLOCK_ENTITY.get(), SummoningBlockRenderer::new);
    }
    /**
     * LOWEST priority makes this listener run after listeners of higher priority, including any
     * that register providers for the same Wom particle types.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onParticleRegistry(RegisterParticleProvidersEvent event) {
        // The two Wom particle types get providers here too, while this mod's own sharp cut type
        // uses SharpCutParticle2.
        event.registerSpriteSet(WOMParticles.SHARPCUT_CUT.get(), SharpCutParticle.Provider::new);
        event.registerSpecial(WOMParticles.SHARPCUT_SLASH.get(), new SharpSlashParticle.Provider());
        event.registerSpriteSet(FMparticles.SHARPCUT_CUT.get(), SharpCutParticle2.Provider::new);
        // Returning null from this provider spawns no particle, which is how cherry particles are
        // filtered by position.
        event.registerSpriteSet(FMparticles.CUSTOM_CHERRY.get(), sprite -> (type, level, x, y, z, dx, dy, dz) -> {
            // Excludes an open square around x = 0, z = 0 with half-width 22. For example, x = 10,
            // z = -5 gives no particle, while x = 30 passes this check at any z.
            if (Math.abs(x) < 22 && Math.abs(z) < 22) {
                // 如果在这个区域内，直接返回 null，不生成粒子
                return null;
            }

            // Only heights from 66 to 89 inclusive keep the particle; for example, y = 65.5 or y =
            // 90 is dropped.
            if (y < 66 || y > 89) {
                return null;
            }
            return new CustomCherryParticle(level, x, y, z, dx, dy, dz, sprite);
        });
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // 为默认模型(宽)添加图层
        addWingsLayerToPlayer(event, "default");

        // 为细手臂模型(窄)添加图层
        addWingsLayerToPlayer(event, "slim");
    }

    /**
     * The unchecked warning comes from building the generic wings layer around the renderer.
     */
    @SuppressWarnings("unchecked")
    private static void addWingsLayerToPlayer(EntityRenderersEvent.AddLayers event, String skinType) {
        try {
            // The skin names used are default and slim; a null renderer or any exception just
            // skips that skin.
            PlayerRenderer renderer = event.getSkin(skinType);
            if (renderer != null) {
                renderer.m_115326_(new ClockworkWingsRenderLayer<>(renderer));
            }
        } catch (Exception e) {
            // 有些皮肤类型可能不存在，忽略异常
        }
    }

}
