// Stand-in for the Minecraft server: loads the mods, then runs console lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.*;

public class Main {
    /**
     * Unlike Minecraft's Main, no world is loaded and no port is opened; console lines run
     * commands until stop.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        run(Path.of(args.length > 0 ? args[0] : "."), new Scanner(System.in), System.out::println);
    }

    public static void run(Path directory, Scanner in, Consumer<String> out) {
        MinecraftServer server = new MinecraftServer(directory);
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext(), Commands.CommandSelection.DEDICATED);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            // A line like "<Steve> /playtime" makes Steve join and run it as himself, which
            // Minecraft's console cannot do.
            String[] player = line.startsWith("<") ? line.substring(1).split("> ", 2) : null;
            String command = (player != null ? player[1] : line).replaceFirst("^/", "");
            CommandSourceStack source = new CommandSourceStack(server, player != null ? server.getPlayerList().join(server, player[0]) : null, out);
            try {
                if (command.endsWith("\t")) {
                    dispatcher.getCompletionSuggestions(command.replace("\t", ""), source).forEach(out);
                } else {
                    dispatcher.execute(command, source);
                }
            } catch (CommandSyntaxException e) {
                out.accept(e.getMessage());
            }
        }
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
    }
}
