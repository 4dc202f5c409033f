// Stand-in for the Minecraft 1.8 server's chat packet: one chat component for a player.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {

	final IChatBaseComponent component;

	public PacketPlayOutChat(IChatBaseComponent component) {
		this.component = component;
	}
}
