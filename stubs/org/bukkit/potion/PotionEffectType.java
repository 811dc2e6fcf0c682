// Stand-in for the Bukkit API's PotionEffectType, not the real one: the effects the plugin gives.
package org.bukkit.potion;

public enum PotionEffectType
{
	INVISIBILITY, BLINDNESS
}
