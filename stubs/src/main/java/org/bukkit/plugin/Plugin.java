// Stand-in for the Bukkit API: what the server knows of a plug-in.
package org.bukkit.plugin;

public interface Plugin {

    String getName();

    void onEnable();

    void onDisable();
}
