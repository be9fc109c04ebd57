// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType {
    public static ArgumentType<Integer> integer(int min) {
        return word -> {
            // At most nine digits pass, where Brigadier accepts any int.
            if (!word.matches("-?\\d{1,9}") || Integer.parseInt(word) < min) {
                throw new CommandSyntaxException("Expected an integer of at least " + min + ", found '" + word + "'");
            }
            return Integer.parseInt(word);
        };
    }

    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
}
