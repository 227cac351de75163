// Stand-in for Bukkit's player events.
package org.bukkit.event.player

import org.bukkit.entity.Player

class PlayerJoinEvent(val player: Player)
class PlayerChangedWorldEvent(val player: Player)
