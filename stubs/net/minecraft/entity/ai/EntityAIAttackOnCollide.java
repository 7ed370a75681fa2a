// Stand-in for the game's AI task EntityAIAttackOnCollide: no behaviour.
package net.minecraft.entity.ai;

public class EntityAIAttackOnCollide extends EntityAIBase {
}
