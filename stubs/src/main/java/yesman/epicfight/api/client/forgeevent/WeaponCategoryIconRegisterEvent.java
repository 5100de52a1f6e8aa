// Stand-in for Epic Fight: fired on the client's mod bus to give each weapon category its icon.
package yesman.epicfight.api.client.forgeevent;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeaponCategoryIconRegisterEvent extends Event implements IModBusEvent {
    private final Map<WeaponCategory, ItemStack> icons = new LinkedHashMap<>();

    public void registerCategory(WeaponCategory category, ItemStack icon) { icons.put(category, icon); }

    public Map<WeaponCategory, ItemStack> getIcons() { return icons; }
}
