// Stand-in for Invincible: fired on the mod bus so mods build copies of existing animations under their own ids.
package com.p1nero.invincible.api.forgeevent;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;
import yesman.epicfight.api.animation.AnimationManager;

import java.util.function.Consumer;

public class DuplicateAnimationRegistryEvent extends Event implements IModBusEvent {
    public void newBuilder(String namespace, Consumer<AnimationManager.AnimationBuilder> task) {
        task.accept(new AnimationManager.AnimationBuilder(namespace));
    }
}
