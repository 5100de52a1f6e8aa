/*
 * Records pet ownership as entries in an entity's Forge persistent data: an owner UUID under
 * OWNER_KEY and a flag under OWNER_DAMAGEABLE_KEY. getOwnerUuid is the single reader for the
 * owner, and hasOwner, isOwnedBy and shouldAllowOwnerDamage all build on it. setOwner, clearOwner
 * and setOwnerDamageable write the entries, and the class keeps no state of its own.
 */
package com.nornetix.fight_more.utils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class PetOwnerUtil {

    /**
     * setOwner writes and getOwnerUuid reads the owner UUID under this key. Renaming it leaves
     * owners already stored under the old key unreadable.
     */
    public static final String OWNER_KEY = "fightmore:owner";

    /**
     * Only shouldAllowOwnerDamage reads this flag, and only setOwnerDamageable writes it.
     */
    public static final String OWNER_DAMAGEABLE_KEY = "fightmore:owner_damageable";

    private PetOwnerUtil() {
        // 静态工具类，禁止实例化
    }

    /* ================================
       1. 获取主人 UUID（标准入口）
       ================================ */

    /**
     * 获取实体的主人 UUID
     *
     * @param entity 任意实体（为 null 时返回 null）
     * @return 主人 UUID，如果实体无主则返回 null
     *
     * 约定：
     * - 当前实现使用 NBT 直接存储 UUID
     * - 永久有效（跨存档、跨重进）
     */
    public static UUID getOwnerUuid(Entity entity) {
        if (entity == null) {
            return null;
        }

        CompoundTag nbt = entity.getPersistentData();

        // 显式判断 key 是否存在，避免 UUID 获取异常
        if (!nbt.m_128403_(OWNER_KEY)) {
            return null;
        }

        return nbt.m_128342_(OWNER_KEY);
    }

    /* ================================
       2. 判断是否有主人
       ================================ */

    /**
     * 判断该实体是否拥有主人
     */
    public static boolean hasOwner(Entity entity) {
        return getOwnerUuid(entity) != null;
    }

    /* ================================
       3. 判断玩家是否为主人（严格匹配）
       ================================ */

    /**
     * 判断指定玩家是否为该实体的主人
     *
     * 注意：
     * - 该方法只做「数据比对」
     * - 不做 server / client 判断
     * - 不做 damage source 判断
     */
    public static boolean isOwnedBy(Entity entity, Player player) {
        if (entity == null || player == null) {
            return false;
        }

        UUID ownerUuid = getOwnerUuid(entity);
        if (ownerUuid == null) {
            return false;
        }

        return ownerUuid.equals(player.m_20148_());
    }

    /* ================================
       4. 设置 / 清除主人
       ================================ */

    /**
     * 设置实体的主人
     */
    public static void setOwner(Entity entity, UUID ownerUuid) {
        if (entity == null || ownerUuid == null) {
            return;
        }

        CompoundTag nbt = entity.getPersistentData();
        // Overwrites any previous owner but leaves OWNER_DAMAGEABLE_KEY untouched, so a new owner
        // takes over the old flag.
        nbt.m_128362_(OWNER_KEY, ownerUuid);
    }

    /**
     * 清除实体的主人
     */
    public static void clearOwner(Entity entity) {
        if (entity == null) {
            return;
        }

        CompoundTag nbt = entity.getPersistentData();
        // Only the owner entry is removed and the damageable flag stays. With no owner,
        // shouldAllowOwnerDamage returns false anyway.
        nbt.m_128473_(OWNER_KEY);
    }

    /* ================================
       5. 判断某个攻击是否允许伤害主人
       ================================ */

    /**
     * 判断：是否允许“攻击者”伤害“目标实体”
     *
     * 条件（全部满足才允许）：
     * 1. 攻击者必须是当前 owner 本人
     * 2. owner_damageable = true
     *
     * 注意：
     * - 该方法 ★只做规则判断★
     * - 不关心 damage source 细节
     * - 客户端一律返回 false
     */
    public static boolean shouldAllowOwnerDamage(Entity entity, Player attacker) {
        // The checks run in order, and the first one that fails returns false. For an owner A with
        // the flag set, an attack by player B fails at the UUID comparison and never reads the
        // flag.
        if (entity == null || attacker == null) {
            return false;
        }

        // 服务端以外不参与判断
        if (attacker.m_9236_().f_46443_) {
            return false;
        }

        // 没有主人，直接拒绝
        UUID ownerUuid = getOwnerUuid(entity);
        if (ownerUuid == null) {
            return false;
        }

        // 攻击者不是主人，直接拒绝
        if (!ownerUuid.equals(attacker.m_20148_())) {
            return false;
        }

        // 真正的授权开关
        CompoundTag nbt = entity.getPersistentData();
        // The flag is consulted last, only after the attacker is confirmed on the server as the
        // owner.
        return nbt.m_128471_(OWNER_DAMAGEABLE_KEY);
    }

    public static void setOwnerDamageable(Entity entity, boolean value) {
        if (entity == null) return;
        // Writes the flag whether or not an owner is set. It only has an effect on an entity that
        // also has an owner.
        entity.getPersistentData().m_128379_(OWNER_DAMAGEABLE_KEY, value);
    }
}
