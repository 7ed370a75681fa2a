// Stand-in for the game's EntityItem: an item lying in the world, not living.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;

public class EntityItem extends Entity {
}
