// Stand-in for Epic Fight: its client settings.
package yesman.epicfight.config;

public class ClientConfig {
    /** Whether patched entities are drawn through the compute shader. */
    public static boolean activateComputeShader = true;
}
