// Stand-in for Fabric Loader's ModContainer, ModMetadata and Version, merged.
package net.fabricmc.loader.api;

import java.util.*;

public record ModContainer(String id, String version, Map<String, List<String>> entrypoints) {
    public ModContainer getMetadata() { return this; }
    public ModContainer getVersion() { return this; }
    public String getFriendlyString() { return version; }
}
