// Stand-in for an economy plug-in behind Vault: balances kept in memory for the console's players.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

/**
 * Balances live in a map keyed by player name; names without an entry read as zero, and
 * withdrawals print a line.
 */
public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    public void setBalance(String playerName, double balance) {
        balances.put(playerName, balance);
    }

    @Override
    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }

    @Override
    public void withdrawPlayer(String playerName, double amount) {
        balances.put(playerName, getBalance(playerName) - amount);
        System.out.println(playerName + " paid " + amount + " " + currencyNameSingular() + ", balance " + getBalance(playerName));
    }

    @Override
    public String currencyNameSingular() {
        return "Dollar";
    }
}
