package me.brian.orify.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.brian.orify.Orify;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Keeps per-player, per-material counts of configured blocks broken (breakCounts) and placed
 * (placeCounts), keyed by player name, which OrifyListener divides to build its rate.
 */
public class BlockStorage implements Listener {

	/**
	 * Counts live only in memory, so they start empty on each load and never shrink.
	 */
	public HashMap<String, Map<Material, Integer>> breakCounts = new HashMap<String, Map<Material, Integer>>();
	public HashMap<String, Map<Material, Integer>> placeCounts = new HashMap<String, Map<Material, Integer>>();

	private ArrayList<Material> materialBreakTypes = new ArrayList<>();
	private ArrayList<Material> materialPlaceTypes = new ArrayList<>();
	
	public BlockStorage(Orify orify) {

		// Loop through the list to retrieve blocks to notify for breaking and place
		for (String string : orify.getConfig().getStringList("blocks.break")) {
			// Same config keys as OrifyListener, so both classes track the same block types.
			materialBreakTypes.add(Material.getMaterial(string));
		}

		for (String string : orify.getConfig().getStringList("blocks.place")) {
			materialPlaceTypes.add(Material.getMaterial(string));
		}

		orify.getServer().getPluginManager().registerEvents(this, orify);
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// If it's the block we want
		if (materialBreakTypes.contains(event.getBlock().getType())) {
			
			// The inner map is modified in place, so putting it back into the outer map does not
			// change its contents.
			if (breakCounts.containsKey(event.getPlayer().getName())) {
				// Get the inner map
				Map<Material, Integer> map = breakCounts.get(event.getPlayer().getName());
				// If the inner map has that material type stored
				if (map.containsKey(event.getBlock().getType())) {
					// Get the count, increase it by 1
					int val = map.get(event.getBlock().getType()) + 1;
					// and put it back in the inner map
					map.put(event.getBlock().getType(), val);
					// Then put it back in the outer map
					breakCounts.put(event.getPlayer().getName(), map);
				} else {
					// If the block-type isn't in the inner map
					map.put(event.getBlock().getType(), 1);
				}
			} else {
				// If the player isn't in the outer map
				Map<Material, Integer> innerMap = new HashMap<>();
				// The first counted block for a player creates that player's inner map with a
				// count of 1.
				innerMap.put(event.getBlock().getType(), 1);
				breakCounts.put(event.getPlayer().getName(), innerMap);
			}
		}
	}

	/**
	 * Counts placements of the configured block types into placeCounts.
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		// If it's the block we want
		if (materialPlaceTypes.contains(event.getBlock().getType())) {

			if (placeCounts.containsKey(event.getPlayer().getName())) {
				// Get the inner map
				Map<Material, Integer> map = placeCounts.get(event.getPlayer().getName());
				// If the inner map has that material type stored
				if (map.containsKey(event.getBlock().getType())) {
					// Get the count, increase it by 1
					int val = map.get(event.getBlock().getType()) + 1;
					// and put it back in the inner map
					map.put(event.getBlock().getType(), val);
					// Then put it back in the outer map
					placeCounts.put(event.getPlayer().getName(), map);
				} else {
					// If the block-type isn't in the inner map
					map.put(event.getBlock().getType(), 1);
				}
			} else {
				// If the player isn't in the outer map
				Map<Material, Integer> innerMap = new HashMap<>();
				innerMap.put(event.getBlock().getType(), 1);
				placeCounts.put(event.getPlayer().getName(), innerMap);
			}
		}
	}
}
