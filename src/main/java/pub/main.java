package pub;

import files.Config;
import files.Messages;
import files.Shops;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	static Economy economy;

	public static Economy getEconomy()
	{
		return economy;
	}

	//Writes the config files first, since the other classes copy their static fields once
	@Override
	public void onEnable()
	{
		Config.createConfig();
		Messages.createMessages();
		Shops.createShops();

		economy = getServer().getServicesManager().getRegistration(Economy.class).getProvider();

		getCommand("pub").setExecutor(new Commands());
		getServer().getPluginManager().registerEvents(new Events(), this);
	}
}
