// Stand-in for Epic Fight: a skill. Put in a player's container it is initiated; taken out, removed.
package yesman.epicfight.skill;

import net.minecraft.resources.ResourceLocation;

public class Skill {
    private final ResourceLocation registryName;

    public Skill(SkillBuilder<? extends Skill> builder) { this.registryName = builder.registryName; }

    public static SkillBuilder<Skill> createBuilder() { return new SkillBuilder<>(); }

    public ResourceLocation getRegistryName() { return registryName; }

    /** Sets the container's stacks, here and on the client. */
    public void setStackSynchronize(SkillContainer container, int value) { container.stack = value; }

    /** Sets the container's resource (consumption), here and on the client. */
    public void setConsumptionSynchronize(SkillContainer container, float value) { container.resource = value; }

    public void onInitiate(SkillContainer container) {
        container.initiated = true;
        container.initiations++;
    }

    public void onRemoved(SkillContainer container) { container.initiated = false; }

    @Override
    public String toString() { return String.valueOf(registryName); }
}
