/*
 * Each test deletes the plugins folder, loads the plug-in afresh and feeds it console lines
 * through type(), which captures what those lines print. Assertions compare exact printed lines: a
 * message to a player shows as "[name] text" with colour codes removed, and a teleport shows as
 * "name teleported to world x y z". Files under plugins/ survive a Console.load within one test,
 * but online players do not, so players must join again after a reload.
 */
package xyz.galdetra.ouressentials.ouressentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.Console;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the plug-in as the console does: loaded from plugin.yml and enabled in an empty plugins/
 * folder, then players typing lines, checked by what they are told.
 */
class OurEssentialsTest {
    private JavaPlugin plugin;

    @BeforeEach
    void startInAnEmptyFolder() throws Exception {
        // Reverse path order puts each entry before the folder that holds it (for example,
        // "plugins/a/b" sorts after "plugins/a"), so folders are empty by the time they are
        // deleted. File.delete only returns false on a non-empty folder, so a wrong order would
        // leave the folder behind without any error.
        if (new File("plugins").exists()) {
            try (Stream<Path> paths = Files.walk(Path.of("plugins"))) {
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        // Loading clears the online players and runs onEnable, so no player or request carries
        // over from an earlier test.
        plugin = Console.load();
    }

    private List<String> type(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Auto-flush makes each println reach the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines) {
                Console.run(plugin, line);
            }
        } finally {
            // Restoring in finally keeps a failing command from leaving System.out captured for
            // the tests that follow.
            System.setOut(console);
        }
        return printed.toString().lines().toList();
    }

    @Test
    void enablingCopiesTheDefaultConfigAndSetsAnExecutorOnEachCommand() {
        assertTrue(new File("plugins/OurEssentials/OurEssentialsConfig.yml").isFile());
        // tpa and tpd are expected to share Tpr with tpr, so one executor class answers all three
        // commands.
        Map.of("sethome", AddHome.class, "home", GoHome.class, "delhome", DelHome.class,
                "tpr", Tpr.class, "tpa", Tpr.class, "tpd", Tpr.class)
                .forEach((name, executor) -> assertInstanceOf(executor, plugin.getCommand(name).getExecutor(), name));
    }

    @Test
    void setHomeOnlyOnGroundAndOnlyOnce() {
        // Ground is solid below y 64: alice at y 64 has stone at block 63 beneath her, while bob
        // at y 70 has only air below, hence the refusal naming AIR.
        assertEquals(List.of("[alice] You set your home!", "[alice] You already have a home set!",
                "[bob] You can't set a home on AIR!"),
                type("join alice -12.3 64 5.7", "alice /sethome", "alice /sethome", "join bob 0 70 0", "bob /sethome"));
    }

    @Test
    void homeTeleportsToTheStoredBlockAfterARestart() throws Exception {
        assertEquals(List.of("[alice] You don't have a home set!"), type("join alice -12.3 64 5.7", "alice /home"));
        type("alice /sethome");
        // The reload keeps the saved file but logs alice out, so she rejoins elsewhere to show the
        // teleport uses the stored spot.
        plugin = Console.load();
        // The home is kept as a block, not the exact position: -12.3 floors to -13 and 5.7 floors
        // to 5, which are printed back as the doubles -13.0 64.0 5.0.
        assertEquals(List.of("[alice] Teleporting you home!", "alice teleported to world -13.0 64.0 5.0"),
                type("join alice 100 64 100", "alice /home"));
    }

    @Test
    void delHomeRemovesTheWholeEntry() {
        // A second /sethome succeeds after /delhome, so the delete removes the entry rather than
        // leaving it to block "already have a home".
        assertEquals(List.of("[alice] Can't delete home!", "[alice] You set your home!",
                "[alice] You don't have a home set!", "[alice] You set your home!"),
                type("join alice 0 64 0", "alice /delhome", "alice /sethome", "alice /delhome", "alice /home", "alice /sethome"));
    }

    @Test
    void tprAsksTheNamedOnlinePlayer() {
        // carol never joined, so she is not online; one and two extra words both count as too
        // many; bob's three lines print before alice's confirmation.
        assertEquals(List.of("[alice] Give a player name!", "[alice] Player isn't online",
                "[alice] Too many arguments!", "[alice] Too many arguments!",
                "[bob] alice would like to tp to you", "[bob] Do /tpa <player name> to accept request",
                "[bob] Do /tpd <player name> to decline request", "[alice] Sending tp request to bob"),
                type("join alice 0 64 0", "join bob 10 64 10", "alice /tpr", "alice /tpr carol",
                        "alice /tpr bob x", "alice /tpr bob x y", "alice /tpr bob"));
    }

    @Test
    void tpaTeleportsAnOnlineRequesterOnce() {
        // carol asks alice and then quits, so alice's only request comes from a player who is
        // offline.
        type("join alice 0 64 0", "join bob 10 64 10", "join carol 20 64 20", "alice /tpr bob", "carol /tpr alice", "quit carol");
        // The first /tpa moves alice to bob's spot and uses up the request; alice's /tpa finds
        // nothing, because carol's request is from an offline player.
        assertEquals(List.of("alice teleported to world 10.0 64.0 10.0", "[bob] Teleporting alice to you!",
                "[bob] You don't have a pending request", "[alice] You don't have a pending request"),
                type("bob /tpa", "bob /tpa", "alice /tpa"));
    }

    @Test
    void tpdDropsTheRequestAndTellsTheRequester() {
        type("join alice 0 64 0", "join bob 10 64 10");
        assertEquals(List.of("[bob] You don't have a pending request"), type("bob /tpd"));
        type("alice /tpr bob");
        // The /tpa after the decline finds nothing, so /tpd removes the request.
        assertEquals(List.of("[alice] bob Declined your request!", "[bob] You declined alice's request!",
                "[bob] You don't have a pending request"), type("bob /tpd", "bob /tpa"));
    }
}
