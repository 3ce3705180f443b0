// Stand-in for Minecraft's splash text manager (no vanilla splashes here); at the return of prepare it runs the mod's SplashManagerMixin handler, as Mixin would.
package net.minecraft.client.resources;

import com.raldalix.whatareyouvotingfor.mixin.SplashManagerMixin;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class SplashManager {
    protected List<String> prepare(ResourceManager resourceManager, ProfilerFiller profiler) {
        // Starts empty; Minecraft reads its splash text resource here.
        List<String> splashes = new ArrayList<>();
        CallbackInfoReturnable<List<String>> callback = new CallbackInfoReturnable<>("prepare", true, splashes);
        try {
            Method handler = SplashManagerMixin.class.getDeclaredMethod("prepare", ResourceManager.class, ProfilerFiller.class, CallbackInfoReturnable.class);
            handler.setAccessible(true);
            handler.invoke(new SplashManagerMixin(), resourceManager, profiler, callback);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return callback.getReturnValue();
    }

    public List<String> load(ResourceManager resourceManager) { return prepare(resourceManager, ProfilerFiller.EMPTY); }
}
