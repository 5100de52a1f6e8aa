// Stand-in for Pufferfish's Skills (client): one skill category the client knows, by its title.
package net.puffish.skillsmod.client.data;

import net.minecraft.network.chat.Component;

public record ClientCategoryData(Component title) {}
