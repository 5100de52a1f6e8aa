// Stand-in for Epic Fight: Nightfall: timed combo events.
package com.hm.efn.comboevents;

import com.p1nero.invincible.api.events.TimeStampedEvent;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class TimeEvents {
    /** At the time, the player spends the stamina. */
    public static TimeStampedEvent timeConsumeStamina(float time, float amount) {
        return new TimeStampedEvent(time, entitypatch -> {
            if (entitypatch instanceof PlayerPatch<?> playerpatch) playerpatch.setStamina(playerpatch.getStamina() - amount);
        });
    }
}
