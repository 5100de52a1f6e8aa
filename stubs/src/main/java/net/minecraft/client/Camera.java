// Stand-in for Minecraft (client): the camera a particle is drawn for; particles are drawn in world coordinates here.
package net.minecraft.client;

public class Camera {
}
