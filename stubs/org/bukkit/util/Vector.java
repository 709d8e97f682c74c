// Stand-in for Bukkit's vector.
package org.bukkit.util;

public class Vector {
    public double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * New vector; Bukkit's multiply changes this.
     */
    public Vector multiply(double factor) { return new Vector(x * factor, y * factor, z * factor); }
    public String toString() { return x + ", " + y + ", " + z; }
}
