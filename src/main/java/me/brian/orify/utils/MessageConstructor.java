package me.brian.orify.utils;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Builds the JSON chat components of the alerts that OrifyListener sends to staff.
 */
public class MessageConstructor {

	public static String breakBlockJson(Player player, Block block, float perMinute) {
		return blockJson(player, "broke", block, perMinute);
	}

	public static String placeBlockJson(Player player, Block block, float perMinute) {
		return blockJson(player, "placed", block, perMinute);
	}

	// Player names and material names hold no character that JSON must escape.
	private static String blockJson(Player player, String action, Block block, float perMinute) {
		// The rate is appended unrounded, as Float.toString gives it: in the tests, 2 breaks in
		// 1.5 minutes show as 1.3333334.
		return "{\"text\":\"[Orify] " + player.getName() + " " + action + " " + block.getType() + " ("
				+ perMinute + " per minute)\"}";
	}
}
