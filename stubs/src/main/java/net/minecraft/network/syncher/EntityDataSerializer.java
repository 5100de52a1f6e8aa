// Stand-in for Minecraft (host): how a synched value is sent.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
