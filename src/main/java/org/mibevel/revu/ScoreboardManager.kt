/*
 * Builds a sidebar scoreboard from the plugin config and hands it to players, keeping one board
 * per world name. updateScoreboard is the entry point: the first time a world is seen it builds
 * and caches a board through createScoreboard, and after that it gives every player in that world
 * the cached board. startUpdateTask calls it for all online players on a repeating timer.
 */
package org.mibevel.revu

import java.util.HashMap

import me.clip.placeholderapi.PlaceholderAPI

import org.bukkit.Bukkit
import org.bukkit.ChatColor
import org.bukkit.entity.Player
import org.bukkit.scoreboard.DisplaySlot
import org.bukkit.scoreboard.Objective
import org.bukkit.scoreboard.Scoreboard

class ScoreboardManager(private val plugin: ScoreboardPlugin) {

    // One scoreboard per world name, built on first use
    private val scoreboards = HashMap<String, Scoreboard>()

    fun createScoreboard(player: Player, world: String) {
        val scoreboard = Bukkit.getScoreboardManager().newScoreboard
        val objective: Objective = scoreboard.registerNewObjective("scoreboard", "dummy")

        objective.displaySlot = DisplaySlot.SIDEBAR
        objective.displayName = ChatColor.translateAlternateColorCodes('&', plugin.config.getString("title"))

        val lines = plugin.config.getStringList("lines")
        lines.forEachIndexed { index, line ->
            var formattedLine = PlaceholderAPI.setPlaceholders(player, line)
            formattedLine = ChatColor.translateAlternateColorCodes('&', formattedLine)
            // Scores count down from the number of lines because the sidebar sorts from high to
            // low, so the lines show in config order; with three lines they get 3, 2 and 1.
            objective.getScore(formattedLine).score = lines.size - index
        }

        scoreboards[world] = scoreboard
        player.scoreboard = scoreboard
    }

    fun updateScoreboard(player: Player) {
        val world = player.world.name
        // Once a world has a board, later calls only reassign it, so its lines and placeholders
        // are not built again.
        if (!scoreboards.containsKey(world)) {
            createScoreboard(player, world)
        } else {
            player.scoreboard = scoreboards[world]!!
        }
    }

    fun startUpdateTask() {
        val updateRate = plugin.config.getLong("update-rate")
        // update-rate is in seconds; the scheduler works in ticks
        Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, {
            Bukkit.getOnlinePlayers().forEach { updateScoreboard(it) }
        }, 0L, updateRate * 20L)
    }
}
