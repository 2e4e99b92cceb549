package files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Shops {
	public static File shops;
	public static YamlConfiguration shopsConfig;
	
	//Creates all default config settings and saves to new file
	public static void createShops()
	{
		shops = new File("plugins/Pub", "shops.yml");
		shopsConfig = YamlConfiguration.loadConfiguration(shops);
		
		// Slot numbers start at 0. Each slot type must name a key under cocktails in config.yml,
		// because Events looks up cocktails.<type>.name.
		if(!shops.exists())
		{
			//Shop Name
			shopsConfig.addDefault("shops.shop1.name", "&eBarman");
			
			//Amount of rows
			shopsConfig.addDefault("shops.shop1.rows", 1);
			
			//Cocktail sold in slot
			shopsConfig.addDefault("shops.shop1.slot.0.type", "beer");
			
			//Amount of item
			shopsConfig.addDefault("shops.shop1.slot.0.amount", 1);
			
			//Cost of item
			shopsConfig.addDefault("shops.shop1.slot.0.cost", 100);
			
			//Cocktail sold in slot
			shopsConfig.addDefault("shops.shop1.slot.1.type", "tomacco");
			
			//Amount of item
			shopsConfig.addDefault("shops.shop1.slot.1.amount", 2);
			
			//Cost of item
			shopsConfig.addDefault("shops.shop1.slot.1.cost", 100);
			
			//Cocktail sold in slot
			shopsConfig.addDefault("shops.shop1.slot.2.type", "wine");
			
			//Amount of item
			shopsConfig.addDefault("shops.shop1.slot.2.amount", 1);
			
			//Cost of item
			shopsConfig.addDefault("shops.shop1.slot.2.cost", 250);

		}
		
		// Turns the defaults into real values so save writes them. Existing files are rewritten on
		// each call.
		shopsConfig.options().copyDefaults(true);

		try {
			shopsConfig.save(shops);
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
}
