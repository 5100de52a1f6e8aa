// Stand-in for Forge (host): a kind of data an object may carry, known by its name.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    private final String name;

    public Capability(String name) { this.name = name; }

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
