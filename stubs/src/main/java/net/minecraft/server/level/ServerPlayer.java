// Stand-in for Minecraft's ServerPlayer: an online player.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.level.storage.LevelResource;

public record ServerPlayer(GameProfile getGameProfile, ServerStatsCounter getStats) {
    public ServerPlayer(MinecraftServer server, GameProfile profile) {
        // Read once and never counted up, unlike Minecraft's live counter.
        this(profile, new ServerStatsCounter(server, server.getWorldPath(LevelResource.PLAYER_STATS_DIR).resolve(profile.getId() + ".json").toFile()));
    }

    public String getScoreboardName() { return getGameProfile.getName(); }
}
