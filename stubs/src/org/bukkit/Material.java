// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material { ENDER_EYE, STONE }
