/*
 * Registers the /playtime command tree with Brigadier and handles the two viewing routes here,
 * handing top, remove, about and help to their own classes. Playtime comes from the vanilla
 * PLAY_TIME custom statistic. It is read live from an online player's stats, or through
 * OfflinePlayerUtils for players who are not connected. Both viewing routes end in printPlaytime,
 * which formats the tick count and sends one chat line. Results follow Brigadier's convention: 1
 * for success and 0 for failure.
 */
package me.galnora.playtimeplus.commands;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.Optional;

import me.galnora.playtimeplus.utils.FormatPlaytime;
import me.galnora.playtimeplus.utils.OfflinePlayerUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;

/**
 * Playtime command handler.
 */
public class RootCommand {
    /** Suggests the names of all known offline players. */
    private static final SuggestionProvider<CommandSourceStack> ALL_PLAYERS =
        (ctx, builder) -> SharedSuggestionProvider.suggest(
            OfflinePlayerUtils.getAllOfflinePlayerNames(ctx.getSource().getServer()),
            builder
        );

    /**
     * Registers the playtime command structure.
     * All subcommands are registered under this one literal.
     */
    public static void register(
            CommandDispatcher<CommandSourceStack> dispatcher,
            CommandBuildContext registryAccess,
            Commands.CommandSelection environment) {

        // Called by the CommandRegistrationCallback listener set up at mod start. The view and
        // remove subcommands take StringArgumentType.word, so the name must be a single unquoted
        // word without spaces. Both use the shared suggestion provider, which reads the offline
        // name list each time suggestions are requested. The top subcommand is registered both
        // with and without a page node (minimum 1), and both point at the same handler, so that
        // handler runs whether or not a page is given.
        dispatcher.register(
            Commands.literal("playtime")
                // /playtime — base, show own playtime
                .executes(RootCommand::execute)

                // /playtime view <player> — view another player's playtime
                .then(Commands.literal("view")
                    .then(Commands.argument("player", StringArgumentType.word())
                        .suggests(ALL_PLAYERS)
                        .executes(RootCommand::executeOtherPlayer)))

                // /playtime top [page]
                .then(Commands.literal("top")
                    .executes(TopCommand::execute)
                    // /playtime top <page>
                    .then(Commands.argument("page", IntegerArgumentType.integer(1))
                        .executes(TopCommand::execute)))

                // /playtime remove <player> — remove player stat file
                .then(Commands.literal("remove")
                    .then(Commands.argument("player", StringArgumentType.word())
                        .suggests(ALL_PLAYERS)
                        .executes(RemoveCommand::execute)))

                // /playtime about — show mod info
                .then(Commands.literal("about")
                    .executes(AboutCommand::execute))

                // /playtime help — show help info
                .then(Commands.literal("help")
                    .executes(HelpCommand::execute))
        );
    }

    private static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        // Only a player has their own stats to show, so the console and other sources are pointed
        // to the view form instead.
        if (!source.isPlayer()) {
            source.sendFailure(Component.literal("Please specify a player: /playtime view <player>"));
            return 0;
        }

        try {
            // Reads the caller's live statistic in ticks. Any exception, including a failure of
            // getPlayerOrException, ends in a generic error message.
            ServerPlayer player = source.getPlayerOrException();
            // Get the playtime using native Minecraft stats
            // /playtime shows your own, no player arg needed
            return printPlaytime(
                player.getScoreboardName(),
                player.getStats().getValue(Stats.CUSTOM.get(Stats.PLAY_TIME)),
                source,
                true // this is the player's own stats
            );
        } catch (Exception e) {
            source.sendFailure(Component.literal("An error occurred while executing the command!"));
            return 0;
        }
    }

    private static int executeOtherPlayer(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        try {
            String playerName = StringArgumentType.getString(context, "player");

            // Lookup online player first
            ServerPlayer targetPlayer = source.getServer().getPlayerList().getPlayerByName(playerName);
            // An online match is preferred because its stats object holds the current count.
            // isSelf is true only when the caller is that same player object, so /playtime view
            // with one's own name still reads as "Your playtime".
            if (targetPlayer != null) {
                int playtime = targetPlayer.getStats().getValue(Stats.CUSTOM.get(Stats.PLAY_TIME));
                return printPlaytime(
                    targetPlayer.getScoreboardName(),
                    playtime,
                    source,
                    source.isPlayer() && source.getPlayer() == targetPlayer
                );
            }

            // Fallback, lookup profile in cache
            Optional<GameProfile> profileOptional = OfflinePlayerUtils.getProfileByName(source.getServer(), playerName);
            if (profileOptional.isPresent()) {
                GameProfile profile = profileOptional.get();
                // The displayed name comes from the cached profile rather than the typed argument,
                // so it shows the stored spelling.
                int playtime = OfflinePlayerUtils.getOfflinePlaytime(source.getServer(), OfflinePlayerUtils.getProfileId(profile));
                return printPlaytime(OfflinePlayerUtils.getProfileName(profile), playtime, source, false);
            }

            source.sendFailure(Component.literal("Player '" + playerName + "' not found (never joined or not in cache)!"));
            return 0;

        } catch (Exception e) {
            source.sendFailure(Component.literal("An error occurred while executing the command!"));
            // Unlike execute, this path also prints the stack trace to standard error.
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Converts ticks to text with FormatPlaytime.formatPlaytime. isSelf only switches the wording
     * between "Your" and the player's name. The message goes to the caller alone and is never
     * relayed to operators.
     */
    private static int printPlaytime(String playerName, int playtimeTicks, CommandSourceStack source, boolean isSelf) {
        String formattedTime = FormatPlaytime.formatPlaytime(playtimeTicks);

        Component message = Component.empty()
            .append(Component.literal(isSelf ? "Your playtime is " : playerName + "'s playtime is ")
                .withStyle(ChatFormatting.AQUA))
            .append(Component.literal(formattedTime)
                .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));

        source.sendSuccess(() -> message, false);
        return 1;
    }
}
