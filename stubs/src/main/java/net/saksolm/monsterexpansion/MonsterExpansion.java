// Stand-in for Monster Expansion: the mod's start: its entity types.
package net.saksolm.monsterexpansion;

import net.minecraftforge.fml.common.Mod;
import net.saksolm.monsterexpansion.entity.ModEntities;

@Mod("monsterexpansion")
public class MonsterExpansion {
    public MonsterExpansion() { ModEntities.ARBORIX.get(); }
}
