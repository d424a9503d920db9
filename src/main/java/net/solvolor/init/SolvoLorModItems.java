/*
 * Declares a deferred item register for the asteral_projection namespace that holds one spawn egg
 * for the player_asteral entity.
 */
package net.solvolor.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SolvoLorModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("asteral_projection");
	/**
	 * Both egg colours are -1, so base and spots share one value; the entity type goes in as a
	 * deferred holder rather than a resolved type.
	 */
	public static final DeferredItem<Item> PLAYER_ASTERAL_SPAWN_EGG = REGISTRY.register("player_asteral_spawn_egg", () -> new DeferredSpawnEggItem(SolvoLorModEntities.PLAYER_ASTERAL, -1, -1, new Item.Properties()));
}
