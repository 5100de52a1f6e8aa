// Stand-in for Bosses of Mass Destruction: the vine wall, void blossom and obsidilith rune blocks, which the code knows by id only.
package bosses_of_mass_destruction;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.fml.common.Mod;

@Mod("bosses_of_mass_destruction")
public class BossesOfMassDestruction {
    public BossesOfMassDestruction() {
        for (String name : new String[] {"vine_wall", "void_blossom", "obsidilith_rune"}) {
            Registry.m_122961_(BuiltInRegistries.f_256975_, "bosses_of_mass_destruction:" + name, new Block(BlockBehaviour.Properties.m_284310_()));
        }
    }
}
