/*
 * Checks the scoreboard plugin against the Bukkit stubs: a joining player sees a board with their
 * name filled in, a world change gives them the same board object as others in that world, and a
 * repeating task reapplies boards.
 */
package org.mibevel.revu

import org.bukkit.Bukkit
import org.bukkit.World
import org.bukkit.entity.Player
import org.bukkit.event.player.PlayerChangedWorldEvent
import org.bukkit.event.player.PlayerJoinEvent
import org.bukkit.scoreboard.Scoreboard
import org.junit.Assert.*
import org.junit.Test

class ScoreboardPluginTest {
    /**
     * JUnit builds a new instance per test, so this empties the singleton's shared online list
     * before each test.
     */
    val online = Bukkit.getOnlinePlayers().apply { clear() }
    val steve = Player("Steve", World("world"))

    @Test
    fun playersSeeTheBoardOfTheirWorld() {
        val alex = Player("Alex", World("nether"))
        online.add(alex)
        ScoreboardPlugin().onEnable()
        Bukkit.callEvent(PlayerJoinEvent(steve))
        assertEquals(listOf("§6§lScoreboard", "§7Player: §fSteve", "§eHave fun!"), steve.scoreboard.shown())
        steve.world = World("nether")
        Bukkit.callEvent(PlayerChangedWorldEvent(steve))
        assertSame(alex.scoreboard, steve.scoreboard)
    }

    @Test
    fun updateTaskReappliesBoardsEveryUpdateRate() {
        online.add(steve)
        ScoreboardPlugin().onEnable()
        Bukkit.tick(1)
        val board = steve.scoreboard
        steve.scoreboard = Scoreboard()
        // The task last ran on the first tick, so 99 more ticks leave the hand-set board alone and
        // the 100th replaces it.
        Bukkit.tick(99)
        assertNotSame(board, steve.scoreboard)
        Bukkit.tick(1)
        assertSame(board, steve.scoreboard)
    }
}
