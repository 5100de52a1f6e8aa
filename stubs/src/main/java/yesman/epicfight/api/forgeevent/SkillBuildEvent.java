// Stand-in for Epic Fight: fired on each mod bus so each mod builds its skills through a registry
// worker of its namespace.
package yesman.epicfight.api.forgeevent;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.IModBusEvent;
import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class SkillBuildEvent extends Event implements IModBusEvent {
    private final Map<String, ModRegistryWorker> workers = new LinkedHashMap<>();

    /** The worker of the namespace, made on first request. */
    public ModRegistryWorker createRegistryWorker(String modid) {
        return workers.computeIfAbsent(modid, ModRegistryWorker::new);
    }

    /** Host side: the workers opened so far, by namespace. */
    public Map<String, ModRegistryWorker> getRegistryWorkers() { return workers; }

    public static class ModRegistryWorker {
        private final String modid;

        ModRegistryWorker(String modid) { this.modid = modid; }

        public String getModId() { return modid; }

        /** Builds a skill named <modid>:<name>, known from then on under that name; first its builder is offered on every
         * mod bus, to the listeners of its builder type. */
        @SuppressWarnings("unchecked")
        public <T extends Skill, B extends SkillBuilder<?>> T build(String name, Function<B, T> constructor, B builder) {
            ResourceLocation registryName = new ResourceLocation(modid, name);
            builder.setRegistryName(registryName);
            ModLoader.get().postEvent(new SkillCreateEvent<>(registryName, (Class<B>) builder.getClass(), builder));
            T skill = constructor.apply(builder);
            SkillManager.register(skill);
            return skill;
        }

        /** Fired on the mod bus for each skill built: its builder is offered to listeners of its builder type. */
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
