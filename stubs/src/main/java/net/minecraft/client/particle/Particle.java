// Stand-in for Minecraft (client): a particle: position, previous position, motion, colour, age and
// lifetime (20 ticks unless set), with a small box that moves with it. It falls by its gravity, slows
// by its friction, lands on a block and is removed past its lifetime.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107209_, f_107210_, f_107211_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    private AABB bb;
    protected boolean f_107219_ = true;
    protected boolean f_107220_;
    /** onGround: the last move ended in a block. */
    protected boolean f_107218_;
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    protected float f_172258_ = 1.0F;
    /** oRoll and roll: the turn of the sprite, in radians. */
    protected float f_107204_, f_107231_;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        m_107264_(x, y, z);
        this.f_107209_ = x;
        this.f_107210_ = y;
        this.f_107211_ = z;
        this.f_107225_ = 20;
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
    }

    /** tick: remembers the position, ages, falls, moves and slows. */
    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        m_6257_(f_107215_, f_107216_, f_107217_);
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
    }

    public abstract ParticleRenderType m_7556_();

    /** render. */
    public abstract void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks);

    /** move: the box moves and the position follows it; falling into a block puts it on the ground. */
    public void m_6257_(double x, double y, double z) {
        m_107259_(m_107277_().m_82386_(x, y, z));
        m_107275_();
        f_107218_ = y < 0 && !f_107208_.m_8055_(BlockPos.m_274561_(f_107212_, f_107213_, f_107214_)).m_60795_();
    }

    /** getLightColor: the light packed as the renderer takes it (here: none). */
    public int m_6355_(float partialTick) { return 0; }

    /** remove. */
    public void m_107274_() { f_107220_ = true; }

    /** isAlive. */
    public boolean m_107276_() { return !f_107220_; }

    /** getLifetime. */
    public int m_107273_() { return f_107225_; }

    /** setPos: the position and a box around it. */
    public void m_107264_(double x, double y, double z) {
        f_107212_ = x;
        f_107213_ = y;
        f_107214_ = z;
        bb = new AABB(x - 0.1, y, z - 0.1, x + 0.1, y + 0.2, z + 0.1);
    }

    public AABB m_107277_() { return bb; }

    public void m_107259_(AABB box) { bb = box; }

    /** setLocationFromBoundingbox. */
    protected void m_107275_() {
        f_107212_ = (bb.f_82288_ + bb.f_82291_) / 2.0;
        f_107213_ = bb.f_82289_;
        f_107214_ = (bb.f_82290_ + bb.f_82293_) / 2.0;
    }

    /** Host side: the turn of its sprite. */
    public float roll() { return f_107231_; }

    /** Host side: where the particle is now. */
    public Vec3 getPos() { return new Vec3(f_107212_, f_107213_, f_107214_); }
}
