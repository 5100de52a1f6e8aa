/*
 * Replaces three find_me CompanionEvents handlers. In each player tick's END phase, a server
 * player first has any ridden mount auto-registered and then the safety check run. On player
 * clone, the find_me compound in the old player's persistent data is copied to the new player, and
 * a server player then has the MOUNT and COMPANION kinds and the dead data re-synced to the
 * client. On taming by a server player, every animal except the efn:doppelganger type is
 * registered as a companion.
 */
package com.nornetix.fight_more.mixin;

import com.kuzhi.findme.common.CompanionKind;
import com.kuzhi.findme.server.CompanionEvents;
import com.kuzhi.findme.server.CompanionManager;

import java.util.Objects;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = CompanionEvents.class, remap = false)
public class CompanionEventsMixin {

    /**
     * @reason Добавляет проверку безопасности и авто-регистрацию транспорта в этот тик
     */
    @Overwrite
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Tick events arrive in both phases, and returning on anything but END keeps the work to
        // once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (event.player instanceof ServerPlayer serverPlayer) {
            // авто-регистрация транспорта
            CompanionManager.autoRegisterRiddenMount(serverPlayer);
            CompanionManager.tickPlayerSafety(serverPlayer);
        }
    }

    /**
     * @reason Перенос данных find_me при клонировании игрока
     */
    @Overwrite
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        CompoundTag oldData = event.getOriginal().getPersistentData();
        // Type 10 is the NBT compound type. A missing find_me entry, or one of another type,
        // leaves the new player's data untouched and sends no sync.
        if (oldData.m_128425_("find_me", 10)) {
            event.getEntity().getPersistentData().m_128365_("find_me",
                    oldData.m_128469_("find_me").m_6426_());

            Player player = event.getEntity();
            // The sync only runs after the copy, so the client receives the data the new player
            // now holds.
            if (player instanceof ServerPlayer serverPlayer) {
                CompanionManager.syncToClient(serverPlayer, CompanionKind.MOUNT);
                CompanionManager.syncToClient(serverPlayer, CompanionKind.COMPANION);
                CompanionManager.syncDeadToClient(serverPlayer);
            }
        }
    }

    /**
     * @reason Проверка доппельгангера
     */
    @Overwrite
    @SubscribeEvent
    public void onAnimalTame(AnimalTameEvent event) {
        Player player = event.getTamer();
        if (player instanceof ServerPlayer serverPlayer) {
            Animal animal = event.getAnimal();
            if (animal == null) {
                return;
            }

            // Проверяем, что это не Doppelganger
            if (ForgeRegistries.ENTITY_TYPES.getKey(animal.m_6095_()) != null) {
                if (Set.of("efn:doppelganger")
                        .contains(Objects.requireNonNull(
                                ForgeRegistries.ENTITY_TYPES.getKey(animal.m_6095_())
                        ).toString())) {
                    return;
                }
            }

            // Регистрируем всех остальных
            CompanionManager.autoRegisterTamedCompanion(serverPlayer, animal);
        }
    }
}
