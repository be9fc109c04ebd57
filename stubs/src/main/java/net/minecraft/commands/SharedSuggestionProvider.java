// Stand-in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import java.util.*;

public interface SharedSuggestionProvider {
    /**
     * Returns a plain list, not Brigadier suggestions.
     */
    static List<String> suggest(Collection<String> names, String typed) {
        return names.stream().filter(name -> name.toLowerCase().startsWith(typed.toLowerCase())).sorted(String.CASE_INSENSITIVE_ORDER).toList();
    }
}
