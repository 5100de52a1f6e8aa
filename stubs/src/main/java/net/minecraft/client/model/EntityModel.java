// Stand-in for Minecraft (client): the model of an entity.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public class EntityModel<T extends Entity> {}
