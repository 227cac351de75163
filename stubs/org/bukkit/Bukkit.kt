// Stand-in for the Bukkit server: it runs one plugin.
package org.bukkit

import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.player.PlayerChangedWorldEvent
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.scoreboard.Scoreboard
import org.mibevel.revu.ScoreboardPlugin

class World(val name: String)

object ChatColor {
    /**
     * Bukkit also lowercases the code letter after the swap; this stub keeps its case.
     */
    fun translateAlternateColorCodes(altColorChar: Char, text: String) = text.replace(Regex("$altColorChar(?=[0-9a-fk-orA-FK-OR])"), "§")
}

object Bukkit {
    private val players = ArrayList<Player>()
    private lateinit var listener: Listener
    private var tickTask = {}
    val pluginManager = this
    val newScoreboard get() = Scoreboard()

    fun getOnlinePlayers() = players
    fun getScoreboardManager() = this
    fun getScheduler() = this

    fun scheduleSyncRepeatingTask(plugin: Any, task: () -> Unit, delay: Long, period: Long) {
        var ticksToRun = delay
        tickTask = {
            if (ticksToRun-- == 0L) {
                task()
                ticksToRun = period - 1
            }
        }
    }

    fun tick(ticks: Int) = repeat(ticks) { tickTask() }

    fun registerEvents(listener: Listener, plugin: Any) {
        // Each call replaces the one stored listener; Bukkit keeps every registered listener.
        this.listener = listener
    }

    fun callEvent(event: Any) = listener.javaClass.methods
        .filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes[0].isInstance(event) }
        .forEach { it.invoke(listener, event) }
}

fun main() {
    ScoreboardPlugin().onEnable()
    val players = Bukkit.getOnlinePlayers()
    generateSequence(::readLine).map { it.split(" ") + "" }.forEach { (name, world) ->
        val player = players.find { it.name == name }
        when {
            name == "tick" -> Bukkit.tick(world.toInt())
            world == "" -> player!!.scoreboard = Scoreboard()
            player == null -> Bukkit.callEvent(PlayerJoinEvent(Player(name, World(world)).also { players.add(it) }))
            else -> Bukkit.callEvent(PlayerChangedWorldEvent(player.also { it.world = World(world) }))
        }
        players.forEach { println("${it.name}: ${it.scoreboard.shown()}") }
    }
}
