// Stand-in for Bukkit's Server: what a plug-in asks of the server that hosts it.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();

	Collection<Player> getOnlinePlayers();
}
