// Stand-in for Brigadier's CommandDispatcher: splits the input on spaces.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public void register(CommandNode<S> command) { root.then(command); }

    /**
     * Takes a raw string and checks no requirements, where Brigadier also accepts parse results
     * and honours each node's requires.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        CommandNode<S> node = parse(input, context);
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.applyAsInt(context);
    }

    /**
     * Returns a plain list, where Brigadier takes parse results and returns a future of
     * Suggestions.
     */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        int cut = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        List<String> completions = new ArrayList<>();
        for (CommandNode<S> child : parse(input.substring(0, cut), context).children.values()) {
            if (child.suggestions != null) {
                completions.addAll(child.suggestions.getSuggestions(context, input.substring(cut)));
            }
        }
        return completions;
    }

    private CommandNode<S> parse(String input, CommandContext<S> context) throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (String word : input.split(" ")) {
            CommandNode<S> literal = node.children.get(word);
            CommandNode<S> argument = node.children.values().stream().filter(child -> child.type != null).findFirst().orElse(null);
            if (literal != null && literal.type == null) {
                node = literal;
            } else if (argument != null) {
                context.arguments().put(argument.name, argument.type.parse(word));
                node = argument;
            } else if (!word.isEmpty()) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            }
        }
        return node;
    }
}
