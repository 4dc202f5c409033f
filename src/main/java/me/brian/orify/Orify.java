package me.brian.orify;

import me.brian.orify.utils.BlockStorage;
import me.brian.orify.utils.JsonMessager;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: writes the default config, points JsonMessager at the server's
 * version and starts the counting and alerting listeners.
 */
public class Orify extends JavaPlugin {

	public BlockStorage blockStorage;

	@Override
	public void onEnable() {
		// Copies the jar's config.yml only when none exists yet, so an edited copy on the server
		// is kept.
		saveDefaultConfig();
		// The server class sits in org.bukkit.craftbukkit.<version>, the version that also names
		// the net.minecraft.server package.
		JsonMessager.version = getServer().getClass().getName().split("\\.")[3];
		// Counting registers first, since the alert for the same event reads the count.
		blockStorage = new BlockStorage(this);
		new OrifyListener(this);
	}
}
