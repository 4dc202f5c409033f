// Stand-in for Bukkit's Material: the block types that the default config names, and STONE.
package org.bukkit;

public enum Material {
	DIAMOND_ORE, EMERALD_ORE, GOLD_ORE, STONE, TNT;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
