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
 * Keeps per-player, per-material counts of configured blocks broken (hmap) and placed (hmap2),
 * keyed by player name, which OrifyListener divides to build its rate.
 */
public class BlockStorage implements Listener {

	/**
	 * Counts live only in memory, so they start empty on each load and never shrink.
	 */
	public HashMap<String, Map<Material, Integer>> hmap = new HashMap<String, Map<Material, Integer>>();
	public HashMap<String, Map<Material, Integer>> hmap2 = new HashMap<String, Map<Material, Integer>>();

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
			if (hmap.containsKey(event.getPlayer().getName())) {
				// Get the inner map
				Map<Material, Integer> map = hmap.get(event.getPlayer().getName());
				// If the inner map has that material type stored
				if (map.containsKey(event.getBlock().getType())) {
					// Get the count, increase it by 1
					int val = map.get(event.getBlock().getType()) + 1;
					// and put it back in the inner map
					map.put(event.getBlock().getType(), val);
					// Then put it back in the outer map
					hmap.put(event.getPlayer().getName(), map);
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
				hmap.put(event.getPlayer().getName(), innerMap);
			}
		}
	}

	/**
	 * Shares its name with the break handler but takes BlockPlaceEvent, so it counts placements
	 * into hmap2.
	 */
	@EventHandler
	public void onBlockBreak(BlockPlaceEvent event) {
		// If it's the block we want
		if (materialPlaceTypes.contains(event.getBlock().getType())) {

			if (hmap2.containsKey(event.getPlayer().getName())) {
				// Get the inner map
				Map<Material, Integer> map = hmap2.get(event.getPlayer().getName());
				// If the inner map has that material type stored
				if (map.containsKey(event.getBlock().getType())) {
					// Get the count, increase it by 1
					int val = map.get(event.getBlock().getType()) + 1;
					// and put it back in the inner map
					map.put(event.getBlock().getType(), val);
					// Then put it back in the outer map
					hmap2.put(event.getPlayer().getName(), map);
				} else {
					// If the block-type isn't in the inner map
					map.put(event.getBlock().getType(), 1);
				}
			} else {
				// If the player isn't in the outer map
				Map<Material, Integer> innerMap = new HashMap<>();
				innerMap.put(event.getBlock().getType(), 1);
				hmap2.put(event.getPlayer().getName(), innerMap);
			}
		}
	}
}
