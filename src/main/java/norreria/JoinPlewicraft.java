/*
 * Registers itself as an event listener when constructed but handles no events.
 */
package norreria;

import org.bukkit.event.Listener;

public class JoinPlewicraft implements Listener
{

	private main plugin;

	public JoinPlewicraft(main plugin) {
	    this.plugin = plugin;
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);

	}
}
