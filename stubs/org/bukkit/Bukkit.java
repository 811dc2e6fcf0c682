// Stand-in for the Bukkit API's Bukkit class, not the real one: reaches the running stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit
{
	static Server server;

	/**
	 * Returns nothing here, whereas Bukkit returns the number of players reached.
	 */
	public static void broadcastMessage(String message) {
		for (Player player : server.players)
			player.sendMessage(message);
		server.console.sendMessage(message);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players;
	}
}
