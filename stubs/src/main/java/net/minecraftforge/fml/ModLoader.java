// Stand-in for Forge's mod loader, as the host runs it: finds @Mod and @Mod.EventBusSubscriber classes with ClassGraph,
// constructs each mod with its own mod bus, then fires the loading events on the mod buses in the game's order.
package net.minecraftforge.fml;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static final List<Object> MODS = new ArrayList<>();
    private static Dist dist;

    public static Dist dist() { return dist; }
    public static List<Object> mods() { return MODS; }
    public static IEventBus modBus(String modid) { return MOD_BUSES.get(modid); }

    /** Loads every mod on the classpath for the given side; later calls do nothing. */
    public static synchronized void load(Dist side) {
        if (dist != null) return;
        dist = side;
        Bootstrap.m_135870_();
        List<Class<?>> subscribers = new ArrayList<>();
        // Finds mods by scanning the classpath with ClassGraph, while Forge reads mod metadata
        // from each mod jar's mods.toml.
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().rejectPackages("java", "javax", "jdk", "sun", "com.google",
                "it.unimi", "org.junit", "org.slf4j", "org.apache", "org.opentest4j", "org.apiguardian", "org.jetbrains", "net.jodah",
                "io.github.classgraph", "com.mojang", "net.minecraft", "software.bernie").scan()) {
            for (ClassInfo info : scan.getClassesWithAnnotation(Mod.class.getName())) {
                Class<?> type = info.loadClass();
                construct(type.getAnnotation(Mod.class).value(), () -> newInstance(type));
            }
            for (ClassInfo info : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class.getName())) subscribers.add(info.loadClass());
        }
        for (Class<?> type : subscribers) {
            Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (!Arrays.asList(sub.value()).contains(side)) continue;
            IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUSES.get(sub.modid()) : MinecraftForge.EVENT_BUS;
            if (bus == null) throw new IllegalStateException("No mod " + sub.modid() + " for " + type);
            bus.register(type);
        }
        // Fires every loading phase for one mod before the next mod starts, while Forge runs each
        // phase across all mods before moving on.
        MOD_BUSES.values().forEach(ModLoader::fireLoading);
        if (side == Dist.CLIENT) net.minecraftforge.client.ForgeHooksClient.loadClient(MOD_BUSES.values());
    }

    /** Adds one more mod, as a second mod jar would bring it, and runs its loading events. */
    public static synchronized void loadMod(String modid, Supplier<?> constructor) {
        // Runs every loading phase for the new mod at once, even after the other mods' setup has
        // finished; Forge offers no way to add a mod after loading.
        fireLoading(construct(modid, constructor));
    }

    private static IEventBus construct(String modid, Supplier<?> constructor) {
        IEventBus bus = new EventBus();
        MOD_BUSES.put(modid, bus);
        ModList.get().mods().add(modid);
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(bus));
        MODS.add(constructor.get());
        FMLJavaModLoadingContext.setCurrent(null);
        return bus;
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + type, e);
        }
    }

    private static void fireLoading(IEventBus bus) {
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) bus.post(new RegisterEvent(registry));
        bus.post(new RegisterCapabilitiesEvent());
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new SpawnPlacementRegisterEvent());
        bus.post(new FMLCommonSetupEvent());
        CreativeModeTabs.all().forEach(tab -> bus.post(new BuildCreativeModeTabContentsEvent(tab)));
    }

    public static void postModBus(Event event) { MOD_BUSES.values().forEach(bus -> bus.post(event)); }

    /** The data run: posts GatherDataEvent on the mod buses and runs the providers into the output folder. */
    public static void runData(Path output) throws java.io.IOException {
        load(Dist.CLIENT);
        DataGenerator generator = new DataGenerator(output);
        postModBus(new GatherDataEvent(generator));
        generator.m_123917_();
    }
}
