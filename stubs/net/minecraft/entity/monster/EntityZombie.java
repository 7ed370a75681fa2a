// Stand-in for the game's EntityZombie: a hostile mob with an attack task and a target task.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;

public class EntityZombie extends EntityLiving implements IMob {

	public EntityZombie() {
		this.field_70714_bg.addTask(2, new EntityAIAttackOnCollide());
		this.field_70715_bh.addTask(2, new EntityAINearestAttackableTarget());
	}

}
