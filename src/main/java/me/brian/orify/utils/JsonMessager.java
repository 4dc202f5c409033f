/*
 * Sends raw JSON chat text to a player through server internals reached by reflection, with every
 * class name built from `version`. createPacketPlayOutChat parses the JSON with the serializer's
 * method "a" and wraps the result in a chat packet. sendJsonMessage reaches the player's
 * connection through getHandle and passes that packet to sendPacket.
 */
package me.brian.orify.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.bukkit.entity.Player;

@SuppressWarnings("rawtypes")
public class JsonMessager {

	/**
	 * Must hold the server package segment before either method runs.
	 */
	public static String version = "If you see this, everything went to hell, you should probably run :(";

	@SuppressWarnings("unchecked")
	public static Object createPacketPlayOutChat(String string) {
		try {
			Class chatSerializer = Class
					.forName("net.minecraft.server." + version + ".IChatBaseComponent$ChatSerializer");
			Class iChatBaseComponent = Class.forName("net.minecraft.server." + version + ".IChatBaseComponent");
			Class packetPlayOutChat = Class.forName("net.minecraft.server." + version + ".PacketPlayOutChat");
			Method serializeMethod = chatSerializer.getMethod("a", String.class);
			Constructor packetPlayOutChatConstructor = packetPlayOutChat.getConstructor(iChatBaseComponent);
			return packetPlayOutChatConstructor
					.newInstance(serializeMethod.invoke(chatSerializer, new Object[] { string }));
		} catch (Exception exception) {
			// Any lookup or invocation failure is printed and gives null instead of throwing.
			exception.printStackTrace();
			return null;
		}
	}

	public static void sendJsonMessage(Player player, String string) {
		try {
			Method getHandle = player.getClass().getMethod("getHandle", new Class[0]);
			Object entityPlayer = getHandle.invoke(player, new Object[0]);
			Object playerConnection = entityPlayer.getClass().getField("playerConnection").get(entityPlayer);
			Class packetClass = Class.forName("net.minecraft.server." + version + ".Packet");
			Method sendMethod = playerConnection.getClass().getMethod("sendPacket", new Class[] { packetClass });
			// A null packet from a failed build still reaches this call; any exception lands in
			// the catch below and no message is sent.
			sendMethod.invoke(playerConnection, new Object[] { JsonMessager.createPacketPlayOutChat(string) });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
