/*
 * Bukkit plugin entry point that creates a config file, prints start and stop notices to standard
 * output, and runs the eb command. On enable it registers both listeners, writes default settings
 * if config.yml is absent, and replaces an unknown language with en. Later text is chosen by
 * comparing the language setting against en, de, fr, it and defined, where defined takes some
 * messages from the config. The command broadcasts its arguments to the whole server with short
 * potion effects and a sound, or shows help or credits.
 */
package norreria;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The server creates this class; it has no fields, and all settings live in its configuration.
 */
public class main extends JavaPlugin
{

	/**
	 * Creating the listeners is enough because their constructors register them. LoadConfig runs
	 * before any language lookup so that a first start has a language value to read.
	 */
	public void onEnable()
	{
			new JoinPlewicraft(this);
			new ChangeCommand(this);		
			LoadConfig();
	  // Any value other than the five supported codes is replaced by en. The change is made in
	  // memory only and saveConfig is not called, so config.yml keeps what it holds. Example: with
	  // language es, later lookups see en.
	  if (!getConfig().get("language").equals("en") && !getConfig().get("language").equals("de") && !getConfig().get("language").equals("fr") && !getConfig().get("language").equals("it") && !getConfig().get("language").equals("defined"))
	  {getConfig().set("language", "en");}
//ENABLE		
	if(getConfig().get("language").equals("en"))
	{
		System.out.println("[EpicBroadcast] Enable");
		System.out.println("[EpicBroadcast] Plugin by ExampleAuthor and server.example");
		}
	else
	if(getConfig().get("language").equals("de"))
	{
		System.out.println("[EpicBroadcast] Aktiviert");
		System.out.println("[EpicBroadcast] Plugin von ExampleAuthor und server.example");
		}
	else
	if(getConfig().get("language").equals("fr"))
	{
		System.out.println("[EpicBroadcast] Permettez");
		System.out.println("[EpicBroadcast] Embrochable par ExampleAuthor et server.example");
		}
	else
	if(getConfig().get("language").equals("it"))
	{
		System.out.println("[EpicBroadcast] Permetta a");
		System.out.println("[EpicBroadcast] Alimentabile da ExampleAuthor e da server.example");
		}
	else
	if(getConfig().get("language").equals("defined"))
	{
		System.out.println("[EpicBroadcast] Enable");
		System.out.println("[EpicBroadcast] Plugin by ExampleAuthor and server.example");
		}
	else
	{getConfig().set("language", "en");}
	}

	//DISABLE
	
	public void onDisable()
	{
		
			// Picks the shutdown text by the language value held in memory; a value matching none
			// of the five prints nothing.
			if(getConfig().get("language").equals("en"))
			{
				System.out.println("[EpicBroadcast] Disable");
				System.out.println("[EpicBroadcast] Plugin by ExampleAuthor and server.example");
				}
			else
			if(getConfig().get("language").equals("de"))
			{
				System.out.println("[EpicBroadcast] Deaktiviert");
				System.out.println("[EpicBroadcast] Plugin von ExampleAuthor und server.example");
				}
			else
			if(getConfig().get("language").equals("fr"))
			{
				System.out.println("[EpicBroadcast] Débronchement");
				System.out.println("[EpicBroadcast] Embrochable par ExampleAuthor et server.example");
				}
			else
			if(getConfig().get("language").equals("it"))
			{
				System.out.println("[EpicBroadcast] Disattivi");
				System.out.println("[EpicBroadcast] Alimentabile da ExampleAuthor e da server.example");
				}
			else
			if(getConfig().get("language").equals("defined"))
			{
				System.out.println("[EpicBroadcast] Disable");
				System.out.println("[EpicBroadcast] Plugin by ExampleAuthor and server.example");
				}
			else
			{getConfig().set("language", "en");}
	}
	
	
	//CONFIG
	public void LoadConfig()
	   {
		// The file is checked directly on disk, not through the loaded config, so defaults are
		// written only on the first start or after the file is deleted.
		File configFile = new File(getDataFolder() + File.separator + "config.yml");
		if (!configFile.exists())
		{
			// copyDefaults(true) makes saving include any default values; the set calls below
			// supply every key onCommand reads, and saveConfig writes them to the file.
			getConfig().options().copyDefaults(true);

      getConfig().set("language", "en");
      // Colours are stored as &-codes and are only turned into chat colour codes when onCommand
      // reads them.
      getConfig().set("prefix", "&1&l[&9&lservername&1&l]");
		getConfig().set("message_prefix", "&6");
		getConfig().set("messages.error.prefix", "&c[ERROR]");
		getConfig().set("messages.error.no-permissions", "&fNo Permissions!");
		getConfig().set("messages.successfully.broadcast-sendet", "&abroadcast was sended!");
			saveConfig();
	   }
	}
	
	

		
	

