// Stand-in for Bukkit's scoreboard API.
package org.bukkit.scoreboard

enum class DisplaySlot { SIDEBAR }

class Scoreboard {
    private var objective: Objective? = null

    /**
     * Replaces the single objective; Bukkit keeps several and throws on a reused name.
     */
    fun registerNewObjective(name: String, criteria: String) = Objective().also { objective = it }

    fun shown() = objective?.run { listOf(displayName) + scores.keys.sortedByDescending { scores[it]!!.score } }.orEmpty()
}

class Objective {
    var displaySlot: DisplaySlot? = null
    var displayName = ""
    val scores = HashMap<String, Score>()

    fun getScore(entry: String) = scores.getOrPut(entry) { Score() }
}

class Score(var score: Int = 0)
