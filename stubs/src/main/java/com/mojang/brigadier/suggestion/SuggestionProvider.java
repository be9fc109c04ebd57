// Stand-in for Brigadier's SuggestionProvider; its builder is the typed text, its Suggestions a list.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import java.util.List;

public interface SuggestionProvider<S> {
    /**
     * Returns the list directly, where Brigadier's returns a CompletableFuture.
     */
    List<String> getSuggestions(CommandContext<S> context, String typed);
}
