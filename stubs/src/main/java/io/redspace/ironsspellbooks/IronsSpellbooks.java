// Stand-in for Iron's Spells 'n Spellbooks: the mod's start: its attributes.
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("irons_spellbooks")
public class IronsSpellbooks {
    public IronsSpellbooks(FMLJavaModLoadingContext context) {
        AttributeRegistry.ATTRIBUTES.register(context.getModEventBus());
    }
}
