// Stand-in for the Goop mod: at common setup (after entity types are registered) it runs every
// GoopInitializer from META-INF/services; when an entity of a type with an emitter is hurt, it
// evaluates that emitter and keeps the goop.
package absolutelyaya.goop;

import absolutelyaya.goop.api.GoopInitializer;
import absolutelyaya.goop.api.emitter.DamageGoopEmitter;
import absolutelyaya.goop.api.emitter.GoopEmitterRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.util.ServiceLoader;

@Mod("goop")
public class Goop {
    public Goop(FMLJavaModLoadingContext context) {
        context.getModEventBus().addListener(this::setup);
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, this::onHurt);
    }

    private void setup(FMLCommonSetupEvent event) {
        ServiceLoader.load(GoopInitializer.class, ClassLoader.getSystemClassLoader()).forEach(GoopInitializer::registerGoopEmitters);
    }

    private void onHurt(LivingHurtEvent event) {
        DamageGoopEmitter emitter = GoopEmitterRegistry.getEmitter(event.getEntity().m_6095_());
        if (emitter != null) {
            GoopEmitterRegistry.emitted().add(emitter.emit(event.getEntity(), new DamageGoopEmitter.DamageData(event.getSource(), event.getAmount())));
        }
    }
}
