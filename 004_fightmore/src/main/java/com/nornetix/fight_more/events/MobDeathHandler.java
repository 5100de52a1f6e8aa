/*
 * Spawns extra drops when a living entity dies. A gem is looked up from ModEvents.MOB_GEMDROPS by
 * registry id, a pillager always drops two Items.f_42616_, and cataclysm:scylla can drop a pair of
 * gems. Each gem drop is rolled against getDropChance, which falls as the number read from the
 * entity's death_but_ tag rises; the pillager drop has no roll.
 */
package com.nornetix.fight_more.events;

import com.nornetix.fight_more.item.ModItems;

import java.util.Objects;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "fight_more")
public class MobDeathHandler {
    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        // Returns when the level's f_46443_ flag is set, so drops are spawned on one side only.
        if (entity.m_9236_().f_46443_) {
            return;
        }
        ResourceLocation entityType = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        if (entityType != null) {
            // 随机掉落
            ItemStack dropItem = ModEvents.MOB_GEMDROPS.get(entityType.toString());
            // Types missing from the map drop no gem. The map stays empty until ModEvents' common
            // setup has run.
            if (dropItem != null) {
                float dropchance = getDropChance(entity);
                if (entity.m_217043_().m_188501_() < dropchance) {
                    // requireNonNull throws if m_19983_ returns null, so a failed spawn ends the
                    // handler with an exception. Otherwise the dropped entity is moved +0.5 on x
                    // and z and +0.2 on y from the dead entity.
                    Objects.requireNonNull(entity.m_19983_(dropItem.m_41777_()))
                            .m_6034_(
                                    entity.m_20185_() + 0.5,
                                    entity.m_20186_() + 0.2,
                                    entity.m_20189_() + 0.5
                            );
                }
            }
            // pillager 必掉绿宝石
            if (entityType.toString().equals("minecraft:pillager")) {
                ItemStack emeraldStack = new ItemStack(Items.f_42616_, 2);
                Objects.requireNonNull(entity.m_19983_(emeraldStack)).m_6034_(entity.m_20185_(), entity.m_20186_() + 0.2, entity.m_20189_());
            }
            // scylla 按几率掉落两颗宝石
            if (entityType.toString().equals("cataclysm:scylla")) {
                // One roll decides both scylla gems, so they drop together or not at all, placed
                // 0.5 diagonally to either side.
                float dropchance = getDropChance(entity);
                if (entity.m_217043_().m_188501_() < dropchance) {
                    ItemStack boltgem = new ItemStack(ModItems.GEMS_BOLT.get());
                    Objects.requireNonNull(entity.m_19983_(boltgem)).m_6034_(
                            entity.m_20185_() + 0.5,
                            entity.m_20186_() + 0.2,
                            entity.m_20189_() + 0.5
                    );
                    ItemStack tidegem = new ItemStack(ModItems.GEMS_TIDE.get());
                    Objects.requireNonNull(entity.m_19983_(tidegem)).m_6034_(
                            entity.m_20185_() - 0.5,
                            entity.m_20186_() + 0.2,
                            entity.m_20189_() - 0.5
                    );
                }
            }
        }
    }

    /**
     * Looks for a tag made of death_but_, a number and the entity's m_20149_ string, and returns
     * the number. Example: with that string u, the tag death_but_3u gives 3. A tag whose middle
     * part is not an integer is skipped, the first parsable match in the set's iteration order
     * wins, and 0 is returned when nothing matches.
     */
    public static int getDeathCount(LivingEntity entity) {
        Set<String> tags = entity.m_19880_();
        String uuid = entity.m_20149_();
        for (String tag : tags) {
            if (tag.startsWith("death_but_") && tag.endsWith(uuid)) {
                String numStr = tag.substring("death_but_".length(), tag.length() - uuid.length());
                try {
                    return Integer.parseInt(numStr);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return 0; // 没找到就返回0次死亡
    }

    /**
     * The chance is 1/(count+1): 0 deaths gives 1, 1 gives 0.5 and 3 gives 0.25. Callers drop only
     * when their random float is below this value.
     */
    public static float getDropChance(LivingEntity entity) {
        int deathCount = getDeathCount(entity);
        if (deathCount == 0) {
            return 1f;
        } else {
            return 1f / (deathCount + 1f);
        }
    }
}
