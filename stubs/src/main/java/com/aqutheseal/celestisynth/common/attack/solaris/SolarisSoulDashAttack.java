// Stand-in for Celestisynth: Solaris' soul dash, started with shift: smoke, a chant, the player held
// still while charging, then a dash along its look.
package com.aqutheseal.celestisynth.common.attack.solaris;

import com.aqutheseal.celestisynth.api.mixin.PlayerMixinSupport;
import com.aqutheseal.celestisynth.common.attack.CSAttack;
import com.aqutheseal.celestisynth.util.ParticleUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class SolarisSoulDashAttack extends CSAttack {
    private int timer;

    public SolarisSoulDashAttack(Player player) { super(player); }

    @Override
    public boolean getCondition() { return player.m_6144_(); }

    @Override
    public void tickAttack() {
        if (timer == 13) ParticleUtil.sendParticle(player.m_9236_(), ParticleTypes.f_123762_, player.m_20182_(), Vec3.f_82478_);
        if (timer == 23) chant((PlayerMixinSupport) player);
        if (timer < 24) player.m_20256_(Vec3.f_82478_);
        if (timer >= 23 && timer <= 60) movePlayerInStraightMotion();
        timer++;
    }

    /** Shows the Solaris chant on the player, white, for 40 ticks. */
    private static void chant(PlayerMixinSupport player) {
        player.setChantMark(-40);
        player.setChantColor(-1);
        player.setChantMessage("chant.celestisynth.solaris");
    }

    /** Pushes the player along its look. */
    public void movePlayerInStraightMotion() { player.m_20256_(player.m_20184_().m_82549_(player.m_20154_().m_82490_(1.5))); }
}
