// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;

public abstract class JavaPlugin {
    private Server server;

    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    public abstract void onEnable();

    /**
     * Sets the server, then enables the plugin, as Bukkit's plugin loader would.
     */
    public void enable(Server server) {
        this.server = server;
        onEnable();
    }
}
