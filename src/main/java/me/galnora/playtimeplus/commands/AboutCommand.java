/*
 * Builds a one-line chat message with the mod name, the version from
 * PlaytimePlus.getCurrentVersion and an author credit, and sends it to whoever ran /playtime
 * about.
 */
package me.galnora.playtimeplus.commands;

import com.mojang.brigadier.context.CommandContext;

import me.galnora.playtimeplus.PlaytimePlus;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class AboutCommand {
    
    public static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        
        Component aboutMessage = Component.empty()
            .append(Component.literal("⏱ PlaytimePlus").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD))
            .append(Component.literal(" v" + PlaytimePlus.getCurrentVersion())
                .withStyle(ChatFormatting.GREEN))
            .append(Component.literal(" by ").withStyle(ChatFormatting.GRAY))
            .append(Component.literal("ExampleDev").withStyle(ChatFormatting.WHITE, ChatFormatting.BOLD));

        // Feedback goes only to the caller, because false stops it from being relayed to
        // operators. The command always reports success (1).
        source.sendSuccess(() -> aboutMessage, false);
        
        return 1;
    }

}
