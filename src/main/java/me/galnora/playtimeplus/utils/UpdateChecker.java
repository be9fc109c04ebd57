/*
 * Checks in the background whether a newer version of the mod is published and logs the outcome.
 * The version list comes as JSON from a URL that a system property can replace, and its first
 * entry is compared with the running version. Every failure, from the connection to the JSON
 * shape, ends as one warning.
 */
package me.galnora.playtimeplus.utils;

import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;

import me.galnora.playtimeplus.PlaytimePlus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateChecker {
    private static final Logger LOGGER = LoggerFactory.getLogger("PlaytimePlus");

    /** Logs whether Modrinth's newest version differs from ours, in the background; a failure only warns. */
    public static CompletableFuture<Void> checkUpdate() {
        // Without an executor this runs on the common ForkJoinPool; join the future to wait for
        // the log line, as the test does.
        return CompletableFuture.runAsync(() -> {
            try {
                URI uri = URI.create(System.getProperty("playtimeplus.updateUrl", "https://api.modrinth.com/v2/project/playtimeplus/version"));
                HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
                if (response.statusCode() != 200) {
                    throw new IllegalStateException("HTTP status " + response.statusCode());
                }
                String latest = JsonParser.parseString(response.body()).getAsJsonArray().get(0).getAsJsonObject().get("version_number").getAsString();
                String current = PlaytimePlus.getCurrentVersion();
                // Plain string equality: any difference, even an older remote version, counts as a
                // new version.
                LOGGER.info("[PlaytimePlus] {}: {} (current: {})", latest.equals(current) ? "Up to date" : "A new version is available", latest, current);
            } catch (Exception e) {
                LOGGER.warn("[PlaytimePlus] Could not check for updates: {}", e.toString());
            }
        });
    }
}
