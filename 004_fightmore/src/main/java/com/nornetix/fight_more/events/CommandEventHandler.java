/*
 * Registers the client command fightmore backrender, which reports, toggles or sets the
 * back-weapon render switch kept in FightMoreClientConfig. The bare form prints the current state,
 * toggle inverts it, and a boolean argument sets it. Each form replies with a chat message
 * coloured by section-sign codes and returns 1.
 */
package com.nornetix.fight_more.events;

import com.nornetix.fight_more.config.FightMoreClientConfig;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fight_more", value = Dist.CLIENT)
public class CommandEventHandler {
    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The command is registered on the client and attaches no permission requirement; it only
        // reads and writes the local FightMoreClientConfig.
        dispatcher.register(
                Commands.m_82127_("fightmore")
                        .then(Commands.m_82127_("backrender")
                                // 切换开关状态
                                .then(Commands.m_82127_("toggle")
                                        .executes(context -> {
                                            // Reads the current value and stores its inverse, so
                                            // two toggles in a row restore the original state.
                                            boolean newState = !FightMoreClientConfig.isBackRenderEnabled();
                                            FightMoreClientConfig.setBackRenderEnabled(newState);

                                            // The message is built inside a supplier; §a shows the
                                            // enabled word in green and §c shows the disabled word
                                            // in red.
                                            context.getSource().m_288197_(
                                                    () -> Component.m_237113_("背部武器显示功能已" +
                                                            (newState ? "§a启用" : "§c禁用")),
                                                    false
                                            );
                                            return 1;
                                        })
                                )
                                // 设置指定状态
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(context -> {
                                            // The key here must match the argument name enabled
                                            // given to Commands.m_82129_ above; accepted values
                                            // are true and false.
                                            boolean enabled = BoolArgumentType.getBool(context, "enabled");
                                            FightMoreClientConfig.setBackRenderEnabled(enabled);

                                            context.getSource().m_288197_(
                                                    () -> Component.m_237113_("背部武器显示功能已" +
                                                            (enabled ? "§a启用" : "§c禁用")),
                                                    false
                                            );
                                            return 1;
                                        })
                                )
                                // 显示当前状态
                                .executes(context -> {
                                    // This executes sits on the backrender node itself, so the
                                    // command with no further words only reports the state and
                                    // changes nothing.
                                    boolean currentState = FightMoreClientConfig.isBackRenderEnabled();
                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("背部武器显示: " +
                                                    (currentState ? "§a启用" : "§c禁用")),
                                            false
                                    );
                                    // Returning 1 reports a single success to Brigadier, as the
                                    // other two branches also do.
                                    return 1;
                                })
                        )
        );
    }

}
