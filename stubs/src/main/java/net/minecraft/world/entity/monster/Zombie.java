// Stand-in for Minecraft (host): a zombie, grown or baby.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * setBaby skips Minecraft's baby speed boost.
 */
public class Zombie extends Mob {
    private boolean baby;

    public Zombie(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** createAttributes. */
    public static AttributeSupplier.Builder m_34328_() {
        // No reinforcement-chance attribute, unlike Minecraft.
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    public boolean m_6162_() { return baby; }

    /** setBaby. */
    public void m_6863_(boolean baby) { this.baby = baby; }
}
