/*
 * Starts the server with a hand-written one-row shops.yml whose fifth entry sits in slot 7, and
 * checks that the shop shows and sells it there. A click on the empty slot 6 buys nothing, and
 * slot 7 takes 50 of the 100.
 */
package pub;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShopSlotsTest extends ServerTest {
	@BeforeAll
	static void startWithAFiveSlotShop() throws Exception
	{
		StringBuilder shops = new StringBuilder("shops:\n  shop1:\n    name: '&eBarman'\n    rows: 1\n    slot:\n");
		String[] types = {"beer", "beer", "tomacco", "tomacco", "wine"};
		// Keys run 0 to 3, then 7, and costs are (slot index + 1) * 10: beer 10, beer 20, tomacco
		// 30, tomacco 40, wine 50.
		for (int slot = 0; slot < types.length; slot++)
			shops.append("      '" + (slot < 4 ? slot : 7) + "':\n        type: " + types[slot] + "\n        amount: 1\n        cost: " + (slot + 1) * 10 + "\n");
		start(shops.toString());
	}

	@Test
	void theFifthSlotSellsItsCocktailInItsConfiguredSlotAtItsCost() throws Exception
	{
		run("join buyer 100 pub.shop.shop1", "buyer /pub shop shop1");
		assertEquals("§6Wine x1 [§6Cost: 50 Dollar]", player("buyer").getOpenInventory().getItem(7).toString());
		run("buyer click 6", "buyer click 7");
		assertEquals("§6Wine x1", player("buyer").getInventory().getItem(0).toString());
		assertEquals(50, console.economy.getBalance("buyer"));
	}
}
