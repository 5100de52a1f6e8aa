// Stand-in for Minecraft (host): a living entity: health, absorption, attributes, effects, equipment, hurt with Forge's hurt event, death
// (it leaves the level 20 ticks after).
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LivingEntity extends Entity {
    private float health = 20.0f;
    private float absorption;
    public int f_20919_;
    /** hurtTime. */
    public int f_20916_;
    /** xxa, yya, zza: the movement input. */
    public float f_20900_, f_20901_, f_20902_;
    public float f_20883_;
    private ItemStack usedItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(net.minecraft.world.entity.ai.attributes.DefaultAttributes.m_22297_(type));
        health = m_21233_();
    }

    /** isBaby. */
    public boolean m_6162_() { return false; }

    /** getItemBySlot: the empty stack when nothing is there. */
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    /** setItemSlot. */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { putSlot(slot, stack); }

    protected void putSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    /** getItemInHand. */
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }

    /** setItemInHand. */
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }

    /** getMainHandItem / getOffhandItem. */
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    /** onClimbable: in a ladder. */
    public boolean m_6147_() { return m_9236_().m_8055_(m_20183_()).m_60713_(net.minecraft.world.level.block.Blocks.f_50155_); }

    private static EquipmentSlot slot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public float m_21223_() { return health; }

    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_); }

    public float m_6103_() { return absorption; }

    public void m_7911_(float value) { absorption = Math.max(0, value); }

    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0; }

    /** heal. */
    public void m_5634_(float amount) {
        if (health > 0) m_21153_(health + amount);
    }

    /** hurt: Forge's attack event may cancel it, its hurt event change or cancel it; absorption goes first, then health. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_() == null || m_9236_().m_5776_() || m_21224_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        float damage = event.getAmount();
        float absorbed = Math.min(absorption, damage);
        absorption -= absorbed;
        m_21153_(health - (damage - absorbed));
        if (m_21224_()) m_6667_(source);
        return true;
    }

    public AttributeMap m_21204_() { return attributes; }

    /** getAttribute. */
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    /** getAttributeBaseValue. */
    public double m_21172_(Attribute attribute) { return m_21051_(attribute).m_22115_(); }

    /** animateHurt: the hurt shake starts. */
    public void m_6053_(float yaw) { f_20916_ = 10; }

    /** getAttributeValue. */
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); }

    /** addEffect: a new effect starts (its attribute work runs); an existing one is replaced. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.put(instance.m_19544_(), instance);
        if (old != null) old.m_19544_().m_6386_(this, attributes, old.m_19564_());
        instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
        return true;
    }

    /** removeEffect. */
    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance old = effects.remove(effect);
        if (old != null) old.m_19544_().m_6386_(this, attributes, old.m_19564_());
        return old != null;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    /** startUsingItem: unless an item is in use, the stack is held for as long as Forge's start event leaves its use duration. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || !usedItem.m_41619_()) return;
        LivingEntityUseItemEvent.Start start = new LivingEntityUseItemEvent.Start(this, stack, stack.m_41779_());
        MinecraftForge.EVENT_BUS.post(start);
        if (start.getDuration() <= 0) return;
        usedItem = stack;
        usedHand = hand;
        useItemRemaining = start.getDuration();
    }

    /** getUseItem: what is being used, or empty. */
    public ItemStack m_21211_() { return usedItem; }

    /** getUseItemRemainingTicks. */
    public int m_21212_() { return useItemRemaining; }

    /** releaseUsingItem: let go early: Forge's stop event, then the item's release with the ticks left. */
    public void m_21253_() {
        if (!usedItem.m_41619_()) {
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, usedItem, useItemRemaining));
            usedItem.m_41674_(m_9236_(), this, useItemRemaining);
        }
        m_5810_();
    }

    /** stopUsingItem: as Forge does, the item's onStopUsing hears it first. */
    public void m_5810_() {
        if (!usedItem.m_41619_()) usedItem.m_41720_().onStopUsing(usedItem, this, useItemRemaining);
        usedItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** A tick of the use: Forge's tick event may change the ticks left, the item's own use tick runs, and once no tick is
     * left the server finishes the use: the item's finish, then Forge's finish event with the stack as it was. */
    private void updateUsingItem() {
        LivingEntityUseItemEvent.Tick tick = new LivingEntityUseItemEvent.Tick(this, usedItem, useItemRemaining);
        MinecraftForge.EVENT_BUS.post(tick);
        useItemRemaining = tick.getDuration();
        if (useItemRemaining > 0) usedItem.m_41720_().m_5929_(m_9236_(), this, usedItem, useItemRemaining);
        if (--useItemRemaining > 0 || m_9236_().m_5776_()) return;
        ItemStack used = usedItem.m_41777_();
        usedItem.m_41720_().m_5922_(usedItem, m_9236_(), this);
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used, useItemRemaining));
        m_5810_();
    }

    /** hasLineOfSight: no solid block on the line between the eyes. */
    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        net.minecraft.world.phys.Vec3 from = m_146892_(), to = other.m_146892_();
        int steps = (int) Math.ceil(from.m_82554_(to) * 4);
        for (int i = 1; i < steps; i++) {
            net.minecraft.world.phys.Vec3 p = from.m_82549_(to.m_82546_(from).m_82490_(i / (double) steps));
            net.minecraft.core.BlockPos pos = net.minecraft.core.BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
            if (!m_9236_().m_8055_(pos).m_60812_(m_9236_(), pos).m_83281_()) return false;
        }
        return true;
    }

    /** isAlliedTo: both on one team of the scoreboard. */
    public boolean m_7307_(Entity other) {
        net.minecraft.world.scores.PlayerTeam team = m_9236_().m_6188_().m_83500_(m_6302_());
        return team != null && team == other.m_9236_().m_6188_().m_83500_(other.m_6302_());
    }

    /** tick: a change of what is held or worn is told to Forge (on the server), then the old stack's attribute modifiers
     * are taken off and the new one's put on; an item in use has its tick while its hand still holds that item, else the
     * use stops; effects tick and run out. Dead for 20 ticks, it leaves the level. */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (m_21224_() && ++f_20919_ >= 20 && !m_9236_().m_5776_()) m_142687_(RemovalReason.KILLED);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack before = lastEquipment.getOrDefault(slot, ItemStack.f_41583_), now = m_6844_(slot);
            if (before == now || m_9236_() == null || m_9236_().m_5776_()) continue;
            lastEquipment.put(slot, now);
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, before, now));
            if (!before.m_41619_()) before.getAttributeModifiers(slot).forEach((attribute, list) -> list.forEach(m -> m_21051_(attribute).m_22120_(m.m_22209_())));
            if (!now.m_41619_()) now.getAttributeModifiers(slot).forEach((attribute, list) -> list.forEach(m -> {
                m_21051_(attribute).m_22120_(m.m_22209_());
                m_21051_(attribute).m_22125_(m);
            }));
        }
        if (!usedItem.m_41619_() && ItemStack.m_41656_(m_21120_(usedHand), usedItem)) {
            usedItem = m_21120_(usedHand);
            updateUsingItem();
        } else m_5810_();
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (!instance.tick(this)) m_21195_(instance.m_19544_());
        }
    }

    /** die: told to Forge. */
    public void m_6667_(DamageSource source) {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
    }
}
