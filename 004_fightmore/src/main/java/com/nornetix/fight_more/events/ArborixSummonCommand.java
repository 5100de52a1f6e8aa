/*
 * Registers the myarborix command, which spawns an ArborixEntity beside a player, sets its variant
 * and a saddle through NBT, passes that player to m_21828_, and reports the variant name to the
 * sender. It accepts three forms: a bare integer variant for the sender, a target player with an
 * optional word naming the variant, and no arguments at all. It runs only from a ServerPlayer
 * source that passes m_6761_(2).
 */
package com.nornetix.fight_more.events;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.saksolm.monsterexpansion.entity.ModEntities;
import net.saksolm.monsterexpansion.entity.custom.ArborixEntity;
import net.saksolm.monsterexpansion.entity.variant.ArborixVariant;

/**
 * /myarborix [player] [variant]
 *   variant: 数字或种类名前缀
 */
@Mod.EventBusSubscriber
public class ArborixSummonCommand {

    /**
     * Any integer string is returned as is, even outside 0..9 or negative, so "12" gives 12.
     * Otherwise the first ArborixVariant in values() order whose lower-cased name starts with the
     * lower-cased input wins. With no match the id is 0.
     */
    private static int variantIdFromString(String s) {
        // 数字直接来
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException ignore) {}

        // 种类名前缀匹配（不区分大小写）
        String lower = s.toLowerCase(Locale.ROOT);
        for (ArborixVariant v : ArborixVariant.values()) {
            String n = v.name().toLowerCase(Locale.ROOT);
            if (n.startsWith(lower)) return v.getId();
        }
        return 0; // 兜底
    }
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        // The requires filter ensures the source entity is a ServerPlayer, which lets the
        // self-targeting branches take the player straight from the source.
        event.getDispatcher().register(
                Commands.m_82127_("myarborix")
                        .requires(src -> src.m_81373_() instanceof ServerPlayer && src.m_6761_(2)) // 权限等级2及以上

                        // /myarborix <variant>（给自己，0..9）: tried before <player>, so a number is a variant, not a player name
                        .then(Commands.m_82129_("variant", IntegerArgumentType.integer(0, 9))
                                .executes(ctx -> spawnArborix(ctx,
                                        ctx.getSource().m_81375_(),
                                        IntegerArgumentType.getInteger(ctx, "variant"))))

                        // /myarborix <player>  （默认 0 级）
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("variant", StringArgumentType.word())
                                        .executes(ctx -> spawnArborix(ctx,
                                                EntityArgument.m_91474_(ctx, "target"),
                                                variantIdFromString(StringArgumentType.getString(ctx, "variant")))))
                                .executes(ctx -> spawnArborix(ctx,
                                        EntityArgument.m_91474_(ctx, "target"),
                                        0)))

                        // /myarborix（给自己 0 级）
                        .executes(ctx -> spawnArborix(ctx,
                                ctx.getSource().m_81375_(),
                                0))
        );
    }

    private static int spawnArborix(CommandContext<CommandSourceStack> ctx, ServerPlayer owner, int variantId) {
        ArborixEntity arborix = new ArborixEntity(ModEntities.ARBORIX.get(), owner.m_9236_());
        // Placed 2 away from the owner on the first and third values passed to m_7678_, at the
        // owner's m_20186_ value, with the owner's m_146908_ value and 0 as the last two
        // arguments.
        arborix.m_7678_(owner.m_20185_() + 2, owner.m_20186_(), owner.m_20189_() + 2, owner.m_146908_(), 0);

        // Variant and SaddleItem are loaded through m_7378_ before m_7967_ adds the entity to the
        // level, and m_21828_ is called with the owner only after that.
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("Variant", variantId);

        // 给鞍，使其可骑
        CompoundTag saddleItem = new CompoundTag();
        saddleItem.m_128359_("id", "minecraft:saddle");
        // The saddle is written as an item compound with id and Count keys, nested under
        // SaddleItem.
        saddleItem.m_128405_("Count", 1);

        nbt.m_128365_("SaddleItem", saddleItem);
        arborix.m_7378_(nbt);

        owner.m_9236_().m_7967_(arborix);
        arborix.m_21828_(owner);

        ArborixVariant v = ArborixVariant.getById(variantId);
        // The feedback text is built inside a supplier and sent with false as the second argument.
        ctx.getSource().m_288197_(() ->
                        Component.m_237113_(
                                "§a已为 " + owner.m_7755_().getString() + " 生成木栖羽龙 种类: " + v.name()),
                false);
        // Returns 1 as the command result, whichever branch made the call.
        return 1;
    }
}
