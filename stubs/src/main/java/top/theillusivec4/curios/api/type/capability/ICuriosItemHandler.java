// Stand-in for Curios: one entity's curio slots and what they hold.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public class ICuriosItemHandler {
    private final Map<String, ItemStack> slots = new LinkedHashMap<>();

    /** Host side: puts the stack in the named slot. */
    public void setStack(String slot, ItemStack stack) { slots.put(slot, stack); }

    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return slots.entrySet().stream().filter(e -> filter.test(e.getValue())).findFirst().map(e -> new SlotResult(e.getKey(), e.getValue()));
    }
}
