// Stand-in for Nightfall Invade: its combat art skill slot, which the code knows by name only.
package nightfall_invade;

import net.minecraftforge.fml.common.Mod;
import yesman.epicfight.skill.SkillSlot;

@Mod("nightfall_invade")
public class NightfallInvade {
    public enum Slots implements SkillSlot { NFI_COMBAT_ART1 }

    public NightfallInvade() { SkillSlot.ENUM_MANAGER.registerEnumCls("nightfall_invade", Slots.class); }
}
