/*
 * Defines an item whose only configuration is an entity id string stored under the "SummonBoss"
 * tag key. setEntityId and getEntityId are the write/read pair, and getEntityId returns "" when
 * nothing is stored. Every other method treats "" as "not configured". isValidEntityId parses the
 * id and checks it against the Forge entity registry. The sneak-use chat report, the tooltip and
 * the display name use it to choose between the entity's translated name and a red invalid marker.
 * m_5812_ returns true for any configured stack, whether valid or not.
 */
package com.nornetix.fight_more.item;

import java.util.List;

import net.minecraft.ResourceLocationException;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * 通用实体生成器物品
 * 通过NBT标签配置实体类型
 */
public class EntitySpawnerItem extends Item {

    /**
     * Tag key shared by setEntityId and getEntityId. The value is read back as "namespace:path".
     */
    public static final String SUMMON_BOSS_KEY = "SummonBoss";

    public EntitySpawnerItem(Properties properties) {
        super(properties);
    }

    /**
     * Mutates the given stack and returns that same stack, so a caller can configure an item
     * inline.
     */
    public static ItemStack setEntityId(ItemStack stack, String entityId) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_(SUMMON_BOSS_KEY, entityId);
        return stack;
    }

    /**
     * "" covers both a stack with no tag and a tag without the key.
     */
    public static String getEntityId(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(SUMMON_BOSS_KEY)) {
            return tag.m_128461_(SUMMON_BOSS_KEY);
        }
        return "";
    }

    /**
     * Needs exactly one colon. "a:b" is looked up in the entity registry, while "a:b:c" splits
     * into three parts and is rejected before any lookup, as is an id with characters an id does
     * not allow, such as "Nomod:Boss".
     */
    public static boolean isValidEntityId(String entityId) {
        // String.split drops trailing empty strings, so "a:" yields one part and fails the length
        // check.
        String[] parts = entityId.split(":");
        if (parts.length != 2) {
            return false;
        }
        ResourceLocation id;
        try {
            id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
        } catch (ResourceLocationException e) {
            return false;
        }
        // A well-formed id that is not registered, for example from a mod that is not loaded,
        // returns false.
        return ForgeRegistries.ENTITY_TYPES.containsKey(id);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        
        // The report is sent only on the server side and only when m_6144_ is true. Any other use
        // just returns the stack.
        if (!level.f_46443_ && player.m_6144_()) {
            String entityId = getEntityId(stack);
            
            if (!entityId.isEmpty()) {
                // The raw stored id is echoed even when invalid, followed by a separate valid or
                // invalid line.
                player.m_213846_(Component.m_237113_("§a当前指定的实体: §e" + entityId));
                
                if (isValidEntityId(entityId)) {
                    player.m_213846_(Component.m_237113_("§a✓ 实体有效"));
                } else {
                    player.m_213846_(Component.m_237113_("§c✗ 实体不存在或无效"));
                }
            } else {
                player.m_213846_(Component.m_237113_("§c尚未指定任何实体"));
            }
        }
        
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        
        String entityId = getEntityId(stack);
        
        // The isValidEntityId check first, then the split and lookup again, because the resolved
        // type is needed for its translated name.
        if (!entityId.isEmpty()) {
            String[] parts = entityId.split(":");
            if (isValidEntityId(entityId)) {
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
                if (ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
                    EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(id);
                    tooltip.add(Component.m_237113_("§7召唤实体: §e").m_7220_(Component.m_237115_(entityType.m_20675_())));
                } else {
                    tooltip.add(Component.m_237113_("§7召唤实体: §c无效"));
                }
            } else {
                tooltip.add(Component.m_237113_("§7召唤实体: §c无效"));
            }
            // An empty line separates the entity line from the two altar usage hints, which appear
            // only for configured stacks.
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("§7右键BOSS召唤祭坛载入"));
            tooltip.add(Component.m_237113_("§7载入后再次右键祭坛生成BOSS"));
        } else {
            // An unconfigured stack gets three lines: no entity set, invalid item, and obtainable
            // only from quests.
            tooltip.add(Component.m_237113_("§7无指定实体"));
            tooltip.add(Component.m_237113_("§c无效道具"));
            tooltip.add(Component.m_237113_("§7此道具仅任务给予"));
        }
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // True for any non-empty id, even one isValidEntityId rejects, so an invalid but
        // configured stack still returns true.
        return !getEntityId(stack).isEmpty();
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Produces "<item name> - <entity name>" when the id resolves. Otherwise it falls through
        // to "<item name> - " plus a red invalid marker. For example, an unregistered "a:b" takes
        // the fallback.
        String entityId = getEntityId(stack);
        if (!entityId.isEmpty()) {
            String[] parts = entityId.split(":");
            if (isValidEntityId(entityId)) {
                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[0], parts[1]);
                if (ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
                    EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(id);
                    return Component.m_237115_(this.m_5671_(stack))
                            .m_7220_(Component.m_237113_(" - "))
                            .m_7220_(Component.m_237115_(entityType.m_20675_()));
                }
            }
        }
        return Component.m_237115_(this.m_5671_(stack))
                .m_7220_(Component.m_237113_(" - "))
                .m_7220_(Component.m_237113_("§c无效"));
    }
}
