/*
 * Drives the plugin through the stub server: each test resets plugins/ChickenRider/config.yml,
 * loads the plugin named in plugin.yml and captures log records as "LEVEL message" strings. Clicks
 * and egg throws are fired as events, and server.tick() runs the scheduled tasks, so assertions
 * read back entities, inventory slots and the task list. JUnit builds fresh fields for each test,
 * and each new Server replaces the static Bukkit.server.
 */
package me.zaltevex.chickenrider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class MainTest {
    File config = new File("plugins/ChickenRider/config.yml");
    List<String> logs = new ArrayList<>();
    Server server = new Server();
    Player player = server.spawn(new Player(), new Location(-90, 0));
    Chicken chicken = server.spawn(new Chicken(), new Location(0, 0));

    Main start(String yml) throws Exception {
        config.getParentFile().mkdirs();
        config.delete();
        if (yml != null) {
            Files.write(config.toPath(), yml.getBytes());
        }
        // List.add returns true, so the filter lets every record through while copying it.
        Bukkit.getLogger().setFilter(record -> logs.add(record.getLevel() + " " + record.getMessage()));
        return (Main) server.load();
    }

    @Test
    public void ridingFliesTheChickenAlongTheLook() throws Exception {
        Main main = start("ChickenSpeed: 12");
        assertTrue(logs.contains("SEVERE The Chicken Speed Can Not Be Higher Then 10"));
        player.permissions.add("ChickenRider.ride");
        server.click(player, chicken, EquipmentSlot.OFF_HAND);
        assertNull(chicken.getPassenger());
        server.click(player, chicken, EquipmentSlot.HAND);
        assertEquals(player, chicken.getPassenger());
        server.tick();
        // Yaw -90 gives the direction (1, 0, about 0), so x is 12: the speed above 10 is reported
        // as an error yet still applied.
        assertEquals(12, chicken.velocity.x, 1e-9);

        chicken.setPassenger(null);
        Chicken other = new Chicken();
        other.setPassenger(chicken);
        main.chickens.add(other);
        server.tick();
        assertTrue(main.chickens.isEmpty());
        // Both scheduled task slots end up cancelled, which the stub records as null.
        assertEquals("[null, null]", server.tasks.toString());
    }

    @Test
    public void catchingGivesAPetChickenEggThatThrowingLetsOut() throws Exception {
        Main main = start(null);
        assertEquals("ChickenSpeed: 1\n", new String(Files.readAllBytes(config.toPath())));
        assertTrue(logs.contains("INFO ChickenRider Is Now Enabled"));
        assertFalse(logs.toString().contains("SEVERE"));
        // Sneaking with only the ride permission leaves the chicken in the world.
        player.sneaking = true;
        player.permissions.add("ChickenRider.ride");
        server.click(player, chicken, EquipmentSlot.HAND);
        assertTrue(server.entities.contains(chicken));
        player.permissions.add("ChickenRider.capture");
        server.click(player, chicken, EquipmentSlot.HAND);
        assertFalse(server.entities.contains(chicken));
        ItemStack egg = player.getItem(0);
        assertEquals(ChatColor.BLUE + "Pet Chicken", egg.getItemMeta().getDisplayName());

        // With two pet eggs, each throw is cancelled and uses up one egg, leaving 1 and then an
        // empty slot.
        egg.setAmount(2);
        assertTrue(server.throwEgg(player));
        assertEquals(1, player.getItem(0).getAmount());
        assertTrue(server.throwEgg(player));
        assertNull(player.getItem(0));
        // Entities now hold the player and the two released chickens; the stub Location has no
        // equals, so this passes only if the chicken got the player's own Location object.
        assertEquals(player.getLocation(), ((Chicken) server.entities.get(2)).getLocation());
        player.setItem(0, new ItemStack(Material.EGG));
        // A plain egg without the pet name is not cancelled.
        assertFalse(server.throwEgg(player));

        main.onDisable();
        assertTrue(logs.contains("INFO ChickenRider Is Now Disabled"));
    }
}
