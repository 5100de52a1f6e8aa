// Stand-in for Epic Fight: its roll, guard skills and the uchigatana's innate skill, built on its own skill build.
package yesman.epicfight.gameasset;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.dodge.DodgeSkill;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.skill.guard.ImpactGuardSkill;
import yesman.epicfight.skill.guard.ParryingSkill;

@Mod.EventBusSubscriber(modid = "epicfight", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EpicFightSkills {
    public static Skill ROLL, GUARD, IMPACT_GUARD, PARRYING;

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        SkillBuildEvent.ModRegistryWorker worker = build.createRegistryWorker("epicfight");
        ROLL = worker.build("roll", DodgeSkill::new, DodgeSkill.createDodgeBuilder().setAnimations(Animations.BIPED_ROLL_FORWARD));
        // The guard skills get empty builders here, so they carry no motions per weapon category;
        // Epic Fight's builders add them.
        GUARD = worker.build("guard", GuardSkill::new, new GuardSkill.Builder());
        IMPACT_GUARD = worker.build("impact_guard", ImpactGuardSkill::new, new GuardSkill.Builder());
        PARRYING = worker.build("parrying", ParryingSkill::new, new GuardSkill.Builder());
        worker.build("battojutsu", Skill::new, Skill.createBuilder());
    }
}
