// Stand-in for Minecraft's GameProfileCache (usercache.json).
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.*;

public record GameProfileCache(List<GameProfile> profiles) {
    /**
     * Never asks the profile service online, unlike Minecraft's cache.
     */
    public Optional<GameProfile> get(String name) {
        return profiles.stream().filter(profile -> profile.getName().equalsIgnoreCase(name)).findFirst();
    }

    public Optional<GameProfile> get(UUID id) {
        return profiles.stream().filter(profile -> profile.getId().equals(id)).findFirst();
    }

    public void add(GameProfile profile) {
        profiles.add(profile);
    }
}
