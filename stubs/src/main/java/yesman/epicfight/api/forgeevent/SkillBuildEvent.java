// Stand-in for Epic Fight: fired on the mod bus while skills are built; each skill's builder is offered to listeners of its builder type.
package yesman.epicfight.api.forgeevent;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.fml.event.IModBusEvent;

public class SkillBuildEvent extends Event implements IModBusEvent {
    public static class ModRegistryWorker {
        public static class SkillCreateEvent<B> extends GenericEvent<B> implements IModBusEvent {
            private final ResourceLocation registryName;
            private final B builder;

            public SkillCreateEvent(ResourceLocation registryName, Class<B> type, B builder) {
                super(type);
                this.registryName = registryName;
                this.builder = builder;
            }

            public ResourceLocation getRegistryName() { return registryName; }

            public B getSkillBuilder() { return builder; }
        }
    }
}
