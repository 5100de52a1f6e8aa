// Stand-in for Iron's Spells 'n Spellbooks: its spell power attributes (1.0 is the base power).
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AttributeRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "irons_spellbooks");

    public static final RegistryObject<Attribute> ICE_SPELL_POWER = power("ice_spell_power");
    public static final RegistryObject<Attribute> BLOOD_SPELL_POWER = power("blood_spell_power");
    public static final RegistryObject<Attribute> ELDRITCH_SPELL_POWER = power("eldritch_spell_power");

    private static RegistryObject<Attribute> power(String name) {
        return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.irons_spellbooks." + name, 1.0, 0.0, 10.0));
    }
}
