// Stand-in for Epic Fight: the mod's start: its items, its skill slots, its packets, the skill build it fires on common setup, the item skins read
// and the weapon category icons gathered on client setup.
package yesman.epicfight.main;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import yesman.epicfight.api.client.forgeevent.WeaponCategoryIconRegisterEvent;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.client.renderer.patched.layer.PatchedItemInHandLayer;
import yesman.epicfight.network.EpicFightNetworkManager;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.item.WeaponCategory;
import yesman.epicfight.world.item.EpicFightItems;

import java.util.LinkedHashMap;
import java.util.Map;

@Mod(EpicFightMod.MODID)
public class EpicFightMod {
    public static final String MODID = "epicfight";
    private static final Map<WeaponCategory, ItemStack> CATEGORY_ICONS = new LinkedHashMap<>();
    private static SkillBuildEvent skillBuild;

    public EpicFightMod(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        EpicFightItems.ITEMS.register(bus);
        bus.addListener(this::buildSkills);
        bus.addListener(this::readItemSkins);
        SkillSlot.ENUM_MANAGER.registerEnumCls(MODID, SkillSlots.class);
        EpicFightNetworkManager.registerPackets();
    }

    /** Every mod builds its skills, each through its own registry worker. */
    private void buildSkills(FMLCommonSetupEvent event) {
        skillBuild = new SkillBuildEvent();
        ModLoader.get().postEvent(skillBuild);
    }

    /** Host side: the skill build fired on common setup. */
    public static SkillBuildEvent getSkillBuild() { return skillBuild; }

    private void readItemSkins(FMLClientSetupEvent event) {
        PatchedItemInHandLayer.reloadItemSkins();
        WeaponCategoryIconRegisterEvent icons = new WeaponCategoryIconRegisterEvent();
        ModLoader.get().postEvent(icons);
        CATEGORY_ICONS.putAll(icons.getIcons());
    }

    /** Host side: the icon each weapon category was given. */
    public static Map<WeaponCategory, ItemStack> getCategoryIcons() { return CATEGORY_ICONS; }
}
