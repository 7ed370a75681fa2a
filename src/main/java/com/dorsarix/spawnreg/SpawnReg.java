/*
 * Forge mod that, during pre-initialisation, loads spawn filters from SpawnRegulation.json in the
 * config directory, then cancels any non-player entity joining a world that a filter refuses. The
 * JSON holds two arrays, radius and bounds, whose objects Gson turns into FilterRadius and
 * FilterBounds instances in the filters list. The spawn handler receives events once preinit has
 * registered this instance on the Forge event bus.
 */
package com.dorsarix.spawnreg;

import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

@Mod(
	modid = SpawnReg.MODID,
	name = "Spawn Regulation",
	version = "1.0"
)
public class SpawnReg {

	public static final String MODID = "spawnregulation";
	// The instance of your mod that Forge uses.
	@Mod.Instance(SpawnReg.MODID)
	public static SpawnReg instance;

	private Gson gson = new Gson();
	private JsonParser parser = new JsonParser();
	private final JsonObject defaultConfig;

	{
		// Both keys start as empty arrays, so a freshly written config parses and yields no
		// filters.
		this.defaultConfig = new JsonObject();
		this.defaultConfig.add("radius", new JsonArray());
		this.defaultConfig.add("bounds", new JsonArray());
	}

	List<Filter> filters = new ArrayList<Filter>();

	// Load the config file for regulating the game spawns. If it doesn't exist, create it
	@Mod.EventHandler
	public void preinit(FMLPreInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(this);
		File configFile = new File(event.getModConfigurationDirectory(), "SpawnRegulation.json");

		// If config file doesn't exist, create it with the default (empty) filter lists
		if (!configFile.exists()) {
			write(this.defaultConfig, configFile);
		}

		// Read config file and create the filters from it

		this.filters.clear();

		JsonObject config = this.read(configFile).getAsJsonObject();

		// Every element must be a JSON object. Radius filters are added first, so they are checked
		// before bounds filters.
		JsonArray radiusFilters = config.getAsJsonArray("radius");
		for (JsonElement filterElement : radiusFilters) {
			this.filters.add(getFilter(filterElement.getAsJsonObject(), FilterRadius.class));
		}


		JsonArray boundFilters = config.getAsJsonArray("bounds");
		for (JsonElement filterElement : boundFilters) {
			this.filters.add(getFilter(filterElement.getAsJsonObject(), FilterBounds.class));

		}

	}

	private void write(JsonElement json, File file) {
		try {
			// An IOException is only printed, so preinit still goes on to read the file.
			Files.write(gson.toJson(json), file, Charset.defaultCharset());
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	private JsonElement read(File file) {
		// Try-with-resources closes the reader whether or not parsing succeeds.
		try (FileReader reader = new FileReader(file)) {
			return parser.parse(reader);
		}
		catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private Filter getFilter(JsonObject json, Class<? extends Filter> clazz) {
		// Gson sets fields declared in the filter class and in Filter by key name, for example
		// {"dimensionID":0,"centerX":0,"radius":8.0,"aiClasses":[...]}.
		return this.gson.fromJson(json, clazz);
	}

	@SubscribeEvent
	public void spawn(EntityJoinWorldEvent event) {
		// Players are never tested against filters.
		if (event.entity instanceof EntityPlayer) {
			return;
		}

		// The first filter that refuses cancels the event, and the rest are skipped.
		for (Filter filter : this.filters) {
			if (!filter.canSpawn(event.world, event.entity)) {
				event.setCanceled(true);
				return;
			}
		}
	}

}
