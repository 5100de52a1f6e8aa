// Stand-in for Minecraft (host): a sword: its durability (the tier's uses), attack damage (tier bonus plus its own, added
// to the attack damage of who holds it in the main hand) and speed.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SwordItem extends Item {
    private static final UUID BASE_ATTACK_DAMAGE = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int damage, float speed, Properties properties) {
        super(properties.m_41499_(tier.m_6609_()));
        this.attackDamage = damage + tier.m_6631_();
        this.attackSpeed = speed;
    }

    public float m_43299_() { return attackDamage; }

    public float getAttackSpeed() { return attackSpeed; }

    @Override
    public Map<Attribute, List<AttributeModifier>> m_7167_(EquipmentSlot slot) {
        if (slot != EquipmentSlot.MAINHAND) return Map.of();
        return Map.of(Attributes.f_22281_, List.of(new AttributeModifier(BASE_ATTACK_DAMAGE, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION)));
    }
}
