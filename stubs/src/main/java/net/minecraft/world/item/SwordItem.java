// Stand-in for Minecraft (host): a sword: its durability (the tier's uses), attack damage (tier bonus plus its own) and speed.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final float attackDamage;
    private final float attackSpeed;

    public SwordItem(Tier tier, int damage, float speed, Properties properties) {
        super(properties.m_41499_(tier.m_6609_()));
        this.attackDamage = damage + tier.m_6631_();
        this.attackSpeed = speed;
    }

    public float m_43299_() { return attackDamage; }

    public float getAttackSpeed() { return attackSpeed; }
}
