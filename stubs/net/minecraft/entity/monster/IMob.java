// Stand-in for the game's IMob, the mark of hostile mobs.
package net.minecraft.entity.monster;

public interface IMob {
}
