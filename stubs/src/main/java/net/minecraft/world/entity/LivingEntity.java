// Stand-in for Minecraft (host): a living entity: health, absorption, hurt with Forge's hurt event, death.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private float health = 20.0f;
    private float absorption;
    public int f_20919_;
    private final java.util.Map<EquipmentSlot, ItemStack> equipment = new java.util.EnumMap<>(EquipmentSlot.class);

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    /** getItemBySlot: the empty stack when nothing is there. */
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    /** setItemSlot. */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    /** getItemInHand. */
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }

    /** getMainHandItem. */
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    /** getOffhandItem. */
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    /** setItemInHand. */
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }

    private static EquipmentSlot slot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public float m_21223_() { return health; }

    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }

    public float m_21233_() { return 20.0f; }

    public float m_6103_() { return absorption; }

    public void m_7911_(float value) { absorption = Math.max(0, value); }

    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0; }

    /** heal. */
    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    /** hurt: Forge's hurt event may change or cancel it; absorption goes first, then health. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_() == null || m_9236_().m_5776_() || m_21224_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        float damage = event.getAmount();
        float absorbed = Math.min(absorption, damage);
        absorption -= absorbed;
        m_21153_(health - (damage - absorbed));
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /** die. */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        f_20919_ = 1;
    }
}
