/*
 * Registers the /myhorse command, which spawns a tamed, saddled horse with fixed attribute values
 * at a named player or at the caller. Both forms call spawnHorseForPlayer. That method builds the
 * horse, loads owner and saddle data from a CompoundTag, adds the horse to the player's level and
 * then sets its attributes.
 */
package com.nornetix.fight_more.events;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MyHorseCommand {
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        // requires lets only sources whose m_81373_ is a ServerPlayer run either form. The target
        // form resolves exactly one player; the bare form uses the calling player.
        LiteralArgumentBuilder<CommandSourceStack> builder =
                Commands.m_82127_("myhorse")
                        .requires(src -> src.m_81373_() instanceof ServerPlayer)
                        // 1. 指定目标玩家
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .executes(ctx -> {
                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
                                    return spawnHorseForPlayer(ctx, target);
                                })
                        )
                        // 2. 给自己（当前玩家）
                        .executes(ctx -> {
                            ServerPlayer player = ctx.getSource().m_81375_();
                            return spawnHorseForPlayer(ctx, player);
                        });

        event.getDispatcher().register(builder);
    }

    /**
     * The horse is placed at the player's coordinates, facing the player's yaw with pitch 0. The
     * reply goes to the command source, so when a target is named, the caller sees it and the
     * target does not. Returns 1 as the success count.
     */
    private static int spawnHorseForPlayer(CommandContext<CommandSourceStack> ctx, ServerPlayer player) {
        // 创建马
        Horse horse = new Horse(EntityType.f_20457_, player.m_9236_());
        horse.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0.0F);

        // 组装 NBT
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("Variant", 0);
        nbt.m_128379_("Tame", true);      // 已驯服
        // Owner is stored as four ints: the high half and then the low half of the most
        // significant bits, followed by the same for the least significant bits. Example: most =
        // 0x0000000100000002 gives 1 and 2 as the first two ints.
        long most = player.m_20148_().getMostSignificantBits();
        long least = player.m_20148_().getLeastSignificantBits();
        int[] ownerUUIDArray = new int[]{
                (int) (most >> 32),
                (int) most,
                (int) (least >> 32),
                (int) least
        };
        nbt.m_128385_("Owner", ownerUUIDArray);

        // 直接内联 SaddleItem 数据
        CompoundTag saddleItem = new CompoundTag();
        // The saddle is written inline as an item compound under SaddleItem, so m_7378_ reads it
        // in along with the rest of the tag.
        saddleItem.m_128359_("id", "minecraft:saddle");
        saddleItem.m_128405_("Count", 1);
        nbt.m_128365_("SaddleItem", saddleItem);

        // 将 NBT 应用到马
        horse.m_7378_(nbt);

        // 加入世界
        player.m_9236_().m_7967_(horse);

        // 手动设置更高属性
        horse.m_21051_(Attributes.f_22276_).m_22100_(60.0D);
        horse.m_21051_(Attributes.f_22279_).m_22100_(0.3375D);
        horse.m_21051_(Attributes.f_22288_).m_22100_(1.0D);
        horse.m_21153_(60.0F);

        // 给指令源发送提示
        ctx.getSource().m_288197_(() -> Component.m_237113_("§a你的初始坐骑已送达！"), false);
        return 1;
    }
}
