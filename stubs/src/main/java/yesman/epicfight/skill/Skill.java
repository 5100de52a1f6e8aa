// Stand-in for Epic Fight: a skill with its parameters (data/<ns>/skill_parameters/<name>.json). Put in
// a player's container it is initiated; taken out, removed. It runs on the player's request when the player's state lets it.
package yesman.epicfight.skill;

import com.google.gson.JsonObject;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class Skill {
    private final ResourceLocation registryName;
    private final int maxStacks;
    protected float consumption;

    public Skill(SkillBuilder<? extends Skill> builder) {
        this.registryName = builder.registryName;
        JsonObject parameters = registryName == null ? null : SkillManager.readData(registryName, "skill_parameters");
        this.maxStacks = parameters != null && parameters.has("max_stacks") ? parameters.get("max_stacks").getAsInt() : 1;
    }

    public static SkillBuilder<Skill> createBuilder() { return new SkillBuilder<>(); }

    public ResourceLocation getRegistryName() { return registryName; }

    public void onInitiate(SkillContainer container) {
        container.initiated = true;
        container.initiations++;
    }

    public void onRemoved(SkillContainer container) { container.initiated = false; }

    public int getMaxStack() { return maxStacks; }

    /** Takes the skill's parameters: what one use consumes. */
    public void setParams(CompoundTag parameters) { consumption = parameters.m_128457_("consumption"); }

    /** Sets the stacks, between none and the most, here and on the client. */
    public void setStackSynchronize(SkillContainer container, int value) { container.synchronize(copy -> copy.stack = Math.max(0, Math.min(value, maxStacks))); }

    /** Sets the consumption gathered, here and on the client. */
    public void setConsumptionSynchronize(SkillContainer container, float value) { container.synchronize(copy -> copy.resource = value); }

    /** Whether the player's state lets the skill run. */
    public boolean isExecutableState(PlayerPatch<?> executer) { return true; }

    /** Server side: runs the skill on the player's request. */
    public void executeOnServer(SkillContainer container, FriendlyByteBuf args) {}

    /** Each tick of the player holding it. */
    public void updateContainer(SkillContainer container) {}

    @Override
    public String toString() { return String.valueOf(registryName); }
}
