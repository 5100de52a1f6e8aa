// Stand-in for Pufferfish's Skills (client): the skills screen, a tab for each category.
package net.puffish.skillsmod.client.gui;

import net.minecraft.network.chat.Component;
import net.puffish.skillsmod.client.data.ClientCategoryData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class SkillsScreen {
    private final List<ClientCategoryData> categories;

    public SkillsScreen(List<ClientCategoryData> categories) { this.categories = categories; }

    /** Host side: the titles on the tabs drawn, in order. */
    public List<Component> drawTabs() {
        List<Component> drawn = new ArrayList<>();
        forEachVisibleTab((index, category) -> drawn.add(category.title()));
        return drawn;
    }

    private void forEachVisibleTab(BiConsumer<Integer, ClientCategoryData> consumer) {
        for (int i = 0; i < categories.size(); i++) consumer.accept(i, categories.get(i));
    }
}
