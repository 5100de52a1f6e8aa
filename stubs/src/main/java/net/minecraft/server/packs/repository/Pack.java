// Stand-in for Minecraft (host): a resource or data pack, by id.
package net.minecraft.server.packs.repository;

public record Pack(String id) {}
