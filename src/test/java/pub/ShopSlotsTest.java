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
		for (int slot = 0; slot < types.length; slot++)
			shops.append("      '" + slot + "':\n        type: " + types[slot] + "\n        amount: 1\n        cost: 10\n");
		start(shops.toString());
	}

	@Test
	void aClickOnTheFifthSlotSellsItsCocktail() throws Exception
	{
		run("join buyer 100 pub.shop.shop1", "buyer /pub shop shop1", "buyer click 4");
		assertEquals("§6Wine x1", player("buyer").getInventory().getItem(0).toString());
		assertEquals(90, console.economy.getBalance("buyer"));
	}
}
