package me.brian.orify;

import java.util.ArrayList;

import me.brian.orify.utils.JsonMessager;
import me.brian.orify.utils.MessageConstructor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Sends a chat alert to every online player holding Orify.notify when a non-exempt player breaks
 * or places a configured block type.
 */
public class OrifyListener implements Listener {

	private Orify orify;
	private ArrayList<Material> materialBreakTypes = new ArrayList<>();
	private ArrayList<Material> materialPlaceTypes = new ArrayList<>();

	public OrifyListener(Orify orify) {
		this.orify = orify;

		// Loop through the list to retrieve blocks to notify for breaking and place
		for (String string : orify.getConfig().getStringList("blocks.break")) {
			// Material.getMaterial returns null for a name it does not know, so a misspelt config
			// entry adds null and simply never matches.
			materialBreakTypes.add(Material.getMaterial(string));
		}

		for (String string : orify.getConfig().getStringList("blocks.place")) {
			materialPlaceTypes.add(Material.getMaterial(string));
		}

		// Registers itself, so constructing this class a second time would deliver every alert
		// twice.
		orify.getServer().getPluginManager().registerEvents(this, orify);
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// First, check if the block type is one to notify
		if (!materialBreakTypes.contains(event.getBlock().getType())) {
			return;
		}

		// Check if the user has permissions to ignore warnings
		if (event.getPlayer().hasPermission("Orify.exempt")) {
			return;
		}

		// Loop through the players to notify
		for (Player player : orify.getServer().getOnlinePlayers()) {
			if (player.hasPermission("Orify.notify")) {
				// If so, notify staff
				float perMinute = orify.blockStorage.breakCounts.get(event.getPlayer().getName()).get(event.getBlock().getType()) /(event.getPlayer().getTicksLived() / 20f / 60);
				JsonMessager.sendJsonMessage(player, MessageConstructor.breakBlockJson(event.getPlayer(), event.getBlock(), perMinute));
			}
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		// First, check if the block type is one to notify
		if (!materialPlaceTypes.contains(event.getBlock().getType())) {
			return;
		}

		// Check if the user has permissions to ignore warnings
		if (event.getPlayer().hasPermission("Orify.exempt")) {
			return;
		}

		// Loop through the players to notify
		for (Player player : orify.getServer().getOnlinePlayers()) {
			if (player.hasPermission("Orify.notify")) {
				// If so, notify staff
				float perMinute = orify.blockStorage.placeCounts.get(event.getPlayer().getName()).get(event.getBlock().getType()) /(event.getPlayer().getTicksLived() / 20f / 60);
				JsonMessager.sendJsonMessage(player, MessageConstructor.placeBlockJson(event.getPlayer(), event.getBlock(), perMinute));
			}
		}
	}

}
