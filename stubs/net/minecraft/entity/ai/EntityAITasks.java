// Stand-in for the game's EntityAITasks: a plain list of tasks.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks {

	public List<EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITaskEntry>();

	public void addTask(int priority, EntityAIBase task) {
		EntityAITaskEntry entry = new EntityAITaskEntry();
		entry.field_75733_a = task;
		this.field_75782_a.add(entry);
	}

	public static class EntityAITaskEntry {
		public EntityAIBase field_75733_a;
	}

}
