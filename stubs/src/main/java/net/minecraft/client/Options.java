// Stand-in for Minecraft (client): the options: the key bindings the code reads.
package net.minecraft.client;

public class Options {
    /** keyShift. */
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, "key.categories.movement");
}
