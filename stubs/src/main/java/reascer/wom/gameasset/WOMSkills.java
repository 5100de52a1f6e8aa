// Stand-in for Weapons of Minecraft: its skills, built on Epic Fight's skill build.
package reascer.wom.gameasset;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import reascer.wom.skill.dodges.DodgeMasterSkill;
import reascer.wom.skill.dodges.EnderStepSkill;
import reascer.wom.skill.dodges.PreciseRollSkill;
import reascer.wom.skill.dodges.RavangerForceSkill;
import reascer.wom.skill.dodges.ShadowStepSkill;
import reascer.wom.skill.guard.CounterAttack;
import reascer.wom.skill.guard.PerfectBulwarkSkill;
import reascer.wom.skill.guard.VengefulParry;
import reascer.wom.skill.weaponinnate.RegierungSkill;
import reascer.wom.skill.weaponpassive.TormentPassiveSkill;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.guard.GuardSkill;

@Mod.EventBusSubscriber(modid = "wom", bus = Mod.EventBusSubscriber.Bus.MOD)
public class WOMSkills {
    public static Skill DANCING_BLADE;
    public static Skill RECHARGEMENT;
    public static Skill SOLAR_ARCANO;
    public static Skill COUNTER_ATTACK, PERFECT_BULWARK, DODGEMASTER, PRECISE_ROLL, RAVAGER_FORCE, ENDERSTEP, SHADOWSTEP;
    public static Skill REGIERUNG, VENGEFUL_PARRY;
    public static Skill HERRSCHER_PASSIVE, TORMENT_PASSIVE;

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        SkillBuildEvent.ModRegistryWorker worker = build.createRegistryWorker("wom");
        DANCING_BLADE = worker.build("dancing_blade", Skill::new, Skill.createBuilder());
        RECHARGEMENT = worker.build("rechargement", Skill::new, Skill.createBuilder());
        SOLAR_ARCANO = worker.build("solar_arcano", Skill::new, Skill.createBuilder());
        worker.build("solar_passive", Skill::new, Skill.createBuilder());
        worker.build("ender_blaster_passive", Skill::new, Skill.createBuilder());
        COUNTER_ATTACK = worker.build("counter_attack", CounterAttack::new, Skill.createBuilder());
        PERFECT_BULWARK = worker.build("perfect_bulwark", PerfectBulwarkSkill::new, Skill.createBuilder());
        DODGEMASTER = worker.build("dodge_master", DodgeMasterSkill::new, Skill.createBuilder());
        PRECISE_ROLL = worker.build("precise_roll", PreciseRollSkill::new, Skill.createBuilder());
        RAVAGER_FORCE = worker.build("ravager_force", RavangerForceSkill::new, Skill.createBuilder());
        ENDERSTEP = worker.build("ender_step", EnderStepSkill::new, Skill.createBuilder());
        SHADOWSTEP = worker.build("shadow_step", ShadowStepSkill::new, Skill.createBuilder());
        REGIERUNG = worker.build("regierung", RegierungSkill::new, Skill.createBuilder());
        HERRSCHER_PASSIVE = worker.build("herrscher_passive", Skill::new, Skill.createBuilder());
        TORMENT_PASSIVE = worker.build("torment_passive", TormentPassiveSkill::new, Skill.createBuilder());
        VENGEFUL_PARRY = worker.build("vengeful_parry", VengefulParry::new, new GuardSkill.Builder());
    }
}
