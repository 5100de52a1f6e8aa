/*
 * Defines a Forge config spec with two boolean toggles, each defaulting to true, built once in the
 * static initializer.
 */
package com.nornetix.epicgoop.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * 配置管理类
 */
public class ModConfigs {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue PARTICLES_VISIBLE;
    public static final ForgeConfigSpec.BooleanValue DROP_VISIBLE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        PARTICLES_VISIBLE = builder
                .comment("地面血迹效果")
                .define("particlesVisible", true);

        DROP_VISIBLE = builder
                .comment("血液飞溅效果")
                .define("dropVisible", true);

        // The spec is built only after both values are defined, so both are included.
        SPEC = builder.build();
    }

}
