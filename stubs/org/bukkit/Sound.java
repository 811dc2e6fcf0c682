// Stand-in for the Bukkit API's Sound, not the real one: the sound the plugin plays.
package org.bukkit;

public enum Sound
{
	WITHER_SPAWN
}
