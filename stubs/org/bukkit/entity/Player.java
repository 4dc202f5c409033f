// Stand-in for Bukkit's Player: a joined player with its ticks lived, permissions and server side.
package org.bukkit.entity;

import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

public class Player {

	private final String name;
	private final int ticksLived;
	private final List<String> permissions;
	private final EntityPlayer handle;

	public Player(String name, int ticksLived, List<String> permissions) {
		this.name = name;
		this.ticksLived = ticksLived;
		this.permissions = permissions;
		this.handle = new EntityPlayer(name);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Only listed names count; Bukkit also applies permission defaults.
		return permissions.contains(permission);
	}

	public int getTicksLived() {
		return ticksLived;
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
