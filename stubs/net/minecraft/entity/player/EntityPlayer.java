// Stand-in for the game's EntityPlayer.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLiving;

public class EntityPlayer extends EntityLiving {
}
