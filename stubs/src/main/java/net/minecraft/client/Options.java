// Stand-in for Minecraft (client): the options: the key bindings.
package net.minecraft.client;

public class Options {
    /** keyJump. */
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", 32, "key.categories.movement");
    /** keyShift. */
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", 340, "key.categories.movement");
    /** keySprint. */
    public final KeyMapping f_92091_ = new KeyMapping("key.sprint", 341, "key.categories.movement");
    /** keyMappings: the vanilla ones and those mods register. */
    public KeyMapping[] f_92059_ = {f_92089_, f_92090_, f_92091_};
}
