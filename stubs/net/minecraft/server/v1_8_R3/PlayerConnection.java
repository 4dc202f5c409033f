// Stand-in for the Minecraft 1.8 server's player connection: prints each chat packet it sends.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {

	private final String name;
	/** The JSON of every chat packet sent, for the tests. */
	public final List<String> sent = new ArrayList<>();

	PlayerConnection(String name) {
		this.name = name;
	}

	public void sendPacket(Packet packet) {
		// Takes only chat packets; the server's connection sends any packet.
		String json = ((PacketPlayOutChat) packet).component.json;
		sent.add(json);
		System.out.println(name + " <- " + json);
	}
}
