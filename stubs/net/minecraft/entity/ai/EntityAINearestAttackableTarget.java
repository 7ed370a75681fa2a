// Stand-in for the game's AI task EntityAINearestAttackableTarget: no behaviour.
package net.minecraft.entity.ai;

public class EntityAINearestAttackableTarget extends EntityAIBase {
}
