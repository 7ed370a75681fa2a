// Stand-in for the game's EntityLiving: an entity with AI tasks and target tasks.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;

public class EntityLiving extends Entity {

	public EntityAITasks field_70714_bg = new EntityAITasks(), field_70715_bh = new EntityAITasks();

}
