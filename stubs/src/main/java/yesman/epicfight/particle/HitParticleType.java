// Stand-in for Epic Fight: a hit particle type: where on the target it shows and how it is turned.
package yesman.epicfight.particle;

import net.minecraft.core.particles.SimpleParticleType;

import java.util.function.Function;

public class HitParticleType extends SimpleParticleType {
    public static final Function<Object, String> RANDOM_WITHIN_BOUNDING_BOX = o -> "random_within_bounding_box";
    public static final Function<Object, String> ZERO = o -> "zero";

    public final Function<Object, String> positionProvider;
    public final Function<Object, String> argumentProvider;

    public HitParticleType(boolean overrideLimiter, Function<Object, String> positionProvider, Function<Object, String> argumentProvider) {
        super(overrideLimiter);
        this.positionProvider = positionProvider;
        this.argumentProvider = argumentProvider;
    }
}
