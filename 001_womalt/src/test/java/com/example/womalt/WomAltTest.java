package com.example.womalt;

import com.example.womalt.registry.ModCreativeTabs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class WomAltTest {
    static final MinecraftServer SERVER = ServerLifecycleHooks.startIntegratedServer();

    @Test
    void modLoadRegistersEverythingUnderWomaltAndTheTabListsTheWeaponsThenTheCore() {
        assertEquals(15, ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135827_().equals("womalt")).count());
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("womalt", "glow_cyan_dust")));
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("womalt", "glow_cyan_enchant")));
        assertEquals(new ResourceLocation("womalt", "spirit_threshold"),
                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("womalt", "spirit_threshold")).m_11660_());
        assertNotNull(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("womalt", "magic_core_recipe")));
        assertSame(ModCreativeTabs.WOM_ALT_TAB.get(), BuiltInRegistries.f_279662_.m_7745_(new ResourceLocation("womalt", "womalt_tab")));

        List<String> listed = ModCreativeTabs.WOM_ALT_TAB.get().getDisplayItems().stream().map(s -> s.m_41720_().toString()).toList();
        assertEquals(List.of("womalt:agony_alt", "womalt:herrscher_alt", "womalt:gesetz_alt", "womalt:antitheus_alt",
                "womalt:tormented_mind_alt", "womalt:moonless_alt", "womalt:satsujin_alt", "womalt:ruine_alt",
                "womalt:ender_blaster_alt", "womalt:magic_core"), listed);
    }
}
