/*
 * Tests the mod end to end through its config file and the event bus. Each test writes
 * SpawnRegulation.json into a temporary folder and runs preinit on the one shared mod. It then
 * posts EntityJoinWorldEvent for entities placed at chosen dimensions and positions, and checks
 * whether the event comes back cancelled. Every assertion checks against the most recent load, so
 * the order of loads and asserts within a test matters.
 */
package com.dorsarix.spawnreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.base.Charsets;
import com.google.common.io.Files;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.io.IOException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpawnRegTest {

	// One mod, loaded once by the game; each test gives it a config of its own, which replaces
	// the filters of the one before.
	private static final SpawnReg mod = new SpawnReg();

	/**
	 * JUnit gives each test a new empty folder, so a test never sees the previous test's config
	 * file.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Overwrites the config and reruns preinit, so every later assertion sees only these filters.
	 * The keys are unquoted and the strings single-quoted, and an empty argument yields an empty
	 * array.
	 */
	private void load(String radius, String bounds) throws IOException {
		Files.write("{radius: [" + radius + "], bounds: [" + bounds + "]}",
				new File(this.folder.getRoot(), "SpawnRegulation.json"), Charsets.UTF_8);
		mod.preinit(new FMLPreInitializationEvent(this.folder.getRoot()));
	}

	// A box of half-width 100 around the origin in dimension 0.
	private void loadMatching(boolean useAIAsFilter, String entityClasses, String aiClasses) throws IOException {
		load("{dimensionID: 0, radius: 100, useAIAsFilter: " + useAIAsFilter + ", entityClasses: [" +
				entityClasses + "], aiClasses: [" + aiClasses + "]}", "");
	}

	/**
	 * Returns what post returns, the event's cancelled flag, so true means the mod refused the
	 * spawn. Each call builds a fresh World whose provider carries the dimension.
	 */
	private static boolean refused(Entity entity, int dimension, double x, double y, double z) {
		entity.field_70165_t = x;
		entity.field_70163_u = y;
		entity.field_70161_v = z;
		World world = new World();
		world.field_73011_w.field_76574_g = dimension;
		return MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, world));
	}

	/**
	 * The origin of dimension 0, which is the centre of the box loadMatching sets up.
	 */
	private static boolean refused(Entity entity) {
		return refused(entity, 0, 0, 0, 0);
	}

	@Test
	public void firstLoadWritesEmptyConfigAndRefusesNothing() throws IOException {
		// The folder holds no config yet, so the test expects preinit to write one with both lists
		// empty, in compact form.
		mod.preinit(new FMLPreInitializationEvent(this.folder.getRoot()));

		File config = new File(this.folder.getRoot(), "SpawnRegulation.json");
		assertEquals("{\"radius\":[],\"bounds\":[]}", Files.toString(config, Charsets.UTF_8));
		assertFalse(refused(new EntityZombie()));
	}

	@Test
	public void radiusFilters() throws IOException {
		String filter = "dimensionID: 0, entityClasses: ['net.minecraft.entity.passive.EntityPig'], " +
				"aiClasses: [], centerX: 10, centerY: 64, centerZ: -10, radius: 5, ";

		// The centre is (10, 64, -10) with radius 5. At (13, 64, -6) the offsets are 3, 0, 4, a
		// distance of exactly 5, so the edge counts. At (13, 67, -6) the distance is sqrt(34),
		// about 5.83, so height counts too.
		load("{" + filter + "isCircle: true}", "");
		assertTrue(refused(new EntityPig(), 0, 13, 64, -6));
		assertFalse(refused(new EntityPig(), 0, 13, 67, -6));

		load("{" + filter + "isCircle: false}", "");
		// As a box, a corner offset by 5 on every axis is still inside.
		assertTrue(refused(new EntityPig(), 0, 15, 59, -15));
		assertTrue(refused(new EntityPig(), 0, 5, 69, -5));
		// Each point lies 0.5 beyond one face of the box.
		for (double[] p : new double[][] {{15.5, 64, -10}, {10, 69.5, -10}, {10, 64, -4.5}}) {
			assertFalse(refused(new EntityPig(), 0, p[0], p[1], p[2]));
		}

		load("{" + filter + "suppressYAxis: true}", "");
		// The x and z offsets are 5 each and the point is 35.5 above the centre, so the test
		// expects height to be ignored.
		assertTrue(refused(new EntityPig(), 0, 15, 99.5, -15));
	}

	@Test
	public void boundsFilters() throws IOException {
		load("", "{dimensionID: 0, entityClasses: ['net.minecraft.entity.passive.EntityPig'], " +
				"aiClasses: [], min: [0, 10, 20], max: [5, 15, 25]}");

		// Both the min and max corners are expected to count as inside.
		assertTrue(refused(new EntityPig(), 0, 0, 10, 20));
		assertTrue(refused(new EntityPig(), 0, 5, 15, 25));
		for (double[] p : new double[][] {{-0.5, 12, 22}, {5.5, 12, 22}, {2, 9.5, 22}, {2, 15.5, 22},
				{2, 12, 19.5}, {2, 12, 25.5}}) {
			assertFalse(refused(new EntityPig(), 0, p[0], p[1], p[2]));
		}
	}

	@Test
	public void matchingByClassAndTask() throws IOException {
		loadMatching(false, "'net.minecraft.entity.passive.EntityPig'", "");
		assertTrue(refused(new EntityPig()));
		assertFalse(refused(new EntityZombie()));

		loadMatching(false, "'net.minecraft.entity.EntityLiving'", "");
		// A superclass listed in entityClasses matches its subclasses.
		assertTrue(refused(new EntityZombie()));
		assertFalse(refused(new EntityItem()));

		// An interface can match as well.
		loadMatching(false, "'net.minecraft.entity.monster.IMob'", "");
		assertTrue(refused(new EntityZombie()));
		assertFalse(refused(new EntityPig()));

		loadMatching(false, "", "'net.minecraft.entity.ai.EntityAIWander'");
		assertTrue(refused(new EntityPig()));
		assertFalse(refused(new EntityZombie()));

		// The zombie holds this task only in its second task list, so both lists are expected to
		// be searched.
		loadMatching(false, "", "'net.minecraft.entity.ai.EntityAINearestAttackableTarget'");
		assertTrue(refused(new EntityZombie()));
		assertFalse(refused(new EntityPig()));

		// A task's superclass matches too, but an entity that is not living never matches by task.
		loadMatching(false, "", "'net.minecraft.entity.ai.EntityAIBase'");
		assertTrue(refused(new EntityPig()));
		assertFalse(refused(new EntityItem()));

		loadMatching(true, "'net.minecraft.entity.monster.IMob'",
				"'net.minecraft.entity.ai.EntityAIAttackOnCollide', 'net.minecraft.entity.ai.EntityAIWander'");
		// The zombie has the attack task but not the wander task and is still refused, so one
		// listed task suffices. The pig wanders but is not IMob, so the class must match too.
		assertTrue(refused(new EntityZombie()));
		assertFalse(refused(new EntityPig()));
		loadMatching(true, "'net.minecraft.entity.monster.IMob'", "'net.minecraft.entity.ai.EntityAIWander'");
		assertFalse(refused(new EntityZombie()));

		// Either list may be left out.
		load("{radius: 100, entityClasses: ['net.minecraft.entity.passive.EntityPig']}, " +
				"{radius: 100, aiClasses: ['net.minecraft.entity.ai.EntityAIAttackOnCollide']}", "");
		// dimensionID is also left out here, and both filters still apply in dimension 0.
		assertTrue(refused(new EntityPig()));
		assertTrue(refused(new EntityZombie()));
	}

	@Test
	public void scopeByDimensionPlayerAndWhitelist() throws IOException {
		load("{dimensionID: 1, radius: 100, entityClasses: ['net.minecraft.entity.EntityLiving'], " +
				"aiClasses: []}", "");
		assertTrue(refused(new EntityZombie(), 1, 0, 0, 0));
		assertFalse(refused(new EntityZombie()));
		// EntityPlayer extends EntityLiving, yet the test expects players never to be refused.
		assertFalse(refused(new EntityPlayer(), 1, 0, 0, 0));

		// A whitelist filter refuses, inside its bounds, the entities it does not match.
		load("{dimensionID: 1, radius: 5, isWhitelist: true, " +
				"entityClasses: ['net.minecraft.entity.passive.EntityPig'], aiClasses: []}", "");
		assertTrue(refused(new EntityZombie(), 1, 0, 0, 0));
		assertFalse(refused(new EntityPig(), 1, 0, 0, 0));
		// At (50, 50, 50) the zombie is outside radius 5, so the whitelist does not apply.
		assertFalse(refused(new EntityZombie(), 1, 50, 50, 50));
	}

}
