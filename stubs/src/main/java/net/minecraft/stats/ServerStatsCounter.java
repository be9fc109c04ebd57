// Stand-in for Minecraft's ServerStatsCounter: read from a stats file.
package net.minecraft.stats;

import java.io.File;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public record ServerStatsCounter(Map<String, Map<String, Integer>> stats) {
    public ServerStatsCounter(MinecraftServer server, File file) {
        this(MinecraftServer.readJson(file.toPath(), ServerStatsCounter.class, new ServerStatsCounter(Map.of())).stats());
    }

    public int getValue(Stats.Stat stat) {
        return stats.getOrDefault(stat.type(), Map.of()).getOrDefault(stat.value(), 0);
    }
}
