/*
 * Reads and removes saved player data whether or not the player is online. Names come from the
 * file names in the world's stats folder, resolved through the server's profile cache. Reading and
 * deleting both use the file getStatsFile builds from a UUID, so every path relies on the
 * <uuid>.json naming.
 */
package me.galnora.playtimeplus.utils;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stats;
import net.minecraft.world.level.storage.LevelResource;

public class OfflinePlayerUtils {

    /** Stats files whose UUID the profile cache doesn't know are skipped. */
    public static List<String> getAllOfflinePlayerNames(MinecraftServer server) {
        List<String> names = new ArrayList<>();
        String[] files = server.getWorldPath(LevelResource.PLAYER_STATS_DIR).toFile().list();
        // list() gives null when the folder is missing or unreadable, which counts as no players.
        for (String file : files == null ? new String[0] : files) {
            // A file whose name is not a UUID plus .json makes UUID.fromString throw and ends the
            // whole listing.
            server.getProfileCache().get(UUID.fromString(file.replace(".json", ""))).ifPresent(profile -> names.add(getProfileName(profile)));
        }
        return names;
    }

    public static Optional<GameProfile> getProfileByName(MinecraftServer server, String name) {
        return server.getProfileCache().get(name);
    }

    public static UUID getProfileId(GameProfile profile) {
        return profile.getId();
    }

    public static String getProfileName(GameProfile profile) {
        return profile.getName();
    }

    /** The saved play time in ticks, 0 without a stats file. */
    public static int getOfflinePlaytime(MinecraftServer server, UUID uuid) {
        // The counter is rebuilt from the file on each call, so an online player gets the last
        // saved total; TopCommand reads the live counter for them.
        return new ServerStatsCounter(server, getStatsFile(server, uuid)).getValue(Stats.CUSTOM.get(Stats.PLAY_TIME));
    }

    public static boolean isOp(MinecraftServer server, GameProfile profile) {
        return server.getPlayerList().isOp(profile);
    }

    /** True only when the stats file existed and was deleted. */
    public static boolean deletePlayerStats(MinecraftServer server, UUID uuid) {
        return getStatsFile(server, uuid).delete();
    }

    private static File getStatsFile(MinecraftServer server, UUID uuid) {
        return server.getWorldPath(LevelResource.PLAYER_STATS_DIR).resolve(uuid + ".json").toFile();
    }
}
