// Stand-in for Minecraft (host): a random source.
package net.minecraft.util;

import java.util.Random;

/**
 * Here a class over java.util.Random; in Minecraft, RandomSource is an interface.
 */
public class RandomSource {
    private final Random random;

    private RandomSource(long seed) { this.random = new Random(seed); }

    /** create. */
    public static RandomSource m_216327_() { return new RandomSource(System.nanoTime()); }

    public static RandomSource m_216335_(long seed) { return new RandomSource(seed); }

    public float m_188501_() { return random.nextFloat(); }

    public double m_188500_() { return random.nextDouble(); }

    public int m_188503_(int bound) { return random.nextInt(bound); }

    public boolean m_188499_() { return random.nextBoolean(); }

    public double m_188583_() { return random.nextGaussian(); }

    public long m_188505_() { return random.nextLong(); }
}
