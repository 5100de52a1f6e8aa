/*
 * Registers Goop damage emitters for two groups of entity types, one group per colour constant, so
 * damaging any listed mob produces goop. Each group is an array built on every call from
 * EntityType fields and namespaced ids looked up through BuiltInRegistries.f_256780_. A loop then
 * wraps four lambdas in a new DamageGoopEmitter for each type: one for colour, one for the launch
 * vector and size, one for particle count and one for viscosity. The two loops differ only in the
 * colour constant and the types they cover, so any change to the spread, count or viscosity
 * formulas must be made in both to keep the groups matched.
 */
package com.nornetix.epicgoop;

import absolutelyaya.goop.api.GoopInitializer;
import absolutelyaya.goop.api.emitter.DamageGoopEmitter;
import absolutelyaya.goop.api.emitter.GoopEmitterRegistry;
import absolutelyaya.goop.registries.TagRegistry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector4f;

/**
 * Acts as the GoopInitializer implementation and holds no fields, so all of its setup happens
 * inside registerGoopEmitters.
 */
public class GoopRegistry implements GoopInitializer {
    /**
     * Nothing is cached between calls, so calling this again rebuilds both arrays and registers a
     * fresh emitter for every type in them.
     */
    @Override
    public void registerGoopEmitters() {
        // 正常血浆
        EntityType<?>[] normalBloodTypes = {
                EntityType.f_20492_, EntityType.f_20532_, EntityType.f_20501_, EntityType.f_20562_, EntityType.f_20511_, EntityType.f_20531_, EntityType.f_20512_,
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("soul_like_mobs", "hollow")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("soul_like_mobs", "hollowknight")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("soul_like_mobs", "hollowknighthammer")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("soul_like_mobs", "hollowknightspear")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("soul_like_mobs", "hollowknightmace")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("soul_like_mobs", "hollowsoldier")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("soul_like_mobs", "heavyarmorhollow")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("wom", "lycanth")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("wom", "saulomonk")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("dungeons_and_combat", "sunleia")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("nightfall_invade", "arterius")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("block_factorys_bosses", "crossbow_pirate")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("block_factorys_bosses", "pirate_captain")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("block_factorys_bosses", "pirate_rook")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("fight_more", "chaos_knight")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("nightfall_invade", "scarlet_hunter")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("monsterexpansion", "rhyza")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("monsterexpansion", "skrythe")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("monsterexpansion", "leivekilth")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("monsterexpansion", "ignathos")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("monsterexpansion", "rakoth")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("block_factorys_bosses", "infernal_dragon")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("block_factorys_bosses", "sandworm")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("block_factorys_bosses", "yeti")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("block_factorys_bosses", "kraken")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("mowziesmobs", "umvuthana")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("mowziesmobs", "umvuthana_crane")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("mowziesmobs", "umvuthi")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("mowziesmobs", "frostmaw")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("mowziesmobs", "sculptor")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("saintsdragons", "cindervane")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("saintsdragons", "varasuchus")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("saintsdragons", "stegonaut")),
        };

        // Every emitter built here gets the same lambdas, and they capture nothing from the loop,
        // so behaviour differs per hit only through the entity and damage data passed in when the
        // emitter runs.
        for (EntityType<?> mobType : normalBloodTypes) {
            // Each lambda receives the hurt entity and the damage data. The second returns x, y
            // and z as a launch vector and w as a size. When the hit has no source position, x and
            // z are each a value from m_188501_ minus 0.5, y is a value from m_188501_ times 0.5,
            // and the size is fixed at 0.5.
            GoopEmitterRegistry.registerEmitter(mobType, new DamageGoopEmitter(
                    (entity, data) -> 0x940904, // 血液颜色
                    (entity, data) -> {
                        // 有攻击来源则根据攻击来源决定方向
                        if (data.source() != null && data.source().m_7270_() != null) {
                            // This value is the one tested for null just above, so it is non-null
                            // here, and it serves as the point the goop is aimed away from.
                            Vec3 sourcePos = data.source().m_7270_();
                            // The source position is subtracted from the entity position, so the
                            // vector points from the attacker to the entity. For example, a source
                            // at x = 0 and an entity at x = 3 give (3, 0, 0), so goop is pushed
                            // toward +x, away from the attacker.
                            Vec3 direction = entity.m_20182_().m_82546_(sourcePos).m_82541_(); // 只取方向
                            // 增加方向向量基准权重
                            float power = Mth.m_14036_(data.amount() / 12.0f, 0.2f, 1.0f);
                            // As a worked example, amount 6 gives 6 / 12 = 0.5 as the power input
                            // and 6 / 20 = 0.3 as the size input, each handed to m_14036_ with the
                            // bounds shown. For a direction of (0, 1, 0), y becomes power times
                            // 1.2, so the same hit launches goop upward more strongly than
                            // sideways.
                            return new Vector4f(
                                    (float)direction.f_82479_ * power,   // X轴
                                    (float)direction.f_82480_ * power * 1.2f, // Y轴向上偏移
                                    (float)direction.f_82481_ * power,   // Z轴
                                    Mth.m_14036_(data.amount() / 20.0f, 0.1f, 0.8f) // 大小
                            );
                        }
                        // 无来源则随机向量
                        return new Vector4f(
                                entity.m_217043_().m_188501_() - 0.5f, // x
                                entity.m_217043_().m_188501_() * 0.5f, // y
                                entity.m_217043_().m_188501_() - 0.5f, // z
                                0.5f // 大小
                        );
                    },
                    (entity, data) -> {
                        // Particles are produced only when m_269533_ reports that the source
                        // carries TagRegistry.PHYSICAL; any other source yields 0. Otherwise the
                        // amount is halved and handed to m_14036_ with bounds 2 and 10, then
                        // Math.round rounds half up, so 9 damage gives 4.5 and then 5. On the
                        // viscosity line below, 10 damage gives 10 / 25 = 0.4, passed with bounds
                        // 0.2 and 0.7.
                        return data.source().m_269533_(TagRegistry.PHYSICAL) ? Math.round(Mth.m_14036_(data.amount() / 2f, 2f, 10f)) : 0; // 颗粒数量
                    },
                    (entity, data) -> Mth.m_14036_(data.amount() / 25f, 0.2f, 0.7f) // 粘度
            ));
        }

