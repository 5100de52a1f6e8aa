// Stand-in for Epic Fight: animations by id; an accessor names an animation and holds it once built.
package yesman.epicfight.api.animation;

import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

import java.util.function.Function;

public class AnimationManager {
    public static class AnimationAccessor<A extends StaticAnimation> implements AssetAccessor<A> {
        private final ResourceLocation id;
        private A animation;

        private AnimationAccessor(ResourceLocation id) { this.id = id; }

        /** An accessor of an animation a mod ships, under its id. */
        public static <A extends StaticAnimation> AnimationAccessor<A> of(String id) { return new AnimationAccessor<>(new ResourceLocation(id)); }

        @Override
        public ResourceLocation registryName() { return id; }

        @Override
        public A get() { return animation; }

        @Override
        public String toString() { return id.toString(); }
    }

    /** Builds a mod's accessors: each new one takes the path of the one it is made from, under the mod's namespace. */
    public static class AnimationBuilder {
        private final String namespace;

        public AnimationBuilder(String namespace) { this.namespace = namespace; }

        public <A extends StaticAnimation> AnimationAccessor<A> nextAccessor(AnimationAccessor<? extends StaticAnimation> from, Function<AnimationAccessor<A>, A> factory) {
            AnimationAccessor<A> accessor = new AnimationAccessor<>(new ResourceLocation(namespace, from.registryName().m_135815_()));
            accessor.animation = factory.apply(accessor);
            return accessor;
        }
    }
}
