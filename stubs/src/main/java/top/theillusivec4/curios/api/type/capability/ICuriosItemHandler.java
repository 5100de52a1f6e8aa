// Stand-in for Curios: one entity's curio slots and what they hold; those of a client's copy follow its server entity's.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.event.CurioChangeEvent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public class ICuriosItemHandler {
    private final Map<String, ItemStack> slots = new LinkedHashMap<>(), previous = new HashMap<>();

    /** Host side: puts the stack in the named slot. */
    public void setStack(String slot, ItemStack stack) { slots.put(slot, stack); }

    /** Host side: the slots of a client's copy take on those of its server entity, as Curios syncs them: each stack that differs. */
    public void follow(ICuriosItemHandler server) {
        server.slots.forEach((slot, stack) -> {
            if (!ItemStack.m_41728_(stack, slots.getOrDefault(slot, ItemStack.f_41583_))) slots.put(slot, stack.m_41777_());
        });
    }

    /** Host side, on the entity's tick: each slot whose stack is another than at the last tick posts a CurioChangeEvent. */
    public void postChanges(LivingEntity entity) {
        slots.forEach((slot, stack) -> {
            ItemStack from = previous.getOrDefault(slot, ItemStack.f_41583_);
            if (from != stack) MinecraftForge.EVENT_BUS.post(new CurioChangeEvent(entity, slot, 0, from, stack));
            previous.put(slot, stack);
        });
    }

    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return slots.entrySet().stream().filter(e -> filter.test(e.getValue())).findFirst().map(e -> new SlotResult(e.getKey(), e.getValue()));
    }
}