        // 深色血浆
        EntityType<?>[] darkBloodTypes = {
                EntityType.f_20513_, EntityType.f_20493_, EntityType.f_20479_, EntityType.f_20458_,
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("soul_like_mobs", "darkknight")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("born_in_chaos_v1", "dread_hound")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("born_in_chaos_v1", "dire_hound_leader")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("takesapillage", "legioner")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("takesapillage", "skirmisher")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("takesapillage", "archer")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("illager_additions", "new_samurai")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("illager_additions", "royal_guard")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("illager_additions", "shogun")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("illager_additions", "spearman")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("born_in_chaos_v1", "baby_spider")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("born_in_chaos_v1", "mother_spider")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("born_in_chaos_v1", "swarmer")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("dungeons_and_combat", "kamath")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("mebahelcreaturesdraugr", "draugr")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("mebahelcreaturesdraugr", "draugr_overlord")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("mebahelcreaturesdraugr", "draugr_archer")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("mebahelcreaturesdraugr", "draugr_scourge")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("raidsenhanced", "zapper")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("illageandspillage", "freakager")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("illageandspillage", "spiritcaller")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("illageandspillage", "magispeller")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("illageandspillage", "ragno")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("saintsdragons", "raevyx")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("saintsdragons", "ignivorus")),
                BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("saintsdragons", "nulljaw")),
        };

        // This loop runs after the first group's loop, so if an entity type ended up in both
        // arrays, its registerEmitter call here would come second.
        for (EntityType<?> mobType : darkBloodTypes) {
            // Apart from the colour constant, this emitter repeats the first group's lambdas line
            // for line.
            GoopEmitterRegistry.registerEmitter(mobType, new DamageGoopEmitter(
                    (entity, data) -> 0x6B0804, //血液颜色
                    (entity, data) -> {
                        // 有攻击来源则根据攻击来源决定方向
                        if (data.source() != null && data.source().m_7270_() != null) {
                            Vec3 sourcePos = data.source().m_7270_();
                            // Because the entity position minus the source position points away
                            // from the attacker, goop flies in the direction of the blow, just as
                            // in the first group.
                            Vec3 direction = entity.m_20182_().m_82546_(sourcePos).m_82541_(); // 只取方向
                            // 增加方向向量基准权重
                            float power = Mth.m_14036_(data.amount() / 12.0f, 0.2f, 1.0f);
                            // The size input amount / 20 grows with damage. For example, 2 damage
                            // gives 0.1, the lower bound passed to m_14036_.
                            return new Vector4f(
                                    (float)direction.f_82479_ * power,   // X轴
                                    (float)direction.f_82480_ * power * 1.2f, // Y轴向上偏移
                                    (float)direction.f_82481_ * power,   // Z轴
                                    Mth.m_14036_(data.amount() / 20.0f, 0.1f, 0.8f) // 大小
                            );
                        }
                        // 无来源则随机向量
                        return new Vector4f(
                                entity.m_217043_().m_188501_() - 0.5f, // x
                                entity.m_217043_().m_188501_() * 0.5f, // y
                                entity.m_217043_().m_188501_() - 0.5f, // z
                                0.5f // 大小
                        );
                    },
                    (entity, data) -> {
                        // For example, 4 damage from a PHYSICAL source gives 4 / 2 = 2, matching
                        // the lower bound passed to m_14036_, so the result rounds to 2 particles.
                        // The same hit gives 4 / 25 = 0.16 as the viscosity input.
                        return data.source().m_269533_(TagRegistry.PHYSICAL) ? Math.round(Mth.m_14036_(data.amount() / 2f, 2f, 10f)) : 0; // 颗粒数量
                    },
                    (entity, data) -> Mth.m_14036_(data.amount() / 25f, 0.2f, 0.7f) // 粘度
            ));
        }
    }
}