	/**
	 * Handles eb for players and for every other sender. Each call reads and colour-translates all
	 * five configured strings, even though most are used only under defined; the prefix and
	 * message prefix are used by every broadcast in every language.
	 */
	@Override
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args)  {
	// These keys match those written by LoadConfig and are read from the loaded configuration on
	// each call.
	String prefix = getConfig().getString("prefix");
	String message_prefix = getConfig().getString("message_prefix");
	String error_prefix = getConfig().getString("messages.error.prefix");
	String no_permissions = getConfig().getString("messages.error.no-permissions");
	String broadcast_sendet = getConfig().getString("messages.successfully.broadcast-sendet");


	// translateAlternateColorCodes turns &-codes into chat colour codes; for example, the default
	// message_prefix &6 becomes the gold colour code.
	String broadcast_prefix = ChatColor.translateAlternateColorCodes('&', prefix);
	String broadcast_message_prefix = ChatColor.translateAlternateColorCodes('&', message_prefix);
	String message_error_prefix = ChatColor.translateAlternateColorCodes('&', error_prefix);
	String message_error_nopermissions = ChatColor.translateAlternateColorCodes('&', no_permissions);
	String message_successfully_broadcastsendet = ChatColor.translateAlternateColorCodes('&', broadcast_sendet);
	// Only the eb command is handled; any other name skips everything and reaches return false.
	if (cmd.getName().equalsIgnoreCase("eb")){
	  // Players get chat messages and a permission check. Any other sender, such as the console,
	  // takes the else branch below, skips the check and gets its output on standard output.
	  if(sender instanceof Player)
	  {
		  Player p = (Player)sender;
			// Either epicbroadcast.send or epicbroadcast.sayall is enough; the player is refused
			// only when both are missing.
			if (!p.hasPermission("epicbroadcast.send") && (!p.hasPermission("epicbroadcast.sayall")))
			{
				if(getConfig().get("language").equals("en"))
				{
					p.sendMessage(ChatColor.RED+"[ERROR] "+ChatColor.WHITE+"- No Permissions!");
					return true;
				}
				else
				if(getConfig().get("language").equals("de"))
				{
					p.sendMessage(ChatColor.RED+"[FEHLER] "+ChatColor.WHITE+"- Keine Rechte!");
					return true;
				}
				else
				if(getConfig().get("language").equals("fr"))
				{
					p.sendMessage(ChatColor.RED+"[ERREUR] "+ChatColor.WHITE+"- Aucunes permissions!");
					return true;
				}
				else
				if(getConfig().get("language").equals("it"))
				{
					p.sendMessage(ChatColor.RED+"[ERRORE] "+ChatColor.WHITE+"- Nessun permessi!");
					return true;
				}
				else
				if(getConfig().get("language").equals("defined"))
				{
					 // Only defined builds the refusal from the configured error prefix and text;
					 // RESET keeps the prefix colour from running into the dash.
					 p.sendMessage(message_error_prefix+" "+ChatColor.RESET+"- "+message_error_nopermissions);
					 return true;
				}
				else
				{getConfig().set("language", "en");return true;}
						 
						  
					  }
			 else if (args.length >= 1)
			{
					// && binds tighter than ||, so help matches with any number of arguments while
					// hilfe matches only when it is the sole argument. For example, /eb help me
					// shows help, but /eb hilfe me is broadcast as text.
					if(args[0].equalsIgnoreCase("help") || (args[0].equalsIgnoreCase("hilfe")) && args.length == 1)
					{
						// The help text is built in for each language; defined shows the English
						// lines because the config holds no help strings.
						if(getConfig().get("language").equals("en"))
						{
						  p.sendMessage(ChatColor.BLUE+"------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------");
						  p.sendMessage(ChatColor.AQUA+"/eb help"+ChatColor.WHITE+": Help");
						  p.sendMessage(ChatColor.AQUA+"/eb <message>"+ChatColor.WHITE+": Transmit a broadcast");
						  p.sendMessage(ChatColor.AQUA+"/sayall <message>"+ChatColor.WHITE+": Transmit a broadcast");
						  p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
						return true;
						}
						else
						if(getConfig().get("language").equals("de"))
						{
						  p.sendMessage(ChatColor.BLUE+"------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------");
						  p.sendMessage(ChatColor.AQUA+"/eb help"+ChatColor.WHITE+": Hilfe");
						  p.sendMessage(ChatColor.AQUA+"/eb <nachricht>"+ChatColor.WHITE+": Sende einen Rundruf");
						  // Only the German help also lists rundruf.
						  p.sendMessage(ChatColor.AQUA+"/rundruf <nachricht>"+ChatColor.WHITE+": Sende einen Rundruf");
						  p.sendMessage(ChatColor.AQUA+"/sayall <nachricht>"+ChatColor.WHITE+": Sende einen Rundruf");
						  p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
						  return true;
						}
						else
						if(getConfig().get("language").equals("fr"))
						{
							p.sendMessage(ChatColor.BLUE+"------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------");
							 p.sendMessage(ChatColor.AQUA+"/eb help"+ChatColor.WHITE+": Aide");
							 p.sendMessage(ChatColor.AQUA+"/eb <message>"+ChatColor.WHITE+": Transmettez une émission");
							 p.sendMessage(ChatColor.AQUA+"/sayall <message>"+ChatColor.WHITE+": Transmettez une émission");
							 p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
							 return true;
						}
						else
						if(getConfig().get("language").equals("it"))
						{
							p.sendMessage(ChatColor.BLUE+"------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------");
							 p.sendMessage(ChatColor.AQUA+"/eb help"+ChatColor.WHITE+": Guida");
							 p.sendMessage(ChatColor.AQUA+"/eb <message>"+ChatColor.WHITE+": Trasmetta una radiodiffusione");
							 p.sendMessage(ChatColor.AQUA+"/sayall <message>"+ChatColor.WHITE+": Trasmetta una radiodiffusione");
							 p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
							 return true;
						}
						else
						if(getConfig().get("language").equals("defined"))
						{
							p.sendMessage(ChatColor.BLUE+"------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------");
							 p.sendMessage(ChatColor.AQUA+"/eb help"+ChatColor.WHITE+": Help");
							 p.sendMessage(ChatColor.AQUA+"/eb <message>"+ChatColor.WHITE+": Transmit a broadcast");
							 p.sendMessage(ChatColor.AQUA+"/sayall <message>"+ChatColor.WHITE+": Transmit a broadcast");
							 p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
							 return true;
						}
					}
					// Reached for any text that is not a help request. A help request also falls
					// through to here when the language matches none of the five values, because
					// the help block has no final else.
					String broadcast = "";

				  // Each argument is followed by one space, so /eb Hello &aall gives "Hello &aall
				  // " with a trailing space. The &-codes typed by the sender are translated below,
				  // so players can colour their broadcasts.
				  for (String s : args)
		            broadcast += s + " ";
			
					// The line is the configured prefix, RESET, a grey " - ", the message prefix
					// colour, then the text, and it goes to all online players.
					Bukkit.broadcastMessage(broadcast_prefix+ChatColor.RESET+ChatColor.GRAY+" - " + broadcast_message_prefix + ChatColor.translateAlternateColorCodes('&', broadcast));
					// Every online player, the sender included, gets the effects and the sound.
					for (Player allplayer : Bukkit.getOnlinePlayers())
					{
						// Durations are in ticks at 20 per second, so 70 ticks of invisibility is
						// 3.5 seconds; amplifier 0 means level I.
						allplayer.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 70, 0));
						// Blindness lasts 42 ticks, about 2.1 seconds, and ends before the
						// invisibility does.
						allplayer.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 42, 0));
						// The sound plays at each player's own eye location with volume 1 and
						// pitch 1, so everyone hears it at full volume wherever they stand.
						allplayer.playSound(allplayer.getEyeLocation(), Sound.WITHER_SPAWN, 1, 1);
						}
						// After the broadcast, the confirmation goes only to the sender; the final
						// else sends none and sets the language to en.
						if(getConfig().get("language").equals("en"))
						{
						   p.sendMessage(ChatColor.GREEN+"broadcast was sended!");
						   return true;
						}
				
					else
					if(getConfig().get("language").equals("de"))
					{
						p.sendMessage(ChatColor.GREEN+"Rundruf wurde versendet!");
						return true;
					
					}
					else
					if(getConfig().get("language").equals("fr"))
					{
						p.sendMessage(ChatColor.GREEN+"l'émission sended!");
						return true;
					
					}
					else
					if(getConfig().get("language").equals("it"))
					{
						p.sendMessage(ChatColor.GREEN+"la radiodiffusione sended!");
						return true;
					
					}
					else
					if(getConfig().get("language").equals("defined"))
					{
						  // Uses the configured success text, already colour-translated above.
						  p.sendMessage(message_successfully_broadcastsendet);
						  return true;
					}
					else
					{getConfig().set("language", "en");return true;}
						  
			   
					
					  
				  }
				  else if (args.length == 0)
				  {
					  
						// With no arguments the player sees a credits banner instead of a
						// broadcast; the leading spaces roughly centre the line between the two
						// rules.
						if(getConfig().get("language").equals("en"))
						{
						  p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
				        p.sendMessage(ChatColor.GOLD+"         Plugin by server.example (ExampleAuthor)");
				        p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
					  return true;
						}
						else
						if(getConfig().get("language").equals("de"))
						{
						  p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
					       p.sendMessage(ChatColor.GOLD+"         Plugin von server.example (ExampleAuthor)");
					      p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
					  return true;
					}
						else
						if(getConfig().get("language").equals("fr"))
						{
						   p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
					        p.sendMessage(ChatColor.GOLD+"         Embrochable par server.example (ExampleAuthor)");
						   p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
					   return true;
						}
						else
						if(getConfig().get("language").equals("it"))
						{
						   p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
					        p.sendMessage(ChatColor.GOLD+"         Alimentabile da server.example (ExampleAuthor)");
						   p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
					   return true;
						}
						else
						if(getConfig().get("language").equals("defined"))
						{
						   p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
					        p.sendMessage(ChatColor.GOLD+"         Plugin by server.example (ExampleAuthor)");
						   p.sendMessage(ChatColor.BLUE+"------------------------------------------------");
					   return true;
						}
						else
						{getConfig().set("language", "en");return true;}
					
					  		
				  }
			}
				else
				{
			
			// Non-player senders: the same structure as the player branch, but the text is printed
			// to standard output rather than sent to the sender, and no permission is checked.
			if (args.length == 0)
			{
				if(getConfig().get("language").equals("en"))
				{
			    System.out.println("------------------------------------------------");
			        System.out.println("         Plugin by server.example (ExampleAuthor)");
			       System.out.println("------------------------------------------------");

				}
				else
				if(getConfig().get("language").equals("de"))
				{
				   System.out.println("------------------------------------------------");
				       System.out.println("         Plugin von server.example (ExampleAuthor)");
				      System.out.println("------------------------------------------------");
			}
				else
				if(getConfig().get("language").equals("fr"))
				{
				   System.out.println("------------------------------------------------");
				       System.out.println("         Embrochable par server.example (ExampleAuthor)");
				      System.out.println("------------------------------------------------");
			}
				else
				if(getConfig().get("language").equals("it"))
				{
				   System.out.println("------------------------------------------------");
				       System.out.println("         Alimentabile da server.example (ExampleAuthor)");
				      System.out.println("------------------------------------------------");
			}
				else
				if(getConfig().get("language").equals("defined"))
				{
				   System.out.println("------------------------------------------------");
				       System.out.println("         Plugin by server.example (ExampleAuthor)");
				      System.out.println("------------------------------------------------");
			}
				else
				{getConfig().set("language", "en");return true;}
			// Reached after any of the five banners; an unmatched language has already returned
			// above.
			return true;
			}
			 else if (args.length >= 1)
			{
					// Same precedence as the player branch: help matches at any length, hilfe only
					// when alone.
					if(args[0].equalsIgnoreCase("help") || (args[0].equalsIgnoreCase("hilfe")) && args.length == 1)
					{
						
						if(getConfig().get("language").equals("en"))
						{
						  // ChatColor constants are joined into console text here, so the header
						  // carries colour codes while the other help lines are plain.
						  System.out.println("------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------");
						  System.out.println("/eb help: Help");
						  System.out.println("/eb <message>: Transmit a broadcast");
						  System.out.println("/sayall <message>: Transmit a broadcast");
						  System.out.println("------------------------------------------------");
						return true;
					}
						else
						if(getConfig().get("language").equals("de"))
						{
						  System.out.println("------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------");
						  System.out.println("/eb help: Hilfe");
						  System.out.println("/eb <nachricht>: Sende einen Rundruf");
						  System.out.println("/rundruf <nachricht>: Sende einen Rundruf");
						  System.out.println("/sayall <nachricht>: Sende einen Rundruf");
						  System.out.println("------------------------------------------------");
						  return true;
						}
						else
						if(getConfig().get("language").equals("fr"))
						{
						  System.out.println("------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------");
						  System.out.println("/eb help: Aide");
						  System.out.println("/eb <message>: Transmettez une émission");
						  System.out.println("/sayall <message>: Transmettez une émission");
						  System.out.println("------------------------------------------------");
						 return true;
						 	}
						else
						if(getConfig().get("language").equals("it"))
						{
						  System.out.println("------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------");
						  System.out.println("/eb help: Guida");
						  System.out.println("/eb <message>: Trasmetta una radiodiffusione");
						  System.out.println("/sayall <message>: Trasmetta una radiodiffusione");
						  System.out.println("------------------------------------------------");
						 return true;
						}
						else
						if(getConfig().get("language").equals("defined"))
						{
						  System.out.println("------------------- "+ChatColor.GOLD+ChatColor.BOLD+"Help"+ChatColor.RESET+ChatColor.BLUE+" -----------------------");
						  System.out.println("/eb help: Help");
						  System.out.println("/eb <message>: Transmit a broadcast");
						  System.out.println("/sayall <message>: Transmit a broadcast");
						  System.out.println("------------------------------------------------");
						 return true;
						}
					}
					// The broadcast is built and sent exactly as in the player branch, with the
					// same effects and sound for every online player.
					String broadcast = "";

				  for (String s : args)
		           broadcast += s + " ";
			
					Bukkit.broadcastMessage(broadcast_prefix+ChatColor.RESET+ChatColor.GRAY+" - " + broadcast_message_prefix + ChatColor.translateAlternateColorCodes('&', broadcast));
					for (Player allplayer : Bukkit.getOnlinePlayers())
					{
						allplayer.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 70, 0));
						allplayer.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 42, 0));
						allplayer.playSound(allplayer.getEyeLocation(), Sound.WITHER_SPAWN, 1, 1);
						}
				
					// The confirmation is printed to standard output, not sent back to the sender.
					if(getConfig().get("language").equals("en"))
					{
					   System.out.println("broadcast was sended!");
					   return true;
					}
					else
					if(getConfig().get("language").equals("de"))
					{
						System.out.println("Rundruf wurde versendet!");
						return true;
					
					}
					else
					if(getConfig().get("language").equals("fr"))
					{
						System.out.println("l'émission sended!");
						return true;
					
					}
					else
					if(getConfig().get("language").equals("it"))
					{
						System.out.println("la radiodiffusione sended!");
						return true;
					
					}
					else
					if(getConfig().get("language").equals("defined"))
					{
						   // Prints the configured success text, whose &-codes were already turned
						   // into colour codes.
						   System.out.println(message_successfully_broadcastsendet);
						  return true;
					}
					else
					{getConfig().set("language", "en");return true;}
						  
						  
				  }
			
			}
		
	
	
}

		// Reached only when the command name is not eb, because every branch above returns.
		// Returning false tells Bukkit the command was not handled, so it shows the command's
		// registered usage message.
		return false;

		
	}
}
