// Stand-in for Epic Fight: the client's request to run the skill of one of its player's slots on the server.
package yesman.epicfight.network.client;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

import java.util.function.Supplier;

public class CPExecuteSkill {
    private final int skillSlot;

    public CPExecuteSkill(int skillSlot) { this.skillSlot = skillSlot; }

    public static CPExecuteSkill fromBytes(FriendlyByteBuf buf) { return new CPExecuteSkill(buf.readInt()); }

    public static void toBytes(CPExecuteSkill msg, FriendlyByteBuf buf) { buf.writeInt(msg.skillSlot); }

    public static void handle(CPExecuteSkill msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayerPatch playerpatch = EpicFightCapabilities.getEntityPatch(ctx.get().getSender(), ServerPlayerPatch.class);
        // This runs at once with an empty argument buffer, whereas Epic Fight queues it on the
        // server thread and passes the packet's arguments.
        if (playerpatch != null) playerpatch.getSkill(SkillSlot.ENUM_MANAGER.getOrThrow(msg.skillSlot)).requestExecute(playerpatch, new FriendlyByteBuf());
        ctx.get().setPacketHandled(true);
    }
}
