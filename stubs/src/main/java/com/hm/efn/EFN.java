// Stand-in for Epic Fight: Nightfall: the mod's start: its particle types and their providers, its skill slots, the
// doppelganger entity type (a tamable animal), its parrying skill built on Epic Fight's skill build.
package com.hm.efn;

import com.hm.efn.client.particle.parryflash.ParryFlashMainRenderParticle;
import com.hm.efn.client.particle.spark.SparkParticle;
import com.hm.efn.particle.EFNParticles;
import com.hm.efn.skill.guard.EFNParryingSkill;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.SkillSlot;
import yesman.epicfight.skill.guard.GuardSkill;

@Mod("efn")
public class EFN {
    public enum Slots implements SkillSlot { EFN_SEKIRO, EFN_ZANSETSU }

    public EFN(FMLJavaModLoadingContext context) {
        SkillSlot.ENUM_MANAGER.registerEnumCls("efn", Slots.class);
        Registry.m_122961_(BuiltInRegistries.f_256780_, "efn:doppelganger", new EntityType<>(TamableAnimal::new));
        EFNParticles.PARTICLES.register(context.getModEventBus());
        context.getModEventBus().addListener(this::registerProviders);
        context.getModEventBus().addListener(this::buildSkills);
    }

    private void registerProviders(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(EFNParticles.EFN_PARRY_FLASH_MAIN.get(),
                sprites -> (type, level, x, y, z, xd, yd, zd) -> new ParryFlashMainRenderParticle(level, x, y, z, sprites));
        event.registerSpriteSet(EFNParticles.ALL_SPARK.get(),
                sprites -> (type, level, x, y, z, xd, yd, zd) -> new SparkParticle(level, x, y, z, xd, yd, zd, SparkParticle.PhysicsType.GRAVITY));
    }

    private void buildSkills(SkillBuildEvent event) {
        event.createRegistryWorker("efn").build("efn_parry", EFNParryingSkill::new, new GuardSkill.Builder());
    }
}
