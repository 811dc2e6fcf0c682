// Stand-in for the Bukkit API's Location, not the real one: the stand-in server has no world to place it in.
package org.bukkit;

/**
 * Holds no world or coordinates, unlike Bukkit's Location.
 */
public class Location
{
}
