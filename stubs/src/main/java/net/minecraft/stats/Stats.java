// Stand-in for Minecraft's Stats, with Stat and StatType merged.
package net.minecraft.stats;

public class Stats {
    public static final Stat CUSTOM = new Stat("minecraft:custom", null);
    /**
     * A plain string, where Minecraft uses a ResourceLocation.
     */
    public static final String PLAY_TIME = "minecraft:play_time";

    public record Stat(String type, String value) {
        public Stat get(String value) { return new Stat(type, value); }
    }
}
