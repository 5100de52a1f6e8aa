// Stand-in for Minecraft (client): a shader program, known by its name.
package net.minecraft.client.renderer;

public class ShaderInstance {
    private final String name;

    public ShaderInstance(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
