/*
 * Listens for consumed items, which it passes to Config.onDrink, and for inventory clicks that buy
 * cocktails from the shops in shops.yml. A click by a survival or adventure player in an inventory
 * whose title equals a shop's name, after '&' becomes '§', is cancelled. The clicked item's name
 * is then matched against the cocktail names of that shop's slots. A match is paid through the
 * economy from main.getEconomy and delivered by calling Commandget.get with the slot's type and
 * amount.
 */
package pub;

import commands.Commandget;

import files.Config;
import files.Messages;
import files.Shops;

import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class Events implements Listener {
	static Config config = new Config();

	//Action when item drunk
	@EventHandler
	public void setEffect(PlayerItemConsumeEvent e)
	{
		config.onDrink(e);
	}

	//Action when inventory clicked (For Shops)
	@EventHandler
	private void inventoryClick(InventoryClickEvent e)
	{
		Economy economy = main.getEconomy();
		Player p = (Player) e.getWhoClicked();

		Set<String> shops = Shops.shopsConfig.getConfigurationSection("shops").getKeys(false);
		GameMode gm = p.getGameMode();

		// Outside survival and adventure mode, nothing is cancelled or bought.
		if(gm == GameMode.SURVIVAL || gm == GameMode.ADVENTURE)
		{
			if(e.getInventory().getTitle().equalsIgnoreCase(ChatColor.YELLOW + "Cocktails"))
				e.setCancelled(true);

			int shopIndex = 0;

			// Shops are tried in key order until a name equals the title; shopIndex ends at the
			// shop count when none does.
			while(shopIndex < shops.size() && !Shops.shopsConfig.getString("shops." + shops.toArray()[shopIndex] + ".name").replace("&", "§").equals(e.getInventory().getTitle()))
			{
				shopIndex++;
			}
			
			if(shopIndex < shops.size() && Shops.shopsConfig.getString("shops." + shops.toArray()[shopIndex] + ".name").replace("&", "§").equals(e.getInventory().getTitle()))
			{
				// A click on an empty slot or an item without meta gives a null name, which
				// matches no cocktail, so nothing is bought.
				String name = e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null ? null : e.getCurrentItem().getItemMeta().getDisplayName();
				// The click is cancelled before any other check, so no item can be taken out of
				// the shop, whether it is bought or not.
				e.setCancelled(true);
				
				int x = 0;
				Set<String> slots = Shops.shopsConfig.getConfigurationSection("shops." + shops.toArray()[shopIndex] + ".slot").getKeys(false);
				String type = Shops.shopsConfig.getString("shops." + shops.toArray()[shopIndex] + ".slot." + slots.toArray()[0] + ".type");
				
				// Slots are walked in their order in shops.yml, comparing each slot's cocktail name with
				// the clicked item's name.
				while(!Config.configConfig.getString("cocktails." + type + ".name").replaceAll("&", "§").equals(name))
				{
					x++;

					// After a break, type still holds the last slot's cocktail, which has already
					// failed to match, so the check below also fails.
					if(slots.size() <= x)	
						break;
					
					type = Shops.shopsConfig.getString("shops." + shops.toArray()[shopIndex] + ".slot." + slots.toArray()[x] + ".type");
				}
				
				// Example: clicking Tomacco Juice in the default Barman shop fails at slot 0
				// (beer) and matches at x=1 (tomacco), giving cost 100 and amount 2.
				if(ChatColor.translateAlternateColorCodes('&', Config.configConfig.getString("cocktails." + type + ".name")).replace("&", "§").equals(name))
				{
					String player = p.getName();
					
					double balance = economy.getBalance(player);
					double cost = Shops.shopsConfig.getDouble("shops." + shops.toArray()[shopIndex] + ".slot." + slots.toArray()[x] + ".cost");
					
					if(balance >= cost)
					{
						// The money is withdrawn first, then Commandget.get runs with {get,
						// tomacco, 2} in the example above.
						economy.withdrawPlayer(player, cost);

						String[] args = {"get", type, String.valueOf(Shops.shopsConfig.getInt("shops." + shops.toArray()[shopIndex] + ".slot." + slots.toArray()[x] + ".amount"))};

						Commandget.get(args, p);
					}
					else
					{
						p.sendMessage("§5[§ePub§5] " + Messages.messagesConfig.getString("noMoney").replace("&", "§"));
					}
				}
			}
		}
	}

}
