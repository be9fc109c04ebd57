/*
 * Drives the mod end to end on the server in stubs. Each command case copies example-server into a
 * fresh temporary folder, feeds Main.run a script of console lines and checks how each reply
 * starts. load() captures standard error and starts the mod's entrypoints once. The last test then
 * searches the log for startup, for the update check against a local HTTP server, and for
 * shutdown.
 */
package me.galnora.playtimeplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

import me.galnora.playtimeplus.utils.FormatPlaytime;
import me.galnora.playtimeplus.utils.UpdateChecker;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.Main;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PlaytimePlusTest {
    /**
     * Shared by all tests, so output from load() and earlier tests is still there when the last
     * test searches it.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    /**
     * A new empty folder for every test run, so the remove case cannot change what other cases
     * see.
     */
    @TempDir
    Path server;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        System.setErr(new PrintStream(LOG, true));
        // Any update check made before a test sets its own URL goes to port 1 of this machine
        // instead of the network.
        System.setProperty("playtimeplus.updateUrl", "http://localhost:1/");
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    private List<String> run(String... lines) throws IOException {
        Path example = Path.of("example-server");
        // skip(1) leaves out the root. walk lists a folder before its contents, so each directory
        // exists before its files are copied into it.
        for (Path file : Files.walk(example).skip(1).toList()) {
            Files.copy(file, server.resolve(example.relativize(file).toString()));
        }
        List<String> out = new ArrayList<>();
        Main.run(server, new Scanner(String.join("\n", lines)), out::add);
        return out;
    }

    /** Console lines, on a copy of example-server (Steve is op), and the start of each line sent back. */
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = ';', quoteCharacter = '"', textBlock = """
        own playtime; <Steve> /playtime|/playtime; Your playtime is 1h 0m 0s|Please specify a player
        view; <Steve> /playtime view Steve|/playtime view alex|/playtime view Nobody; Your playtime is 1h 0m 0s|Alex's playtime is 1d 3h 46m 40s|Player 'Nobody' not found
        top; /playtime top|/playtime top 2; ⏱ Playtime Leaderboard (page 1/1)|#1 Alex — 1d 3h 46m 40s|#2 Steve|#3 Herobrine|Page 2 does not exist
        remove; <Alex> /playtime remove Steve|<Steve> /playtime remove Alex|/playtime remove Alex|/playtime remove Nobody|/playtime top; You do not have permission|Successfully removed stats for Alex|Failed to delete|Player 'Nobody' not found|⏱|#1 Steve|#2 Herobrine
        completion; "/playtime view \t"; Alex|Herobrine|Steve
        about; /playtime about; ⏱ PlaytimePlus v1.0.0 by ExampleDev
        help; /playtime help; ⏱ PlaytimePlus Help
        """)
    void runsJob(String job, String lines, String expected) throws IOException {
        // The text block turns \t into a real tab, so the completion line ends in one and Main
        // lists completions instead of running the command.
        List<String> out = run(lines.split("\\|"));
        String[] starts = expected.split("\\|");
        assertEquals(starts.length, out.size(), out::toString);
        for (int i = 0; i < starts.length; i++) {
            // Only the start is compared, so "#2 Steve" matches "#2 Steve — 1h 0m 0s".
            assertTrue(out.get(i).startsWith(starts[i]), out.get(i));
        }
    }

    @ParameterizedTest
    @CsvSource({"19, 0s", "72000, 1h 0m 0s", "1728020, 1d 0h 0m 1s"})
    void formatsTicksLeavingOutLeadingZeroUnits(int ticks, String formatted) {
        assertEquals(formatted, FormatPlaytime.formatPlaytime(ticks));
    }

    @Test
    void logsStartupUpdateCheckAndShutdown() throws IOException {
        HttpServer modrinth = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        modrinth.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("[{\"version_number\":\"2.0.0\"},{\"version_number\":\"1.0.0\"}]".getBytes());
            exchange.close();
        });
        modrinth.start();
        System.setProperty("playtimeplus.updateUrl", "http://localhost:" + modrinth.getAddress().getPort());
        UpdateChecker.checkUpdate().join();
        modrinth.stop(0);
        // The local server is down now, so this check is refused and logs the ConnectException
        // warning.
        UpdateChecker.checkUpdate().join();
        run("stop");
        assertTrue(LOG.toString().contains("Mod startup completed in"));
        assertTrue(LOG.toString().contains("A new version is available: 2.0.0 (current: 1.0.0)"));
        assertTrue(LOG.toString().contains("Could not check for updates: java.net.ConnectException"));
        assertTrue(LOG.toString().contains("[PlaytimePlus] Shutting down"));
    }
}
