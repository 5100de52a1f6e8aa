// Stand-in for Epic Fight: its particle types.
package yesman.epicfight.particle;

import java.util.function.Supplier;

public class EpicFightParticles {
    private static final HitParticleType BLADE = new HitParticleType(true, HitParticleType.RANDOM_WITHIN_BOUNDING_BOX, HitParticleType.ZERO);

    public static final Supplier<HitParticleType> HIT_BLADE = () -> BLADE;
}
