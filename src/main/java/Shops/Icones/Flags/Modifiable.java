/*
 * Marks an icon as modifiable, which it is by default.
 */
package Shops.Icones.Flags;

public interface Modifiable {
    default public boolean isModifiable() { return true; }
}
