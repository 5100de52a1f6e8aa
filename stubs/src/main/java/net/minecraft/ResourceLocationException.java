// Stand-in for Minecraft (host): thrown for an id with characters a namespaced id does not allow.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) { super(message); }
}
