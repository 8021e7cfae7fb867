// Stand-in for Bukkit's ArmorStand.
package org.bukkit.entity;

public class ArmorStand extends Entity {}
