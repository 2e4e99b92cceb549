/*
 * Writes messages.yml under plugins/Pub with the default chat texts the first time it is missing,
 * and keeps the loaded YAML in the static messagesConfig that other classes read message keys
 * from.
 */
package files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Messages {
	public static File messages;
	public static YamlConfiguration messagesConfig;
	
	//Creates all default config settings and saves to new file
	public static void createMessages()
	{
		messages = new File("plugins/Pub", "messages.yml");
		messagesConfig = YamlConfiguration.loadConfiguration(messages);
		
		// Defaults are added only when the file is absent, so keys missing from an existing file
		// are not filled in.
		if(!messages.exists())
		{
			messagesConfig.addDefault("onReload", "&aConfig(s) reloaded!");
			messagesConfig.addDefault("noPermission", "&cYou don't have permission to do that!");
			messagesConfig.addDefault("noArguments", "&cDo not add arguments!");
			messagesConfig.addDefault("noPlayer", "&cSpecify a player!");
			messagesConfig.addDefault("noCocktail", "&cSpecify a cocktail!");
			messagesConfig.addDefault("noMoney", "&cYou don't have enough money!");
			messagesConfig.addDefault("notOnline", "&cPlayer not online!");
			// The '&' colour codes and the {COCKTAIL}, {AMOUNT} and {PLAYER} placeholders are
			// stored as plain text; nothing here replaces them.
			messagesConfig.addDefault("onReceive", "&aEnjoy your {COCKTAIL}&a!");
			messagesConfig.addDefault("onGive", "&aYou have given {COCKTAIL} x{AMOUNT} &ato {PLAYER}&a!");
			messagesConfig.addDefault("invalidAmount", "&cInvalid amount!");
			messagesConfig.addDefault("invalidCocktail", "&cInvalid cocktail, type &7/pub list &cfor a list of cocktails!");
			messagesConfig.addDefault("invalidShop", "&cThis shop doesn't exist!");
			messagesConfig.addDefault("addArguments", "&cAdd argument(s)!");
			messagesConfig.addDefault("Cost", "&6Cost:");
		}
		
		messagesConfig.options().copyDefaults(true);

		try {
			// The file is written on every call, which creates it on first run; a write failure is
			// only printed.
			messagesConfig.save(messages);
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
}
