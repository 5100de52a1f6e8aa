// Stand-in for Forge (client): posted on the Forge bus when a key or mouse button is pressed or released (action: 1 press, 0 release, 2 repeat).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int key, action;

        public Key(int key, int action) {
            this.key = key;
            this.action = action;
        }

        public int getKey() { return key; }

        public int getAction() { return action; }
    }

    public static class MouseButton extends InputEvent {}
}
