// Stand-in for the game's World: only its provider, which holds the dimension.
package net.minecraft.world;

public class World {

	public WorldProvider field_73011_w = new WorldProvider();

}
