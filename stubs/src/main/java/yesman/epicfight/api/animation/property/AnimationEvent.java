// Stand-in for Epic Fight: work an animation runs at a time of its play, on the sides it names.
package yesman.epicfight.api.animation.property;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class AnimationEvent {
    public enum Side { CLIENT, SERVER, BOTH }

    @FunctionalInterface
    public interface Event {
        void fire(LivingEntityPatch<?> entitypatch, AnimationManager.AnimationAccessor<?> self, Object[] params);
    }

    public static class InTimeEvent extends AnimationEvent {
        private final float time;
        private final Event event;
        private final Side side;

        private InTimeEvent(float time, Event event, Side side) {
            this.time = time;
            this.event = event;
            this.side = side;
        }

        public static InTimeEvent create(float time, Event event, Side side) { return new InTimeEvent(time, event, side); }

        public float getTime() { return time; }

        /** Runs the work for a patch on the server, unless it is client-only. */
        public void executeOnServer(LivingEntityPatch<?> entitypatch, AnimationManager.AnimationAccessor<?> self) {
            if (side != Side.CLIENT) event.fire(entitypatch, self, new Object[0]);
        }
    }
}
