/*
 * Decides whether one filter stops an entity from joining a world. canSpawn combines a dimension
 * check, a match on the entity's class names or its AI task class names, and the subclass's
 * isInBounds shape test. Names are compared as canonical names against entityClasses and
 * aiClasses, after constructList gathers each class's superclasses and directly implemented
 * interfaces. Both name lists are cached in static maps keyed by the entity's canonical class
 * name, so all filter instances share them.
 */
package com.dorsarix.spawnreg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.world.World;

public abstract class Filter {

	public static final HashMap<String, List<String>> superEntityMap =
			new HashMap<String, List<String>>();
	public static final HashMap<String, List<String>> superTaskMap =
			new HashMap<String, List<String>>();

	/**
	 * Gson fills these public fields from JSON keys of the same name, and keys left out keep these
	 * defaults.
	 */
	public boolean isCircle = false, suppressYAxis = false, useAIAsFilter = false,
			isWhitelist = false;
	public int dimensionID = 0;
	public String[] entityClasses = {}, aiClasses = {};

	/**
	 * Refuses an entity only when the dimension, the filter and the bounds all match. When
	 * isWhitelist is set, it refuses one inside the bounds that does not match the filter.
	 */
	public boolean canSpawn(World world, Entity ent) {
		// Check if the same dimension as the filter
		if (world.field_73011_w.field_76574_g == this.dimensionID) {
			// Check if the entity is of class or TASK class
			if (this.isInFilter(ent) != this.isWhitelist) {
				// Check if inside location boundaries
				if (this.isInBounds(ent.field_70165_t, ent.field_70163_u, ent.field_70161_v)) {
					return false;
				}
			}
		}

		return true;
	}

	public abstract boolean isInBounds(double x, double y, double z);

	private boolean isInFilter(Entity entity) {
		boolean isOfClass = this.isOfClass(entity.getClass());
		boolean isOfAi = entity instanceof EntityLiving &&
				this.isOfAI((EntityLiving) entity);

		// With useAIAsFilter the entity must match both lists, otherwise either one is enough; so
		// with useAIAsFilter set and entityClasses empty, isOfClass is false and no entity is ever
		// in the filter.
		return this.useAIAsFilter ? isOfClass && isOfAi : isOfClass || isOfAi;
	}

	private List<String> constructList(Class<?> clazz) {
		List<String> classes = new ArrayList<String>();
		Class<?> superClass = clazz;
		Class<?>[] interfaces;

		// Walks up from clazz, adding each class and its own interfaces, and stops once the next
		// superclass is Object, so Object is never listed; for C extends B the list is C, C's
		// interfaces, B, B's interfaces.
		while (true) {
			classes.add(superClass.getCanonicalName());

			interfaces = superClass.getInterfaces();
			for (Class<?> inter : interfaces) {
				classes.add(inter.getCanonicalName());
			}

			superClass = superClass.getSuperclass();

			if (superClass == Object.class) {
				break;
			}
		}

		return classes;
	}

	private List<String> getEntityClassList(Class<?> clazz) {
		// A cache hit returns the same list instance that was stored for that class name.
		if (superEntityMap.containsKey(clazz.getCanonicalName())) {
			return superEntityMap.get(clazz.getCanonicalName());
		}

		List<String> classes = constructList(clazz);

		superEntityMap.put(clazz.getCanonicalName(), classes);

		return classes;
	}

	private boolean isOfClass(Class<? extends Entity> entClass) {
		List<String> entClasses = this.getEntityClassList(entClass);

		// The first configured name found in the hierarchy ends the search; an empty entityClasses
		// always gives false.
		for (String className : this.entityClasses) {
			if (entClasses.contains(className)) {
				return true;
			}
		}

		return false;
	}

	private List<String> getTaskClassList(EntityLiving entity) {
		final Class<?> entClass = entity.getClass();

		// The cache key is the entity class alone, so later entities of that class reuse the task
		// names built from the first such entity seen, even if their own tasks differ.
		if (superTaskMap.containsKey(entClass.getCanonicalName())) {
			return superTaskMap.get(entClass.getCanonicalName());
		}

		List<EntityAITasks.EntityAITaskEntry> taskEntries =
				new ArrayList<EntityAITasks.EntityAITaskEntry>();
		// Entries from both task collections are merged, and each task contributes its own class
		// plus that class's supertypes; repeated names do not change the contains checks.
		taskEntries.addAll(entity.field_70714_bg.field_75782_a);
		taskEntries.addAll(entity.field_70715_bh.field_75782_a);

		List<String> classes = new ArrayList<String>();
		for (EntityAITasks.EntityAITaskEntry entry : taskEntries) {
			classes.addAll(constructList(entry.field_75733_a.getClass()));
		}

		superTaskMap.put(entClass.getCanonicalName(), classes);

		return classes;
	}

	private boolean isOfAI(EntityLiving entity) {
		final List<String> taskClasses = getTaskClassList(entity);

		for (String className : this.aiClasses) {
			if (taskClasses.contains(className)) {
				return true;
			}
		}

		return false;
	}

}
