package me.brian.orify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import me.brian.orify.utils.JsonMessager;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts Orify from plugin.yml on the stand-in server, as its main does, and plays players'
 * actions through it.
 */
class OrifyTest {

	@TempDir
	File plugins;

	private CraftServer server;
	private Orify orify;

	@BeforeEach
	void start() throws Exception {
		// The temporary folder gives every test its own freshly copied default config.
		server = new CraftServer(plugins);
		orify = (Orify) server.loadPlugin();
		server.handle("join Admin 24000 Orify.notify");
		// Half a minute and more: a rate in whole minutes would be wrong
		server.handle("join Steve 1800");
	}

	private List<String> sentTo(String name) {
		return server.getPlayer(name).getHandle().playerConnection.sent;
	}

	@Test
	void breakIsCountedAndAlerted() {
		server.handle("break Steve DIAMOND_ORE");
		server.handle("break Steve DIAMOND_ORE");
		assertEquals(2, orify.blockStorage.breakCounts.get("Steve").get(Material.DIAMOND_ORE));
		// 1800 ticks at 20 per second is 1.5 minutes, so the second break gives 2 / 1.5 =
		// 1.3333334; index 0 holds the first alert.
		assertEquals("{\"text\":\"[Orify] Steve broke DIAMOND_ORE (1.3333334 per minute)\"}", sentTo("Admin").get(1));
		// Steve lacks Orify.notify, so he receives no alert.
		assertTrue(sentTo("Steve").isEmpty());
	}

	@Test
	void placeIsCountedAndAlerted() {
		server.handle("place Steve TNT");
		assertEquals(1, orify.blockStorage.placeCounts.get("Steve").get(Material.TNT));
		// One place over 1.5 minutes gives 1 / 1.5 = 0.6666667.
		assertEquals(Arrays.asList("{\"text\":\"[Orify] Steve placed TNT (0.6666667 per minute)\"}"), sentTo("Admin"));
	}

	@Test
	void exemptPlayerAndUnconfiguredBlockGiveNoAlert() {
		server.handle("join Mod 1800 Orify.exempt");
		server.handle("break Mod DIAMOND_ORE");
		server.handle("break Steve STONE");
		assertTrue(sentTo("Admin").isEmpty());
		// Breaking STONE leaves no count map for Steve at all.
		assertNull(orify.blockStorage.breakCounts.get("Steve"));
	}

	@Test
	void unknownVersionGivesNoPacket() {
		JsonMessager.version = "v0_0_R0";
		assertNull(JsonMessager.createPacketPlayOutChat("{\"text\":\"\"}"));
	}
}
