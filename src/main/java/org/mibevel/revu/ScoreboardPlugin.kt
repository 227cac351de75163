/*
 * Loads the config, creates the scoreboard manager and sends joins and world changes to it, so
 * each player gets the board for their world.
 */
package org.mibevel.revu

import org.bukkit.Bukkit
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerChangedWorldEvent
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.plugin.java.JavaPlugin

class ScoreboardPlugin : JavaPlugin(), Listener {

    private lateinit var scoreboardManager: ScoreboardManager

    override fun onEnable() {
        saveDefaultConfig()
        // The manager has to exist before events are registered and the task starts, because both
        // of them call into it.
        scoreboardManager = ScoreboardManager(this)

        server.pluginManager.registerEvents(this, this)

        scoreboardManager.startUpdateTask()

        // Players who are already online when the plugin is enabled fire no join event, so they
        // are handled here.
        Bukkit.getOnlinePlayers().forEach { scoreboardManager.updateScoreboard(it) }
    }

    override fun onDisable() {
    }

    @EventHandler
    fun onPlayerJoin(event: PlayerJoinEvent) {
        scoreboardManager.updateScoreboard(event.player)
    }

    @EventHandler
    fun onPlayerChangedWorld(event: PlayerChangedWorldEvent) {
        scoreboardManager.updateScoreboard(event.player)
    }
}
