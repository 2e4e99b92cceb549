// Stand-in for the server API (Bukkit): a few item materials with their numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), APPLE(260), MILK_BUCKET(335), POTION(373), GLASS_BOTTLE(374);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    /** The material with that id, or null. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
