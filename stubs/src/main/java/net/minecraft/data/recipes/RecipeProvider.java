// Stand-in for Minecraft (data generation): writes each recipe a mod builds to data/<ns>/recipes/ and
// the advancement that unlocks it to data/<ns>/advancements/.
package net.minecraft.data.recipes;

import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider f_236355_;
    protected final PackOutput.PathProvider f_236356_;

    public RecipeProvider(PackOutput output) {
        this.f_236355_ = output.m_245269_(PackOutput.Target.DATA_PACK, "recipes");
        this.f_236356_ = output.m_245269_(PackOutput.Target.DATA_PACK, "advancements");
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        Set<ResourceLocation> ids = new HashSet<>();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.m_6445_())) throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            writes.add(DataProvider.m_253162_(output, recipe.m_125966_(), f_236355_.m_245731_(recipe.m_6445_())));
            // The advancement is written even when null; Minecraft skips it for recipes without
            // one.
            writes.add(DataProvider.m_253162_(output, recipe.m_5860_(), f_236356_.m_245731_(recipe.m_6448_())));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    /** buildRecipes. */
    protected abstract void m_245200_(Consumer<FinishedRecipe> recipes);

    /** has: met once the player holds the item. */
    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) {
        return new InventoryChangeTrigger.TriggerInstance(Arrays.asList(item.m_5456_()));
    }

    @Override
    public String m_6055_() { return "Recipes"; }
}
