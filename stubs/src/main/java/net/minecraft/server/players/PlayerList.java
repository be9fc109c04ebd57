// Stand-in for Minecraft's PlayerList: online players, and ops.json.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record PlayerList(List<GameProfile> ops, List<ServerPlayer> getPlayers) {
    public PlayerList(List<GameProfile> ops) {
        this(ops, new ArrayList<>());
    }

    public ServerPlayer getPlayerByName(String name) {
        return getPlayers.stream().filter(player -> player.getScoreboardName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public boolean isOp(GameProfile profile) {
        return ops.stream().anyMatch(op -> op.getId().equals(profile.getId()));
    }

    /**
     * Joining only adds to the list, with an offline UUID for an unknown name; no one ever leaves.
     */
    public ServerPlayer join(MinecraftServer server, String name) {
        if (getPlayerByName(name) == null) {
            if (server.getProfileCache().get(name).isEmpty()) {
                server.getProfileCache().add(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name));
            }
            getPlayers.add(new ServerPlayer(server, server.getProfileCache().get(name).get()));
        }
        return getPlayerByName(name);
    }
}
