package me.galnora.playtimeplus;

import me.galnora.playtimeplus.commands.RootCommand;
import me.galnora.playtimeplus.utils.UpdateChecker;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entry point for the PlaytimePlus mod.
 * 
 * <p>This class registers commands and handles the basic mod lifecycle.
 * The mod uses native Minecraft statistics tracking via {@code Stats.PLAY_TIME}.
 */
public class PlaytimePlus implements ModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("PlaytimePlus");

    /**
     * Called when the mod is initialized.
     * Registers the playtime command with CommandRegistrationCallback.
     */
    @Override
    public void onInitialize() {
        // The start time is taken first so the startup log covers command registration, the update
        // check and the shutdown hook registration.
        long startTime = System.currentTimeMillis();
        LOGGER.info("[PlaytimePlus] Initialization started");

        // Register the command using CommandRegistrationCallback
        CommandRegistrationCallback.EVENT.register(RootCommand::register);
        // Registering only queues the callback. RootCommand.register runs later, whenever the
        // command dispatcher is built.
        LOGGER.info("[PlaytimePlus] Registered command");

        // Check for updates on mod load
        UpdateChecker.checkUpdate();

        // Log when the server is shutting down
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            LOGGER.info("[PlaytimePlus] Shutting down");
        });

        LOGGER.info("[PlaytimePlus] Mod startup completed in {}ms", System.currentTimeMillis() - startTime);
    }

    /**
     * Gets the current version of this mod.
     * 
     * @return The version string
     */
    public static String getCurrentVersion() {
        try {
            // The version is read from the loader metadata of mod id "playtimeplus". If no
            // container has that id, this returns "unknown".
            return FabricLoader.getInstance()
                .getModContainer("playtimeplus")
                .map(container -> container.getMetadata().getVersion().getFriendlyString())
                .orElse("unknown");
        } catch (Exception e) {
            // This path returns the same fallback as a missing container, so callers always get a
            // non-null string.
            LOGGER.warn("[PlaytimePlus] Could not load current version from Fabric loader, using fallback", e);
            return "unknown";
        }
    }
}
