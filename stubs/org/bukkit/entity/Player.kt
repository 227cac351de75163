// Stand-in for a Bukkit player.
package org.bukkit.entity

import org.bukkit.World
import org.bukkit.scoreboard.Scoreboard

class Player(val name: String, var world: World, var scoreboard: Scoreboard = Scoreboard())
