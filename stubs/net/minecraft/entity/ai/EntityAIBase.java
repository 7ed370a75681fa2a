// Stand-in for the game's EntityAIBase, the base of every AI task: no behaviour.
package net.minecraft.entity.ai;

public abstract class EntityAIBase {
}
