// Stand-in for Brigadier's command nodes and builders, merged; a literal has no type.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.*;
import java.util.function.ToIntFunction;

public class CommandNode<S> {
    final String name;
    final ArgumentType<?> type;
    final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    ToIntFunction<CommandContext<S>> command;
    SuggestionProvider<S> suggestions;

    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    /**
     * A same-named child replaces the old one, where Brigadier merges their children and command.
     */
    public CommandNode<S> then(CommandNode<S> child) {
        children.put(child.name, child);
        return this;
    }

    public CommandNode<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public CommandNode<S> suggests(SuggestionProvider<S> suggestions) {
        this.suggestions = suggestions;
        return this;
    }
}
