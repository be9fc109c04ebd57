// Stand-in for Fabric Loader: reads the fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.Gson;
import java.io.*;
import java.net.URL;
import java.util.*;

public class FabricLoader {
    private static FabricLoader instance;
    private final List<ModContainer> mods = new ArrayList<>();

    public static FabricLoader getInstance() {
        if (instance == null) {
            instance = new FabricLoader();
            try {
                for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                    instance.mods.add(new Gson().fromJson(new InputStreamReader(url.openStream()), ModContainer.class));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return mods.stream().filter(mod -> mod.id().equals(id)).findFirst();
    }

    /**
     * Accepts only class names and throws checked reflection errors, where Fabric Loader also
     * takes class::member references and throws an unchecked EntrypointException.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (ModContainer mod : mods) {
            for (String name : mod.entrypoints().getOrDefault(key, List.of())) {
                entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            }
        }
        return entrypoints;
    }
}
