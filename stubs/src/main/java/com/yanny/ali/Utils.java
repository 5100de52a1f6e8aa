// Stand-in for Advanced Loot Info: its resource names.
package com.yanny.ali;

import net.minecraft.resources.ResourceLocation;

public class Utils {
    public static ResourceLocation modLoc(String path) { return new ResourceLocation("ali", path); }
}
