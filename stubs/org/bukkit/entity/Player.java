// Stand-in for the server API (Bukkit): an online player. What the player sees or gets is printed.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final Inventory inventory = new Inventory(this, 36, "Inventory");
    private final List<String> messages = new ArrayList<>();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    /** A player with these permissions; "*" grants every permission. */
    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public boolean hasPermission(String permission) {
        // '*' grants everything here, while Bukkit itself gives '*' no such meaning.
        return permissions.contains("*") || permissions.contains(permission);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    /**
     * Returns the menu itself or null; Bukkit returns an InventoryView, whose top inventory is the
     * menu.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        System.out.println(name + " is affected by " + effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }
}
