/*
 * Drives the plug-in end to end through console lines: "join name balance permissions" adds a
 * player, and "name /pub ..." runs a command as that player. The assertions then read that
 * player's recorded messages, inventory, open menu and balance. One server is started before all
 * tests, so players, the files under plugins/Pub and balances carry over from test to test. Tests
 * that change config.yml go through edit, which also reloads, and they undo the change in a
 * finally block so later tests still see the defaults.
 */
package pub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PubTest extends ServerTest {
	/**
	 * Sent as the command's usage when the executor returns false, as for a bare /pub or an
	 * unknown subcommand.
	 */
	static final String USAGE = "/pub help|list|get|give|shop|reload";

	@BeforeAll
	static void startServer() throws Exception
	{
		// null clears plugins/Pub without writing a shops.yml, so onEnable creates all three files
		// from their defaults.
		start(null);
	}

	@Test
	void startWritesTheThreeConfigFilesWithDefaults()
	{
		// Each value is read back from disk, so this checks the written files and not the
		// plug-in's values in memory.
		assertEquals("&6Tomacco Juice", YamlConfiguration.loadConfiguration(FOLDER.resolve("config.yml").toFile()).getString("cocktails.tomacco.name"));
		assertEquals("&6Cost:", YamlConfiguration.loadConfiguration(FOLDER.resolve("messages.yml").toFile()).getString("Cost"));
		assertEquals(250, YamlConfiguration.loadConfiguration(FOLDER.resolve("shops.yml").toFile()).getInt("shops.shop1.slot.2.cost"));
	}

	@Test
	void bareOrUnknownSubcommandShowsUsageAndHelpListsCommands() throws Exception
	{
		run("join helper 0 pub.help", "helper /pub");
		assertEquals(USAGE, lastMessage("helper"));
		run("helper /pub dance");
		assertEquals(USAGE, lastMessage("helper"));
		run("helper /pub help");
		// Nine counts every message helper has got: the two usage lines above plus seven from
		// help, the last being reload's line.
		assertEquals(9, player("helper").getMessages().size());
		assertEquals("§f- §e/pub reload §f- Reload configs", lastMessage("helper"));
	}

	@Test
	void listOpensTheCocktailsMenuAndTakesNoArguments() throws Exception
	{
		run("join lister 0 pub.list", "lister /pub list");
		Inventory menu = player("lister").getOpenInventory();
		assertEquals("§eCocktails", menu.getTitle());
		// The default cocktails fit in one row, so the menu has the smallest size, 9.
		assertEquals(9, menu.getContents().length);
		assertEquals("§6Beer x1 [§fStrength - 30 sec - 60%, §fBlindness - 3 sec - 20%]", menu.getItem(0).toString());
		assertEquals("§6Wine", menu.getItem(2).getItemMeta().getDisplayName());
		run("lister /pub list all");
		assertEquals("§5[§ePub§5] §cDo not add arguments!", lastMessage("lister"));

		// Fifty-two cocktails go in ahead of the three defaults (beer, wine, tomacco), making at
		// least 55, more than a menu can hold; the menu is expected to stop at 54 slots instead of
		// failing.
		StringBuilder more = new StringBuilder("cocktails:\n");
		for (int i = 0; i < 52; i++)
			more.append("  c" + i + ":\n    name: C" + i + "\n    id: 373\n");
		edit("config.yml", "cocktails:\n", more.toString());
		try
		{
			run("lister /pub list");
			assertEquals(54, player("lister").getOpenInventory().getContents().length);
		}
		finally
		{
			// Restoring through edit reloads again, so later tests see only the default cocktails.
			edit("config.yml", more.toString(), "cocktails:\n");
		}
	}

	@Test
	void getGivesTheCocktailToTheSender() throws Exception
	{
		// With no amount one item is given, as the x1 on the beer shows; wine 3 gives a stack of
		// three.
		run("join getter 0 pub.get", "getter /pub get beer", "getter /pub get wine 3");
		ItemStack[] items = player("getter").getInventory().getContents();
		assertEquals("§6Beer x1 [§fStrength - 30 sec - 60%, §fBlindness - 3 sec - 20%]", items[0].toString());
		assertEquals("§6Wine x3", items[1].toString());
		assertEquals("§5[§ePub§5] §aEnjoy your §6Wine§a!", lastMessage("getter"));
		run("getter /pub get");
		assertEquals("§5[§ePub§5] §cSpecify a cocktail!", lastMessage("getter"));
		run("getter /pub get vodka");
		assertEquals("§5[§ePub§5] §cInvalid cocktail, type §7/pub list §cfor a list of cocktails!", lastMessage("getter"));
		run("getter /pub get wine x");
		assertEquals("§5[§ePub§5] §cInvalid amount!", lastMessage("getter"));
	}

	@Test
	void giveHandsTheCocktailToAnotherPlayer() throws Exception
	{
		run("join giver 0 pub.give", "join taker 0", "giver /pub give taker tomacco 2");
		assertEquals("§6Tomacco Juice x2", player("taker").getInventory().getItem(0).toString());
		assertEquals("§5[§ePub§5] §aEnjoy your §6Tomacco Juice§a!", lastMessage("taker"));
		assertEquals("§5[§ePub§5] §aYou have given §6Tomacco Juice x2 §ato taker§a!", lastMessage("giver"));
		// Each line lacks or breaks one argument, and each failure has its own message.
		run("giver /pub give");
		assertEquals("§5[§ePub§5] §cSpecify a player!", lastMessage("giver"));
		run("giver /pub give taker");
		assertEquals("§5[§ePub§5] §cSpecify a cocktail!", lastMessage("giver"));
		run("giver /pub give nobody beer");
		assertEquals("§5[§ePub§5] §cPlayer not online!", lastMessage("giver"));
		run("giver /pub give taker vodka");
		assertEquals("§5[§ePub§5] §cInvalid cocktail, type §7/pub list §cfor a list of cocktails!", lastMessage("giver"));
		run("giver /pub give taker beer x");
		assertEquals("§5[§ePub§5] §cInvalid amount!", lastMessage("giver"));
	}

	@Test
	void shopOpensItsMenuWithCostsForPlayersWithItsPermission() throws Exception
	{
		run("join shopper 0 pub.shop.shop1", "shopper /pub shop shop1");
		Inventory shop = player("shopper").getOpenInventory();
		assertEquals("§eBarman", shop.getTitle());
		// Slot 1 sells a stack of two Tomacco Juice; its lore adds the cost and the economy's
		// singular currency name.
		assertEquals("§6Tomacco Juice x2 [§6Cost: 100 Dollar]", shop.getItem(1).toString());
		assertEquals("§6Wine x1 [§6Cost: 250 Dollar]", shop.getItem(2).toString());
		run("shopper /pub shop");
		assertEquals("§5[§ePub§5] §cAdd argument(s)!", lastMessage("shopper"));
		// shopper lacks pub.shop.shop2, so the permission message comes before any lookup; owner,
		// with every permission, gets the message that shop2 is not in shops.yml.
		run("shopper /pub shop shop2");
		assertEquals("§5[§ePub§5] §cYou don't have permission to do that!", lastMessage("shopper"));
		run("join owner 0 *", "owner /pub shop shop2");
		assertEquals("§5[§ePub§5] §cThis shop doesn't exist!", lastMessage("owner"));
	}

	@Test
	void reloadReadsEditedFilesAndTakesNoArguments() throws Exception
	{
		// The quotes match the name as written in config.yml; edit reloads at once, so the next
		// assertion reads that reload's own reply.
		edit("config.yml", "'&6Wine'", "'&5Red Wine'");
		try
		{
			assertEquals("§5[§ePub§5] §aConfig(s) reloaded!", lastMessage("admin"));
			run("admin /pub get wine");
			assertEquals("§5[§ePub§5] §aEnjoy your §5Red Wine§a!", lastMessage("admin"));
		}
		finally
		{
			edit("config.yml", "'&5Red Wine'", "'&6Wine'");
		}
		run("admin /pub reload now");
		assertEquals("§5[§ePub§5] §cDo not add arguments!", lastMessage("admin"));
	}

	@Test
	void reloadBringsBackADeletedShopsFile() throws Exception
	{
		// Deleting the file and then reloading shows that reload writes shops.yml again with its
		// defaults.
		Files.delete(FOLDER.resolve("shops.yml"));
		run("join admin 0 *", "admin /pub reload");
		assertEquals("&eBarman", YamlConfiguration.loadConfiguration(FOLDER.resolve("shops.yml").toFile()).getString("shops.shop1.name"));
	}

	@Test
	void subcommandsNeedTheirPermissionAndPlayers() throws Exception
	{
		run("join guest 0");
		// guest has no permissions, so every subcommand is refused and nothing lands in the
		// inventory.
		for (String subcommand : Arrays.asList("list", "get beer", "give guest beer", "help", "reload"))
		{
			run("guest /pub " + subcommand);
			assertEquals("§5[§ePub§5] §cYou don't have permission to do that!", lastMessage("guest"));
		}
		assertNull(player("guest").getInventory().getItem(0));

		// The console sender's messages go to standard output, so that output is captured here and
		// restored in finally even if the command throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try
		{
			run("console /pub list");
		}
		finally
		{
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").contains("§5[§ePub§5] §cThis command can only be executed by a player!"));
	}

	@Test
	void drinkingACocktailAppliesItsEffectsByChance() throws Exception
	{
		// Beer's effects have chances 0.6 (Strength) and 0.2 (Blindness); setting them to 1.0 and
		// 0.0 makes the outcome certain. Thirty seconds at 20 ticks a second gives the 600 ticks
		// expected.
		edit("config.yml", "chance: 0.2", "chance: 0.0");
		edit("config.yml", "chance: 0.6", "chance: 1.0");
		try
		{
			run("join drinker 0 pub.get", "drinker /pub get beer", "drinker drink");
			List<?> effects = Arrays.asList(player("drinker").getActivePotionEffects().toArray());
			assertEquals("[INCREASE_DAMAGE for 600 ticks, amplifier 0]", effects.toString());
		}
		finally
		{
			edit("config.yml", "chance: 1.0", "chance: 0.6");
			edit("config.yml", "chance: 0.0", "chance: 0.2");
		}
	}

	@Test
	void clicksInTheCocktailsMenuAreCancelledOutsideCreative() throws Exception
	{
		run("join clicker 0 pub.list", "clicker /pub list");
		Inventory menu = player("clicker").getOpenInventory();
		// A click on slot 1 of the cocktails menu is cancelled for a player in survival, the
		// default game mode.
		InventoryClickEvent click = new InventoryClickEvent(player("clicker"), menu, menu.getItem(1));
		console.server.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());

		// In creative the same click is left alone.
		player("clicker").setGameMode(GameMode.CREATIVE);
		click = new InventoryClickEvent(player("clicker"), menu, menu.getItem(1));
		console.server.getPluginManager().callEvent(click);
		assertFalse(click.isCancelled());
	}

	@Test
	void clickingAShopItemBuysItWhenTheMoneySuffices() throws Exception
	{
		// buyer starts with 300; slot 1 costs 100, which leaves 200.
		run("join buyer 300 pub.shop.shop1", "buyer /pub shop shop1", "buyer click 1");
		assertEquals(200, console.economy.getBalance("buyer"));
		assertEquals("§6Tomacco Juice x2", player("buyer").getInventory().getItem(0).toString());
		assertEquals("§5[§ePub§5] §aEnjoy your §6Tomacco Juice§a!", lastMessage("buyer"));

		// Slot 2 costs 250, more than 200, so the balance and the inventory stay as they were and
		// no Enjoy message is sent.
		run("buyer click 2");
		assertEquals(200, console.economy.getBalance("buyer"));
		assertNull(player("buyer").getInventory().getItem(1));
		assertEquals("§5[§ePub§5] §cYou don't have enough money!", lastMessage("buyer"));
		assertFalse(player("buyer").getMessages().contains("§5[§ePub§5] §aEnjoy your §6Wine§a!"));

		// Adventure mode does not stop a purchase: slot 0 takes the balance from 200 to 100.
		player("buyer").setGameMode(GameMode.ADVENTURE);
		run("buyer click 0");
		assertEquals(100, console.economy.getBalance("buyer"));
	}
}
