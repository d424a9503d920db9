/*
 * A pathfinding mob that has only the base mob attributes, and its constructor marks it
 * persistent.
 */
package net.solvolor.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class PlayerASTERALEntity extends PathfinderMob {
	public PlayerASTERALEntity(EntityType<PlayerASTERALEntity> type, Level world) {
		super(type, world);
		// The body stays where the player stood instead of despawning.
		setPersistenceRequired();
	}

	/**
	 * Returns the base mob attribute builder, which SolvoLorModEntities builds and registers for
	 * this entity type.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes();
	}
}
