/*
 * Listens for commands before they run and reroutes this plugin's help requests. The constructor
 * registers the listener with the server, and the handler cancels the typed command so the player
 * runs the plugin's own help instead.
 */
package norreria;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ChangeCommand implements Listener
{

	private main plugin;

	public ChangeCommand(main plugin) {
	    this.plugin = plugin;
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);

	}
	// Redirects the generic help commands for this plugin to "/eb help"
	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent evt) {
		final Player p = evt.getPlayer();

			// Only an exact whole message matches, ignoring case, so any extra argument or space
			// lets the command run normally.
			if (evt.getMessage().equalsIgnoreCase("/help eb") || evt.getMessage().equalsIgnoreCase("/help epicbroadcast") || evt.getMessage().equalsIgnoreCase("/? eb") || evt.getMessage().equalsIgnoreCase("/? epicbroadcast"))
			{
				evt.setCancelled(true);
				p.performCommand("eb help");
				
				
			}
			
}
	}
