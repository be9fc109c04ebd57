/*
 * Deletes a named player's stored statistics through OfflinePlayerUtils.deletePlayerStats. Callers
 * that are players must be operators, while non-player sources such as the console skip that
 * check. The name is then resolved through the server's profile cache to a UUID, which is what the
 * deletion is keyed on. Each failure path sends a message and returns 0.
 */
package me.galnora.playtimeplus.commands;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Optional;
import java.util.UUID;

import me.galnora.playtimeplus.utils.OfflinePlayerUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class RemoveCommand {

    public static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        String playerName = StringArgumentType.getString(context, "player");
        MinecraftServer server = source.getServer();

        // Check for operator permissions
        if (source.isPlayer()) {
            // Starts as false, so any exception from the lookup, such as getPlayerOrException
            // failing, leaves the caller denied.
            boolean hasPerm = false;
            try {
                hasPerm = OfflinePlayerUtils.isOp(server, source.getPlayerOrException().getGameProfile());
            } catch (Exception e) {
                // treated as lacking permission
            }
            if (!hasPerm) {
                source.sendFailure(Component.literal("You do not have permission to remove player stats."));
                return 0;
            }
        }
        
        Optional<GameProfile> profileOpt = OfflinePlayerUtils.getProfileByName(server, playerName);
        if (profileOpt.isEmpty()) {
            source.sendFailure(Component.literal("Player '" + playerName + "' not found in cache."));
            return 0;
        }

        GameProfile profile = profileOpt.get();
        // The profile may carry no UUID. The null check below stops a deletion from being
        // attempted with nothing to match.
        UUID uuid = OfflinePlayerUtils.getProfileId(profile);

        if (uuid == null) {
            source.sendFailure(Component.literal("Could not resolve UUID for player '" + playerName + "'."));
            return 0;
        }

        boolean deleted = OfflinePlayerUtils.deletePlayerStats(server, uuid);

        // On success, the true flag lets the feedback also be relayed to other operators, so a
        // removal is seen beyond the caller.
        if (deleted) {
            source.sendSuccess(() -> Component.literal("Successfully removed stats for ")
                .withStyle(ChatFormatting.GREEN)
                .append(Component.literal(playerName).withStyle(ChatFormatting.WHITE))
                .append(Component.literal(". They will no longer appear in the leaderboard or suggestions.")
                .withStyle(ChatFormatting.GREEN)), true);
            return 1;
        } else {
            source.sendFailure(Component.literal("Failed to delete stats file for '" + playerName + "'. It might not exist or the server couldn't access it."));
            return 0;
        }
    }

}
