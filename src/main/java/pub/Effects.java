/*
 * Applies the potion effects of one cocktail to a player and rolls the chance of each effect
 * separately. The cocktail is picked by its index x in the key set that Config.onDrink walked, and
 * its effects are read from config.yml as entries numbered from 1.
 */
package pub;

import files.Config;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Effects {
	static YamlConfiguration config = Config.configConfig;

	//Applies all chosen effects
	public static void Effect(Player p, Set<String> list, int x)
	{	
		Set<String> eff = config.getConfigurationSection("cocktails." + list.toArray()[x] + ".effects").getKeys(false);
		int size = eff.size();

		ArrayList<String> types = new ArrayList<String>();
		
		// Keys are read as the numbers 1 to the entry count, so a section keyed 1 and 3 reads
		// entries 1 and 2.
		for(int i = 1; i <= size; i++)
			types.add(config.getString("cocktails." + list.toArray()[x] + ".effects." + i + ".type"));

		ArrayList<Integer> durations = new ArrayList<Integer>();
		
		for(int i = 1; i <= size; i++)
			durations.add(config.getInt("cocktails." + list.toArray()[x] + ".effects." + i + ".duration"));
	
		ArrayList<Integer> amplifiers = new ArrayList<Integer>();
		
		for(int i = 1; i <= size; i++)
			amplifiers.add(config.getInt("cocktails." + list.toArray()[x] + ".effects." + i + ".amplifier"));

		ArrayList<Float> chances = new ArrayList<Float>();

		for(int i = 1; i <= size; i++)
			chances.add((float) config.getDouble("cocktails." + list.toArray()[x] + ".effects." + i + ".chance"));

		for(int i = 0; i <= size - 1; i++)
		{
			PotionEffectType type = PotionEffectType.getByName(types.get(i));
			int duration = durations.get(i);
			int amplifier = amplifiers.get(i);
			float chance = chances.get(i);

			// nextFloat gives a value in [0, 1), so chance 0.6 passes about 60% of the time and
			// 1.0 always passes.
			if(new Random().nextFloat() <= chance)
			{
				// Removing first lets the new duration and amplifier replace a running effect of
				// the same type.
				p.removePotionEffect(type);
				p.addPotionEffect(new PotionEffect(type, duration, amplifier));
			}
		}
		
	}
}
