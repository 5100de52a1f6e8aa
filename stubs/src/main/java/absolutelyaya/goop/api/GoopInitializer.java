// Stand-in for the Goop mod: the entry point a mod offers (through META-INF/services) to register its emitters.
package absolutelyaya.goop.api;

public interface GoopInitializer {
    void registerGoopEmitters();
}
