// Stand-in for a Minecraft server with one world; main is the example.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Chicken;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    List<Listener> listeners = new ArrayList<>();
    public List<Runnable> tasks = new ArrayList<>();
    public List<Entity> entities = new ArrayList<>();

    public Server() { Bukkit.server = this; }

    public JavaPlugin load() throws Exception {
        Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
        plugin.load(new File("plugins", yml.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public <T extends Entity> T spawn(T entity, Location location) {
        entity.world = this;
        entity.location = location;
        entities.add(entity);
        return entity;
    }

    /**
     * Always spawns a Chicken whatever the type, unlike Bukkit.
     */
    public Entity spawnEntity(Location location, EntityType type) { return spawn(new Chicken(), location); }

    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Matches handlers by first parameter type only, ignoring Bukkit's priority and
                // ignoreCancelled.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void click(Player player, Entity entity, EquipmentSlot hand) throws Exception {
        call(new PlayerInteractEntityEvent(player, entity, hand));
    }

    public boolean throwEgg(Player player) throws Exception {
        Egg egg = new Egg();
        egg.shooter = player;
        ProjectileLaunchEvent launch = new ProjectileLaunchEvent(egg);
        call(launch);
        return launch.isCancelled();
    }

    /**
     * Delay and period are ignored: tick() runs each live task once; ids count from 1.
     */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
        return tasks.size();
    }

    /**
     * Cancelling nulls the slot, so later ids stay valid.
     */
    public void cancelTask(int id) { if (id > 0) tasks.set(id - 1, null); }

    public void tick() {
        for (Runnable task : tasks) {
            if (task != null) {
                task.run();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load();
        Player player = server.spawn(new Player(), new Location(-90, 0));
        player.permissions.add("ChickenRider.ride");
        player.permissions.add("ChickenRider.capture");
        Chicken chicken = server.spawn(new Chicken(), new Location(0, 0));
        server.click(player, chicken, EquipmentSlot.HAND);
        server.tick();
        System.out.println("Velocity: " + chicken.velocity);
        player.sneaking = true;
        server.click(player, chicken, EquipmentSlot.HAND);
        System.out.println("Holds: " + player.getItem(0).getItemMeta().getDisplayName());
        server.throwEgg(player);
        System.out.println("Chickens: " + (server.entities.size() - 1) + ", holds: " + player.getItem(0));
        plugin.onDisable();
    }
}
