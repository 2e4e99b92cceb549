// Stand-in for Vault's API: the economy that an economy plug-in provides through Vault.
package net.milkbowl.vault.economy;

public interface Economy {
    double getBalance(String playerName);

    void withdrawPlayer(String playerName, double amount);

    String currencyNameSingular();
}
