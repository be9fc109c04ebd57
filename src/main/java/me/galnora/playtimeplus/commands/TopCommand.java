/*
 * Builds one page of a playtime leaderboard for a command source. Every name behind a stats file
 * gets the live counter of the online player of that name, or else the total saved in the file.
 * The list is sorted from most to fewest ticks and cut into pages of PAGE_SIZE. The page number is
 * an optional argument; a page past the end sends a failure and returns 0.
 */
package me.galnora.playtimeplus.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.galnora.playtimeplus.utils.FormatPlaytime;
import me.galnora.playtimeplus.utils.OfflinePlayerUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;

public class TopCommand {
    private static final int PAGE_SIZE = 10;

    /** Ranks every player with a stats file, online ones by their live counter; 1 if the page was shown. */
    public static int execute(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        MinecraftServer server = source.getServer();

        // "/playtime top" has no page argument.
        int page;
        try {
            page = IntegerArgumentType.getInteger(context, "page");
        } catch (IllegalArgumentException e) {
            page = 1;
        }

        List<Map.Entry<String, Integer>> ranking = new ArrayList<>();
        // Only names behind stats files are ranked. In the test, Alex stays online after his file
        // is removed and drops off the board.
        for (String name : OfflinePlayerUtils.getAllOfflinePlayerNames(server)) {
            ServerPlayer online = server.getPlayerList().getPlayerByName(name);
            ranking.add(Map.entry(name, online != null
                ? online.getStats().getValue(Stats.CUSTOM.get(Stats.PLAY_TIME))
                : OfflinePlayerUtils.getOfflinePlaytime(server, OfflinePlayerUtils.getProfileId(OfflinePlayerUtils.getProfileByName(server, name).get()))));
        }
        ranking.sort(Map.Entry.<String, Integer>comparingByValue().reversed());

        // Ceiling division: 23 entries make (23 + 9) / 10 = 3 pages. No entries make 0 pages, so
        // every page number fails.
        int pages = (ranking.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (page > pages) {
            source.sendFailure(Component.literal("Page " + page + " does not exist! There are only " + pages + " page(s)."));
            return 0;
        }

        Component header = Component.literal("⏱ Playtime Leaderboard (page " + page + "/" + pages + ")")
            .withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD);
        source.sendSuccess(() -> header, false);
        // Page 2 of 23 entries covers indices 10 to 19, printed as #11 to #20.
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, ranking.size()); i++) {
            Component line = Component.literal("#" + (i + 1) + " ").withStyle(ChatFormatting.GOLD)
                .append(Component.literal(ranking.get(i).getKey() + " — ").withStyle(ChatFormatting.WHITE))
                .append(Component.literal(FormatPlaytime.formatPlaytime(ranking.get(i).getValue())).withStyle(ChatFormatting.GREEN));
            source.sendSuccess(() -> line, false);
        }
        return 1;
    }
}
