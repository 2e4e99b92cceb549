/*
 * Builds config.yml under plugins/Pub with three default cocktails when the file is missing, and
 * matches a consumed item against those cocktails to apply their potion effects. createConfig
 * fills the static configConfig that onDrink reads, so it must run before any drink is handled.
 * onDrink walks the keys of the cocktails section and compares each configured name, after its '&'
 * codes become colour codes, with the item's display name. It passes the matching key index to
 * Effects.Effect, which reads the effects of that same key.
 */
package files;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemConsumeEvent;

import pub.Effects;

public class Config {
	public static File config;
	public static YamlConfiguration configConfig;
	
	//Creates all default config settings and saves to new file
	public static void createConfig()
	{
		config = new File("plugins/Pub", "config.yml");
		configConfig = YamlConfiguration.loadConfiguration(config);
		
		// Defaults are added only for a missing file, so an existing config.yml is saved back as
		// loaded, and cocktails deleted from it are not restored.
		if(!config.exists())
		{
			configConfig.addDefault("cocktails.beer.name", "&6Beer");
			configConfig.addDefault("cocktails.beer.id", 373);
			configConfig.addDefault("cocktails.beer.effects.1.type", "INCREASE_DAMAGE");
			// Durations are in ticks: 600 ticks at 20 per second is the 30 sec shown in the lore
			// below, and chance 0.6 is its 60%.
			configConfig.addDefault("cocktails.beer.effects.1.duration", 600);
			configConfig.addDefault("cocktails.beer.effects.1.amplifier", 0);
			configConfig.addDefault("cocktails.beer.effects.1.chance", 0.6);
			configConfig.addDefault("cocktails.beer.effects.2.type", "BLINDNESS");
			configConfig.addDefault("cocktails.beer.effects.2.duration", 60);
			configConfig.addDefault("cocktails.beer.effects.2.amplifier", 0);
			configConfig.addDefault("cocktails.beer.effects.2.chance", 0.2);
			// Lore lines are free text, written here only for beer, and nothing in this method
			// keeps them in step with the effect values.
			configConfig.addDefault("cocktails.beer.lores.1", "&fStrength - 30 sec - 60%");
			configConfig.addDefault("cocktails.beer.lores.2", "&fBlindness - 3 sec - 20%");
			
			configConfig.addDefault("cocktails.tomacco.name", "&6Tomacco Juice");
			configConfig.addDefault("cocktails.tomacco.id", 373);
			configConfig.addDefault("cocktails.tomacco.effects.1.type", "HUNGER");
			configConfig.addDefault("cocktails.tomacco.effects.1.duration", 600);
			configConfig.addDefault("cocktails.tomacco.effects.1.amplifier", 0);
			configConfig.addDefault("cocktails.tomacco.effects.1.chance", 0.6);
			configConfig.addDefault("cocktails.tomacco.effects.2.type", "INCREASE_DAMAGE");
			configConfig.addDefault("cocktails.tomacco.effects.2.duration", 1200);
			configConfig.addDefault("cocktails.tomacco.effects.2.amplifier", 1);
			configConfig.addDefault("cocktails.tomacco.effects.2.chance", 0.4);

			configConfig.addDefault("cocktails.wine.name", "&6Wine");
			configConfig.addDefault("cocktails.wine.id", 373);
			configConfig.addDefault("cocktails.wine.effects.1.type", "ABSORPTION");
			configConfig.addDefault("cocktails.wine.effects.1.duration", 600);
			configConfig.addDefault("cocktails.wine.effects.1.amplifier", 0);
			configConfig.addDefault("cocktails.wine.effects.1.chance", 0.4);
			configConfig.addDefault("cocktails.wine.effects.2.type", "SPEED");
			configConfig.addDefault("cocktails.wine.effects.2.duration", 600);
			configConfig.addDefault("cocktails.wine.effects.2.amplifier", 0);
			configConfig.addDefault("cocktails.wine.effects.2.chance", 0.8);
		}
		
		// copyDefaults turns the added defaults into real values so that save writes them to disk.
		configConfig.options().copyDefaults(true);

		try {
			configConfig.save(config);
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	//Upon item drinking, checks if the item is a cocktail and applies effects
	public void onDrink(PlayerItemConsumeEvent e)
	{
		Player p = e.getPlayer();
		String name = e.getItem().getItemMeta().getDisplayName();
		int x = 0;
		
		Set<String> list = configConfig.getConfigurationSection("cocktails").getKeys(false);
		
		// Example: an item named '§6Wine' fails at beer (x=0) and tomacco (x=1) and matches wine
		// at x=2; with no match x reaches the key count and the loop breaks.
		while(!ChatColor.translateAlternateColorCodes('&', configConfig.getString("cocktails." + list.toArray()[x] + ".name")).equals(name))
		{
			x++;
			if(x >= list.size()) break;
		}
		
		// The name is tested again because x alone does not tell a break from a hit; an unmatched
		// drink applies no effect.
		if(x < list.size() && ChatColor.translateAlternateColorCodes('&', configConfig.getString("cocktails." + list.toArray()[x] + ".name")).equals(name))
			Effects.Effect(p, list, x);
	}
}
