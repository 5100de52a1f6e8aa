/*
 * Listens on the mod event bus for Epic Fight's skill build event and opens a registry worker for
 * the womalt namespace. No skills are added in this class.
 */
package com.example.womalt.registry;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;

@Mod.EventBusSubscriber(modid = "womalt", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModSkills {

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // Forziamo il registry worker su womalt
        build.createRegistryWorker("womalt");
    }
}
