/*
 * Registers /mytamed with a player and an entity id. It creates an entity of any registered type
 * at that player, tames it to that player through SuperDuperUtil and then runs
 * ForgeEvents.applyTamedHealthBoost on it. Unknown ids and non-living types end with an error
 * message and a result of 0.
 */
package com.nornetix.fight_more.events;

import com.min01.superduper.util.SuperDuperUtil;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class MyTamedCommand {
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("mytamed")
                        .requires(src -> src.m_6761_(2)) // 权限等级2及以上
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("entityId", ResourceLocationArgument.m_106984_())
                                        // 自动补全已注册的实体类型
                                        .suggests((ctx, builder) -> {
                                            // Every registered entity type key is offered on each
                                            // request, without filtering by what has been typed so
                                            // far.
                                            ForgeRegistries.ENTITY_TYPES.getKeys().forEach(key -> builder.suggest(key.toString()));
                                            return builder.buildFuture();
                                        })
                                        .executes(MyTamedCommand::execute)
                                )
                        )
        );
    }

    /**
     * The steps run in a fixed order: place the entity, add it to the level, tame it, then call
     * the boost directly. The boost is not left to a listener.
     */
    private static int execute(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = EntityArgument.m_91474_(ctx, "player");
        ResourceLocation entityId = ResourceLocationArgument.m_107011_(ctx, "entityId");
        ServerLevel level = player.m_284548_();

        // 获取实体类型
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(entityId);
        // The entity registry answers its default type for an unknown id, so the id is checked.
        if (!ForgeRegistries.ENTITY_TYPES.containsKey(entityId)) {
            ctx.getSource().m_81352_(Component.m_237113_("§c未知实体类型: " + entityId));
            return 0;
        }

        // 生成实体
        Entity entity = type.m_20615_(level);
        // A null result or a non-living entity fails this test and goes to the else branch. In
        // that case nothing is added to the level.
        if (entity instanceof LivingEntity le) {
            le.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), 0F);

            // 加入世界
            level.m_7967_(le);

            // 设置驯服和主人
            SuperDuperUtil.tame(le, player);

            ForgeEvents.applyTamedHealthBoost(le);

            // The confirmation names the player by m_6302_ and the type id as given. It goes to
            // the command source, not to the target player.
            ctx.getSource().m_288197_(() -> Component.m_237113_("§a已为 §e" + player.m_6302_() + "§a 生成已驯服的 §b" + entityId), false);
            return 1;
        } else {
            ctx.getSource().m_81352_(Component.m_237113_("§c该实体无效，无法驯服!"));
            return 0;
        }
    }
}
