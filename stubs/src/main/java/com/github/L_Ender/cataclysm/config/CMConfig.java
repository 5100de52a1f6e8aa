// Stand-in for L_Ender's Cataclysm: its config values the code reads.
package com.github.L_Ender.cataclysm.config;

public class CMConfig {
    public static double AstrapeAreaDamage = 5.0D;
}
