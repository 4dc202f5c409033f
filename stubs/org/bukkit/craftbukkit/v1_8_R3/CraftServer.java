// Stand-in for the Minecraft 1.8.8 server: loads the plug-in and plays player actions read a line each.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {

	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();

	public CraftServer(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("plugins"));
		server.loadPlugin();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.handle(in.nextLine());
		}
	}

	/**
	 * Reads plugin.yml from the class path, creates its main class and enables it in the folder
	 * named after it.
	 */
	public JavaPlugin loadPlugin() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/**
	 * Plays one line: join NAME TICKS_LIVED [PERMISSION...], break NAME MATERIAL or place NAME
	 * MATERIAL.
	 */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Integer.parseInt(words[2]),
					Arrays.asList(words).subList(3, words.length)));
		} else if (words[0].equals("break")) {
			pluginManager.callEvent(new BlockBreakEvent(new Block(Material.getMaterial(words[2])), getPlayer(words[1])));
		} else if (words[0].equals("place")) {
			pluginManager.callEvent(new BlockPlaceEvent(new Block(Material.getMaterial(words[2])), getPlayer(words[1])));
		}
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public Collection<Player> getOnlinePlayers() {
		// A live, modifiable view; Bukkit's is unmodifiable.
		return players.values();
	}
}
