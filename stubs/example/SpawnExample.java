// Plays the game's part, and no more: loads the mod as Forge would, then spawns each entity given.
// Usage: CONFIG_DIR [CLASS DIM X Y Z]...
package example;

import com.dorsarix.spawnreg.SpawnReg;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class SpawnExample {

	public static void main(String[] args) throws Exception {
		SpawnReg.instance = new SpawnReg();
		SpawnReg.instance.preinit(new FMLPreInitializationEvent(new File(args[0])));

		for (int i = 1; i + 4 < args.length; i += 5) {
			Entity entity = (Entity) Class.forName(args[i]).newInstance();
			entity.field_70165_t = Double.parseDouble(args[i + 2]);
			entity.field_70163_u = Double.parseDouble(args[i + 3]);
			entity.field_70161_v = Double.parseDouble(args[i + 4]);
			World world = new World();
			world.field_73011_w.field_76574_g = Integer.parseInt(args[i + 1]);

			boolean refused = MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, world));
			System.out.println(args[i] + " in dimension " + args[i + 1] + " at " + args[i + 2] + " " +
					args[i + 3] + " " + args[i + 4] + ": " + (refused ? "refused" : "spawned"));
		}
	}

}
