// Stand-in for the Bukkit API's Player, not the real one: an online player of the stand-in Server, who
// prints whatever reaches them on a line of its own with their name.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender
{
	private final Server server;
	private final String name;
	private final List<String> permissions;

	public Player(Server server, String name, String... permissions) {
		this.server = server;
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	/**
	 * Only the listed permissions count, whereas Bukkit also grants ops and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void addPotionEffect(PotionEffect effect) {
		sendMessage("* potion effect " + effect);
	}

	public Location getEyeLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("* sound " + sound + ", volume " + volume + ", pitch " + pitch);
	}

	public void performCommand(String commandLine) {
		server.dispatch(this, commandLine);
	}
}
