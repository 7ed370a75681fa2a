// Stand-in for the game's EntityPig: a passive mob that wanders.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIWander;

public class EntityPig extends EntityLiving {

	public EntityPig() {
		this.field_70714_bg.addTask(5, new EntityAIWander());
	}

}
