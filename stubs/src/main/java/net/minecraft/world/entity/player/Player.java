// Stand-in for Minecraft (host): a player, who keeps every message sent to it (chat, action bar).
package net.minecraft.world.entity.player;

import com.aqutheseal.celestisynth.api.mixin.PlayerMixinSupport;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

/** Celestisynth mixes its PlayerMixinSupport (the chant) into the player; here the player carries it. */
public class Player extends LivingEntity implements PlayerMixinSupport {
    private final String name;
    private final List<Component> messages = new ArrayList<>();
    private final List<Component> actionBar = new ArrayList<>();
    private final ItemCooldowns cooldowns = m_7502_();
    private boolean fallFlying;
    private boolean creative;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);
    private int chantMark;
    private int chantColor;
    private String chantMessage;
    /** containerMenu: the menu open on the player's screen. */
    public AbstractContainerMenu f_36096_;
    private int containerCounter;

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    public String getScoreboardName() { return name; }

    public String m_6302_() { return name; }

    /** sendSystemMessage. */
    public void m_213846_(Component message) { messages.add(message); }

    /** displayClientMessage: to the action bar or the chat. */
    public void m_5661_(Component message, boolean overlay) {
        if (overlay) actionBar.add(message); else messages.add(message);
    }

    /** Host side: the chat messages this player got, in order. */
    public List<Component> getReceivedMessages() { return messages; }

    /** Host side: the action bar messages this player got, in order. */
    public List<Component> getActionBarMessages() { return actionBar; }

    @Override
    public void setChantMark(int mark) { chantMark = mark; }

    @Override
    public int getChantMark() { return chantMark; }

    @Override
    public void setChantColor(int color) { chantColor = color; }

    @Override
    public int getChantColor() { return chantColor; }

    @Override
    public void setChantMessage(String message) { chantMessage = message; }

    @Override
    public String getChantMessage() { return chantMessage; }

    /** getCooldowns. */
    public ItemCooldowns m_36335_() { return cooldowns; }

    /** createItemCooldowns. */
    protected ItemCooldowns m_7502_() { return new ItemCooldowns(); }

    /** isFallFlying. */
    public boolean m_21255_() { return fallFlying; }

    /** startFallFlying. */
    public void m_36320_() { fallFlying = true; }

    /** stopFallFlying. */
    public void m_36321_() { fallFlying = false; }

    public Abilities m_150110_() { return abilities; }

    public Inventory m_150109_() { return inventory; }

    @Override
    public net.minecraft.sounds.SoundSource m_5720_() { return net.minecraft.sounds.SoundSource.PLAYERS; }

    /** attack: a hit with the player's attack damage. */
    public void m_5706_(Entity target) {
        target.m_6469_(m_9236_().m_269111_().m_269075_(this), (float) m_21133_(Attributes.f_22281_));
    }

    /** isCreative. */
    public boolean m_7500_() { return creative; }

    public void setCreative(boolean creative) {
        this.creative = creative;
        abilities.f_35937_ = creative;
    }

    @Override
    public void m_8119_() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.END, this));
    }

    /** The main hand is the selected hotbar slot. */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.f_35974_.get(inventory.f_35977_) : super.m_6844_(slot);
    }

    @Override
    protected void putSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else super.putSlot(slot, stack);
    }

    /** openMenu: the provider's menu becomes the one open. */
    public OptionalInt m_5893_(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        f_36096_ = provider.m_7208_(containerCounter, inventory, this);
        return OptionalInt.of(containerCounter);
    }

    /** interactOn: the entity's own interaction with this player; when it passes, the held item's interactLivingEntity. */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        InteractionResult result = entity.m_6096_(this, hand);
        if (result == InteractionResult.SUCCESS || result == InteractionResult.CONSUME) return result;
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && entity instanceof LivingEntity living) result = stack.m_41720_().m_6880_(stack, this, living, hand);
        return result == InteractionResult.SUCCESS || result == InteractionResult.CONSUME ? result : InteractionResult.PASS;
    }

    /** hasPermissions. */
    public boolean m_20310_(int level) { return false; }
}
