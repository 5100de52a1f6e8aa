// Stand-in for Epic Fight (client): draws a patched entity's held items, each by the renderer its item
// skin names (assets/<namespace>/item_skins/<item>.json: {"renderer": "<id>"}), else the base renderer.
package yesman.epicfight.client.renderer.patched.layer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.renderer.patched.item.RenderItemBase;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

public class PatchedItemInHandLayer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends EntityModel<E>> {
    private static final Map<Item, RenderItemBase> RENDERERS = new HashMap<>();
    private static final RenderItemBase BASE = new RenderItemBase(null);

    /** Resource reload: the mods name their renderers, then each item skin builds the one it names. */
    public static void reloadItemSkins() {
        Map<ResourceLocation, Function<JsonElement, RenderItemBase>> factories = new HashMap<>();
        ModLoader.get().postEvent(new PatchedRenderersEvent.RegisterItemRenderer(factories));
        RENDERERS.clear();
        for (Path root : ModLoader.get().resourceRoots()) {
            Path assets = root.resolve("assets");
            if (!Files.isDirectory(assets)) continue;
            try (Stream<Path> files = Files.walk(assets)) {
                for (Path file : files.map(assets::relativize).filter(p -> p.getNameCount() == 3 && p.getName(1).toString().equals("item_skins")).toList()) {
                    String name = file.getFileName().toString();
                    Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(file.getName(0).toString(), name.substring(0, name.length() - 5)));
                    JsonElement json = JsonParser.parseString(Files.readString(assets.resolve(file.toString())));
                    Function<JsonElement, RenderItemBase> factory = factories.get(new ResourceLocation(json.getAsJsonObject().get("renderer").getAsString()));
                    if (item != null && factory != null) RENDERERS.put(item, factory.apply(json));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Host side: the renderer of an item. */
    public static RenderItemBase rendererOf(Item item) { return RENDERERS.getOrDefault(item, BASE); }

    public void renderLayer(T entitypatch, E entityliving, RenderLayer<E, M> originalRenderer, PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                            OpenMatrix4f[] poses, float bob, float yRot, float xRot, float partialTicks) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = entitypatch.getOriginal().m_21120_(hand);
            if (!stack.m_41619_()) rendererOf(stack.m_41720_()).renderItemInHand(stack, entitypatch, hand, poses, buffer, poseStack, packedLight, partialTicks);
        }
    }
}
