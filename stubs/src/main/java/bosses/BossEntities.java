// Stand-in for the mods whose bosses fight_more's altars summon by id (Monster Expansion, Corundum Guardian, Infinity Golem, Nightfall Invade, Weapons of Minecraft): those entity types.
package bosses;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

import java.util.List;

@Mod.EventBusSubscriber(modid = "monsterexpansion", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BossEntities {
    @SubscribeEvent
    public static void register(RegisterEvent event) {
        for (String id : List.of("corundumguardian:corundum_guardian", "infinitygolem:infinity_golem", "wom:evil_skeleton", "monsterexpansion:skrythe",
                "monsterexpansion:rhyza", "monsterexpansion:leivekilth", "monsterexpansion:rakoth", "nightfall_invade:arterius")) {
            event.register(Registries.f_256939_, new ResourceLocation(id), () -> new EntityType<>(Mob::new));
        }
    }
}
