// Stand-in for the game's AI task EntityAIWander: no behaviour.
package net.minecraft.entity.ai;

public class EntityAIWander extends EntityAIBase {
}
