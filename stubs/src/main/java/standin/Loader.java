// Stand-in (stubs/) of the Fabric loader: applies the mods' mixins, calls their client entrypoints and starts the
// stand-in game's console. Each run gets a class loader of its own, so that two runs share no static state.
package standin;

import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Loader {
    private static final List<String> PARENT_PACKAGES =
            List.of("java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.", "com.google.", "standin.");
    static IMixinTransformer transformer;
    static ClassLoader game;
    private static List<JsonObject> mods;

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        run(new InputStreamReader(System.in, StandardCharsets.UTF_8), out);
    }

    // Runs the stand-in game with every mod on the classpath, on the commands read from in
    public static synchronized void run(Reader in, PrintStream out) throws Exception {
        if (mods == null) boot();
        game = new GameClassLoader();
        Method onInitializeClient = game.loadClass("net.fabricmc.api.ClientModInitializer").getMethod("onInitializeClient");
        for (JsonObject mod : mods) {
            // Entrypoints must be plain class-name strings under client; Fabric also accepts
            // object entries with an adapter and mods lacking the key.
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                onInitializeClient.invoke(game.loadClass(entrypoint.getAsString()).getConstructor().newInstance());
            }
        }
        game.loadClass("net.minecraft.Console").getMethod("run", Reader.class, PrintStream.class).invoke(null, in, out);
    }

    private static void boot() throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        List<JsonObject> found = new ArrayList<>();
        for (URL url : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = new JsonParser().parse(reader).getAsJsonObject();
                // Mixin entries must be config-name strings; Fabric also accepts objects naming an
                // environment, and mods without mixins.
                for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
                found.add(mod);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        mods = found;
    }

    // Defines the game's, Fabric's and the mods' classes after the mixin transformer; the rest is left to the parent
    private static final class GameClassLoader extends ClassLoader {
        GameClassLoader() { super(Loader.class.getClassLoader()); }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (PARENT_PACKAGES.stream().anyMatch(name::startsWith)) return super.loadClass(name, resolve);
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes = transformer.transformClassBytes(name, name, MixinService.classBytes(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        }
    }
}
