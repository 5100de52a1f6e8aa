/*
 * Declares the mod's one creative tab in a deferred register under the womalt namespace, so
 * nothing exists until register attaches that register to the mod event bus. The tab is built by a
 * supplier that reads ModItems entries with get(). Those items must already be registered when the
 * tab's contents are generated, so the ModItems register has to be attached to the bus as well.
 */
package com.example.womalt.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import yesman.epicfight.world.item.EpicFightItems;

public class ModCreativeTabs {
    /**
     * Unlike the other registers in this package, this one is keyed by a vanilla Registries key
     * rather than a ForgeRegistries entry.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "womalt");

    /**
     * Registered as womalt:womalt_tab. The icon reuses HERRSCHER_ALT, and the title is a
     * translation key that needs a matching lang entry to show readable text.
     */
    public static final RegistryObject<CreativeModeTab> WOM_ALT_TAB = CREATIVE_MODE_TABS.register("womalt_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.HERRSCHER_ALT.get())) // La icona del tab
                    .m_257941_(Component.m_237115_("itemGroup.womalt.items")) // Il nome del tab
                    .m_257501_((parameters, output) -> { // La lista degli oggetti contenuti
                        
                        // Items appear in the tab in the order of these calls. The handle, aura
                        // and sheath entries from ModItems are not added here.
                        output.m_246326_(ModItems.AGONY_ALT.get());
                        output.m_246326_(ModItems.HERRSCHER_ALT.get());
                        output.m_246326_(ModItems.GESETZ_ALT.get());
                        output.m_246326_(ModItems.ANTITHEUS_ALT.get());
                        output.m_246326_(ModItems.TORMENTED_MIND_ALT.get());
                        output.m_246326_(ModItems.MOONLESS_ALT.get());
                        output.m_246326_(ModItems.SATSUJIN_ALT.get());
                        output.m_246326_(ModItems.RUINE_ALT.get());
                        output.m_246326_(ModItems.ENDER_BLASTER_ALT.get());
                        output.m_246326_(ModItems.MAGIC_CORE.get());
                        
                        // Skills
                        ItemStack meditationBook = new ItemStack(EpicFightItems.SKILLBOOK.get());
                        // Each book is a generic Epic Fight skillbook whose tag holds a skill
                        // string. That string alone tells the books apart, so it must match the id
                        // each womalt skill is registered under.
                        meditationBook.m_41784_().m_128359_("skill", "womalt:meditation_alt");
                        ItemStack dancingBladeBook = new ItemStack(EpicFightItems.SKILLBOOK.get());
                        dancingBladeBook.m_41784_().m_128359_("skill", "womalt:dancing_blade_alt");
                        // The books are passed as ItemStack objects rather than as items, so the
                        // tags set above stay with them. They come last, after the weapons and the
                        // magic core.
                        output.m_246342_(meditationBook);
                        output.m_246342_(dancingBladeBook);
                        
                    })
                    .m_257652_());
    
    /**
     * Must receive the mod event bus during mod construction. Without this call the tab is never
     * registered.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
