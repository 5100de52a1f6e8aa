// Stand-in for Forge (host): marks events fired on the mod buses.
package net.minecraftforge.fml.event;

public interface IModBusEvent {}
