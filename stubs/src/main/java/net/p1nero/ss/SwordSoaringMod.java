// Stand-in for Sword Soaring: the mod's start: a sword carries its player through the air; its skill slot;
// its skills are built on Epic Fight's skill build.
package net.p1nero.ss;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.p1nero.ss.gameassets.skills.SwordControllerSkills;
import net.p1nero.ss.skill.sword_soaring.SwordSoaringSkill;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillSlot;

@Mod("sword_soaring")
@Mod.EventBusSubscriber(modid = "sword_soaring", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SwordSoaringMod {
    public enum Slots implements SkillSlot { SWORD_CONTROLLER }

    public SwordSoaringMod() { SkillSlot.ENUM_MANAGER.registerEnumCls("sword_soaring", Slots.class); }

    public static boolean isValidSword(ItemStack stack) { return stack.m_41720_() instanceof SwordItem; }

    @SubscribeEvent
    public static void buildSkills(SkillBuildEvent event) {
        SkillBuildEvent.ModRegistryWorker worker = event.createRegistryWorker("sword_soaring");
        worker.build("sword_soaring", SwordSoaringSkill::new, Skill.createBuilder());
        SwordControllerSkills.buildSwordControllerSkills(worker);
    }
}
