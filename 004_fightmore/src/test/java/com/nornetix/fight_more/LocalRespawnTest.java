package com.nornetix.fight_more;

import com.nornetix.fight_more.config.FightMoreClientConfig;
import com.nornetix.fight_more.item.ModItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** Runs in a JVM of its own (the pom's second test run), since it respawns the client's local player, whom the other classes keep. */
class LocalRespawnTest {
    @Test
    void theClientDrawsTheBackItemOfItsRespawnedPlayer() {
        ServerPlayer respawned = FightMoreTest.SERVER.m_6846_().m_11236_(FightMoreTest.PLAYER, true);
        FightMoreClientConfig.setBackRenderEnabled(true);
        FightMoreClientTest.drawThenSheathe(respawned, ModItems.SATSUJIN_P.get(), ItemStack.f_41583_);
        assertEquals(List.of("fight_more:satsujin_p", "fight_more:satsujin_sheath_p"), FightMoreClientTest.drawn());
    }
}
