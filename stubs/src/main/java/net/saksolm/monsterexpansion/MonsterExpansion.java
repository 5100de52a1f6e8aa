// Stand-in for Monster Expansion: the mod's start: its entity types and weapons.
package net.saksolm.monsterexpansion;

import net.minecraftforge.fml.common.Mod;
import net.saksolm.monsterexpansion.entity.ModEntities;
import net.saksolm.monsterexpansion.item.ModItems;

@Mod("monsterexpansion")
public class MonsterExpansion {
    public MonsterExpansion() {
        ModEntities.ARBORIX.get();
        ModItems.DUSKREND.get();
    }
}
