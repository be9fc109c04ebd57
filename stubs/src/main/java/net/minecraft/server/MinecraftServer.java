// Stand-in for Minecraft's MinecraftServer: a server folder.
package net.minecraft.server;

import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.storage.LevelResource;

public record MinecraftServer(Path directory, PlayerList getPlayerList, GameProfileCache getProfileCache) {
    public MinecraftServer(Path directory) {
        this(directory, new PlayerList(List.of(readJson(directory.resolve("ops.json"), GameProfile[].class, new GameProfile[0]))),
            new GameProfileCache(new ArrayList<>(List.of(readJson(directory.resolve("usercache.json"), GameProfile[].class, new GameProfile[0])))));
    }

    public Path getWorldPath(LevelResource resource) {
        // Always the folder named world, where Minecraft takes the level name from
        // server.properties.
        return directory.resolve("world").resolve(resource.id());
    }

    public static <T> T readJson(Path file, Class<T> type, T missing) {
        try {
            return Files.exists(file) ? new Gson().fromJson(Files.readString(file), type) : missing;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
