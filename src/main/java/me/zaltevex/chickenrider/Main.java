/*
 * Lets permitted players ride chickens that steer along the rider's view, capture chickens as
 * named eggs and release them by throwing those eggs. Right-clicking a chicken seats the player,
 * adds the chicken to the shared chickens list and restarts the ChickenMover task, which each tick
 * pushes listed chickens along their rider's look direction and drops entries without a player
 * rider. Throwing the blue "Pet Chicken" egg from a capture is cancelled and spawns a chicken
 * instead.
 */
package me.zaltevex.chickenrider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    public void onEnable() {
        Bukkit.getServer().getPluginManager().registerEvents(this, this); // Registers The Events

        // copyDefaults followed by saveConfig writes the default values, including ChickenSpeed,
        // into the saved config when keys are missing.
        getConfig().options().copyDefaults(true);
        saveConfig();

        Bukkit.getLogger().info("ChickenRider Is Being Enabled");
        Bukkit.getLogger().info("");
        Bukkit.getLogger().info("Loading Chickens...");
        Bukkit.getLogger().info("");
        Bukkit.getLogger().info("Chickens Are 10% loaded...");
        Bukkit.getLogger().info("Chickens Are 33% loaded...");
        Bukkit.getLogger().info("Chickens Are 56% loaded...");
        Bukkit.getLogger().info("Chickens Are 78% loaded...");
        Bukkit.getLogger().info("Chickens Are 99% loaded...");
        Bukkit.getLogger().info("Chickens Are 100% loaded...");
        Bukkit.getLogger().info("");
        Bukkit.getLogger().info("ChickenRider Is Now Enabled");
        Bukkit.getLogger().info("");
        Bukkit.getLogger().info("Ride Em ChickenBoy!");
        // The list is empty here, and the isEmpty check only runs in the removal branch, so this
        // task keeps running until a listed entry is removed.
        ChickenMover();

        // Values above 10 only produce this log line; the task still multiplies by the configured
        // value.
        if (getConfig().getInt("ChickenSpeed") > 10) {
            Bukkit.getLogger().log(Level.SEVERE, "The Chicken Speed Can Not Be Higher Then 10");
        }
    }

    public void onDisable() {
        Bukkit.getLogger().info("ChickenRider Is Being Disabled");
        Bukkit.getLogger().info("");
        Bukkit.getLogger().info("Loading Chickens...");
        Bukkit.getLogger().info("");
        Bukkit.getLogger().info("Chickens Are 10% unloaded...");
        Bukkit.getLogger().info("Chickens Are 33% unloaded...");
        Bukkit.getLogger().info("Chickens Are 56% unloaded...");
        Bukkit.getLogger().info("Chickens Are 78% unloaded...");
        Bukkit.getLogger().info("Chickens Are 99% unloaded...");
        Bukkit.getLogger().info("Chickens Are 100% unloaded...");
        Bukkit.getLogger().info("");
        Bukkit.getLogger().info("ChickenRider Is Now Disabled");
        Bukkit.getLogger().info("");
        Bukkit.getLogger().info("Ride Em ChickenBoy!");
    }

    /**
     * The display name keeps its color code, which is what onThrowing compares against.
     */
    public ItemStack getItem(String customName, Material material, int ammount) {
        ItemStack is = new ItemStack(material);
        ItemMeta isMeta = is.getItemMeta();
        isMeta.setDisplayName(customName);
        is.setAmount(ammount);
        is.setItemMeta(isMeta);
        return is;
    }

    @EventHandler
    public void onClick(PlayerInteractEntityEvent event) {
        Entity chicken = event.getRightClicked();
        Player player = event.getPlayer();

        if (chicken instanceof Chicken && player.hasPermission("ChickenRider.ride")) {
            // The event fires once per hand, so checking HAND keeps one click from acting twice.
            if (event.getHand().equals(EquipmentSlot.HAND)) {
                if (!player.isSneaking()) {
                    chicken.setPassenger(player);
                    // The synchronous task cannot run before this handler returns, so the chicken
                    // is listed before the first push. Clicking the same chicken again adds a
                    // duplicate entry.
                    ChickenMover();
                    chickens.add(chicken);
                } else {
                    if (player.hasPermission("ChickenRider.capture")) {
                        chicken.remove();
                        player.getInventory().addItem(getItem(ChatColor.BLUE + "Pet Chicken", Material.EGG, 1));
                    }
                }
            }
        }
    }

    @EventHandler
    public void onThrowing(ProjectileLaunchEvent event) {
        if (event.getEntity() instanceof Egg) {
            Egg egg = (Egg) event.getEntity();
            if (egg.getShooter() instanceof Player) {
                Player player = (Player) egg.getShooter();
                // Any held item with exactly this colored name matches when its holder launches an
                // egg.
                if (player.getInventory().getItem(player.getInventory().getHeldItemSlot()) != null && player.getInventory().getItem(player.getInventory().getHeldItemSlot()).hasItemMeta() && player.getInventory().getItem(player.getInventory().getHeldItemSlot()).getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Pet Chicken")) {
                    event.setCancelled(true);
                    player.getWorld().spawnEntity(player.getLocation(), EntityType.CHICKEN);
                    // The stack is replaced by a fresh one with one fewer, so 3 eggs become 2,
                    // while a single egg clears the slot.
                    if (player.getInventory().getItem(player.getInventory().getHeldItemSlot()).getAmount() > 1) {
                        player.getInventory().setItem(player.getInventory().getHeldItemSlot(), getItem(ChatColor.BLUE + "Pet Chicken", Material.EGG, player.getInventory().getItem(player.getInventory().getHeldItemSlot()).getAmount() - 1));
                    } else {
                        player.getInventory().setItem(player.getInventory().getHeldItemSlot(), null);
                    }
                }
            }
        }
    }

    /**
     * Shared by onClick, which appends, and the mover task, which removes; both run on the main
     * server thread.
     */
    public List<Entity> chickens = new ArrayList <Entity>();
    /**
     * Id of the current repeating task, cancelled by ChickenMover and by the task itself.
     */
    int cmt = 0;

    public void ChickenMover() {
        // Schedules a repeating task that runs every tick (delay 0, period 1) on the main thread.
        // Each call first cancels the task whose id is in cmt, so only one task runs.
        Bukkit.getScheduler().cancelTask(cmt);
        cmt = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                Iterator<Entity> iterator = chickens.iterator();
                while (iterator.hasNext()) {
                    Entity chicken = iterator.next();
                    // Entries with a player passenger are pushed. Entries whose passenger is gone,
                    // or no player, are removed.
                    if (chicken.getPassenger() instanceof Player) {
                        // getDirection is a unit vector, so with ChickenSpeed 2 and the rider
                        // facing +Z the chicken gets velocity (0, 0, 2), reapplied every tick.
                        chicken.setVelocity(chicken.getPassenger().getLocation().getDirection().multiply(getConfig().getDouble("ChickenSpeed")));
                    } else {
                        // Removing through the iterator avoids a ConcurrentModificationException.
                        // Once the last entry goes, the task stops until the next ride calls
                        // ChickenMover.
                        iterator.remove();
                        if (chickens.isEmpty()) {
                            Bukkit.getScheduler().cancelTask(cmt);
                        }
                    }
                }
            }
        }, 0L, 1L);
    }
}
