/*
 * Registers the "player_asteral" entity type under the mod namespace and, on the mod bus, supplies
 * its attribute map. SolvoLorMod must attach REGISTRY to the mod bus before the holder can
 * resolve.
 */
package net.solvolor.init;

import net.solvolor.entity.PlayerASTERALEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SolvoLorModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "asteral_projection");
	public static final DeferredHolder<EntityType<?>, EntityType<PlayerASTERALEntity>> PLAYER_ASTERAL = REGISTRY.register("player_asteral",
			() -> EntityType.Builder.<PlayerASTERALEntity>of(PlayerASTERALEntity::new, MobCategory.MISC).sized(0.6f, 1.8f).build("player_asteral"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Resolving the holder here relies on the entity type registry being filled before this
		// event fires.
		event.put(PLAYER_ASTERAL.get(), PlayerASTERALEntity.createAttributes().build());
	}
}
