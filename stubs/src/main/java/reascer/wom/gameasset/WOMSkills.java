// Stand-in for Weapons of Minecraft: its skills, built on Epic Fight's skill build.
package reascer.wom.gameasset;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;

@Mod.EventBusSubscriber(modid = "wom", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WOMSkills {
    public static Skill DANCING_BLADE;
    public static Skill REGIERUNG;
    public static Skill HERRSCHER_PASSIVE;

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        SkillBuildEvent.ModRegistryWorker worker = build.createRegistryWorker("wom");
        DANCING_BLADE = worker.build("dancing_blade", Skill::new, Skill.createBuilder());
        REGIERUNG = worker.build("regierung", Skill::new, Skill.createBuilder());
        HERRSCHER_PASSIVE = worker.build("herrscher_passive", Skill::new, Skill.createBuilder());
    }
}
