// Stand-in for Epic Fight: the mod's start: its items, its skill slots, the skill build it fires on common setup, the item skins read on client setup.
package yesman.epicfight.main;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.client.renderer.patched.layer.PatchedItemInHandLayer;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.item.EpicFightItems;

@Mod(EpicFightMod.MODID)
public class EpicFightMod {
    public static final String MODID = "epicfight";

    public EpicFightMod(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        EpicFightItems.ITEMS.register(bus);
        bus.addListener(this::buildSkills);
        bus.addListener(this::readItemSkins);
        SkillSlot.ENUM_MANAGER.registerEnumCls(MODID, SkillSlots.class);
    }

    /** Every mod builds its skills, each through its own registry worker. */
    private void buildSkills(FMLCommonSetupEvent event) {
        ModLoader.get().postEvent(new SkillBuildEvent());
    }

    private void readItemSkins(FMLClientSetupEvent event) { PatchedItemInHandLayer.reloadItemSkins(); }
}
