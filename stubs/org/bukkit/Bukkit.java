// Stand-in for Bukkit's entry point.
package org.bukkit;

import java.util.logging.Logger;

public class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    /**
     * Server here, not a BukkitScheduler.
     */
    public static Server getScheduler() { return server; }
    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
}
