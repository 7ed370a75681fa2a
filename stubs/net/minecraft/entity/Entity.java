// Stand-in for the game's Entity, not the game itself: only what the mod and the example use.
package net.minecraft.entity;

public class Entity {

	// Position: x, y and z.
	public double field_70165_t, field_70163_u, field_70161_v;

}
