/*
 * Handles the /pub command for players by sending the first argument to the list, get, reload,
 * give, help or shop handler, checking the matching pub.* permission first for all but shop. Each
 * call stores its arguments in static fields, and stores the sender too when it is a player;
 * getArgs and getSender hand these out afterwards. A denied permission is answered with the
 * noPermission message and true. An empty or unknown subcommand returns false.
 */
package pub;

import commands.Commandget;
import commands.Commandgive;
import commands.Commandhelp;
import commands.Commandlist;
import commands.Commandreload;
import commands.Commandshop;

import files.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	/**
	 * Read once when the class loads, so Messages.createMessages must have run first; a later call
	 * that replaces Messages.messagesConfig does not change this reference.
	 */
	static YamlConfiguration messages = Messages.messagesConfig;
	
	public static String[] savedArgs;
	/**
	 * Set only when a player runs the command, so after a console call it still holds the previous
	 * player, or null.
	 */
	public static Player savedSender;

	public static String[] getArgs() 
	{
		return savedArgs;
	}
	
	public static Player getSender()
	{
		return savedSender;
	}
	
	
	//When command entered, runs this
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) throws IllegalArgumentException 
	{		
		// Saved before the command name and sender are checked, so even console calls overwrite
		// it.
		savedArgs = args;
	
		if (command.getName().equalsIgnoreCase("pub"))
		{
			if (sender instanceof Player)
			{
				savedSender = (Player) sender;
				Player p = (Player) sender;
				
				if(args.length == 0)
				{
					// Returning false lets Bukkit show the command's usage text.
					return false;
				}
				else if(args.length > 0)
				{
					if(args[0].equalsIgnoreCase("list"))
					{
						if(sender.hasPermission("pub.list"))
						{
							Commandlist.list();
							return true;
						}
						else
						{
							// Every '&' in the stored message is turned into '§', the colour code
							// prefix.
							sender.sendMessage("§5[§ePub§5] " + messages.getString("noPermission").replace("&", "§"));
							return true;
						}
					}
					else if(args[0].equalsIgnoreCase("get"))
					{
						if(sender.hasPermission("pub.get"))
						{
							Commandget.get(args, p);
							return true;
						}
						else
						{
							sender.sendMessage("§5[§ePub§5] " + messages.getString("noPermission").replace("&", "§"));
							return true;
						}
					}
					else if(args[0].equalsIgnoreCase("reload"))
					{
						if(sender.hasPermission("pub.reload"))
						{
							Commandreload.reload();
							return true;
						}
						else
						{
							sender.sendMessage("§5[§ePub§5] " + messages.getString("noPermission").replace("&", "§"));
							return true;
						}
					}
					else if(args[0].equalsIgnoreCase("give"))
					{
						if(sender.hasPermission("pub.give"))
						{
							Commandgive.give(args, p);
						}
						else
						{
							sender.sendMessage("§5[§ePub§5] " + messages.getString("noPermission").replace("&", "§"));
						}
						
						return true;
					}
					else if(args[0].equalsIgnoreCase("help"))
					{
						if(sender.hasPermission("pub.help"))
						{
							Commandhelp.help();
						}
						else
						{
							sender.sendMessage("§5[§ePub§5] " + messages.getString("noPermission").replace("&", "§"));
						}
						
						return true;
					}
					else if(args[0].equalsIgnoreCase("shop"))
					{
							Commandshop.shop();
						
						return true;
					}
				}
				else
				{
					sender.sendMessage("§5[§ePub§5] §cUse §7/pub help §cfor a list of commands!");
				}
			}
			else
			{
				System.out.println("§5[§ePub§5] §cThis command can only be executed by a player!");
			}
			
		}		
		return false;
	}
}
