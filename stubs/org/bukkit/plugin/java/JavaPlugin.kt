// Stand-in for Bukkit's plugin base class.
package org.bukkit.plugin.java

import org.bukkit.Bukkit
import org.yaml.snakeyaml.Yaml

open class JavaPlugin {
    val server = Bukkit
    val config = Configuration(Yaml().load(javaClass.getResourceAsStream("/config.yml")))

    /**
     * Empty here; Bukkit copies the bundled config.yml into the data folder.
     */
    fun saveDefaultConfig() {}
    open fun onEnable() {}
    open fun onDisable() {}
}

class Configuration(private val values: Map<String, Any>) {
    fun getString(path: String) = values[path] as String
    fun getStringList(path: String) = values[path] as List<String>
    fun getLong(path: String) = (values[path] as Number).toLong()
}
