// Stand-in for Epic Fight: one skill slot of a player, holding a skill, its stacks, its resource and its skill data; the slot of
// the server player of this client has its copy in the client's patch, which follows it.
package yesman.epicfight.skill;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

import java.util.function.Consumer;

public class SkillContainer {
    private final PlayerPatch<?> executer;
    private final SkillSlot slot;
    private Skill containingSkill;
    boolean initiated;
    int stack;
    float resource;
    int initiations;
    private final SkillDataManager dataManager = new SkillDataManager(this);

    public SkillContainer(PlayerPatch<?> executer) { this(executer, null); }

    public SkillContainer(PlayerPatch<?> executer, SkillSlot slot) {
        this.executer = executer;
        this.slot = slot;
    }

    public PlayerPatch<?> getExecutor() { return executer; }

    public Skill getSkill() { return containingSkill; }

    public SkillDataManager getDataManager() { return dataManager; }

    /** Takes the old skill out (removed) and puts the new one in (initiated), its data afresh; here and on the client. */
    public boolean setSkill(Skill skill) {
        if (skill == containingSkill) return false;
        if (containingSkill != null) containingSkill.onRemoved(this);
        containingSkill = skill;
        stack = 0;
        resource = 0;
        dataManager.values.clear();
        if (skill != null) skill.onInitiate(this);
        SkillContainer copy = clientCopy();
        if (copy != null) copy.setSkill(skill);
        return true;
    }

    /** Server side: runs the skill on its player's request, when the player's state lets it. */
    public boolean requestExecute(ServerPlayerPatch executer, FriendlyByteBuf buf) {
        if (containingSkill == null || !containingSkill.isExecutableState(executer)) return false;
        containingSkill.executeOnServer(this, buf);
        return true;
    }

    public int getStack() { return stack; }

    /** The consumption gathered toward the next stack. */
    public float getResource() { return resource; }

    /** Host side: whether the skill here is initiated, and how many times it was. */
    public boolean isInitiated() { return initiated; }

    public int getInitiations() { return initiations; }

    /** Makes the change here and, as Epic Fight's packet does, on the client's copy of this slot. */
    void synchronize(Consumer<SkillContainer> change) {
        change.accept(this);
        SkillContainer copy = clientCopy();
        if (copy != null) change.accept(copy);
    }

    /** The same slot of the client's patch when this is the server player of this client, else null. */
    private SkillContainer clientCopy() {
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        if (slot == null || !(executer.getOriginal() instanceof ServerPlayer player) || local == null || !local.m_20148_().equals(player.m_20148_())) return null;
        PlayerPatch<?> patch = EpicFightCapabilities.getEntityPatch(local, PlayerPatch.class);
        return patch == null ? null : patch.getSkill(slot);
    }
}
