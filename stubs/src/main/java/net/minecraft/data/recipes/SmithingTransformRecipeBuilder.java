// Stand-in for Minecraft (data generation): a smithing table recipe that turns the base into the
// result, given a template and an addition, unlocked by its criteria.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class SmithingTransformRecipeBuilder {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;
    private final RecipeCategory category;
    private final Item result;
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();

    public SmithingTransformRecipeBuilder(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.category = category;
        this.result = result;
    }

    /** smithing. */
    public static SmithingTransformRecipeBuilder m_266555_(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(template, base, addition, category, result);
    }

    /** unlocks. */
    public SmithingTransformRecipeBuilder m_266439_(String name, CriterionTriggerInstance criterion) {
        // A repeated name replaces the earlier criterion, where Minecraft's advancement builder
        // throws on a duplicate criterion.
        criteria.put(name, criterion);
        return this;
    }

    /** save: the recipe, unlocked by its criteria or by knowing the recipe. */
    public void m_266371_(Consumer<FinishedRecipe> recipes, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:smithing_transform");
        recipe.add("template", template.m_43942_());
        recipe.add("base", base.m_43942_());
        recipe.add("addition", addition.m_43942_());
        JsonObject item = new JsonObject();
        item.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(result).toString());
        recipe.add("result", item);

        JsonObject allCriteria = new JsonObject();
        JsonArray anyOf = new JsonArray();
        JsonObject unlocked = new JsonObject();
        unlocked.addProperty("recipe", id.toString());
        // has_the_recipe comes first in criteria and requirements here; Minecraft adds it at save,
        // after the unlocks criteria.
        allCriteria.add("has_the_recipe", criterion(new ResourceLocation("recipe_unlocked"), unlocked));
        anyOf.add("has_the_recipe");
        criteria.forEach((name, c) -> {
            // A criterion named has_the_recipe overwrites the built-in one here and is listed
            // twice in requirements; Minecraft throws instead.
            allCriteria.add(name, criterion(c.m_7294_(), c.m_7683_()));
            anyOf.add(name);
        });
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        JsonArray rewardRecipes = new JsonArray();
        rewardRecipes.add(id.toString());
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", rewardRecipes);
        JsonObject advancement = new JsonObject();
        advancement.addProperty("parent", "minecraft:recipes/root");
        advancement.add("criteria", allCriteria);
        advancement.add("requirements", requirements);
        advancement.add("rewards", rewards);

        ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + category.m_247710_() + "/" + id.m_135815_());
        recipes.accept(new FinishedRecipe() {
            @Override
            public JsonObject m_125966_() { return recipe; }

            @Override
            public ResourceLocation m_6445_() { return id; }

            @Override
            public JsonObject m_5860_() { return advancement; }

            @Override
            public ResourceLocation m_6448_() { return advancementId; }
        });
    }

    private static JsonObject criterion(ResourceLocation trigger, JsonObject conditions) {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", trigger.toString());
        json.add("conditions", conditions);
        return json;
    }
}
