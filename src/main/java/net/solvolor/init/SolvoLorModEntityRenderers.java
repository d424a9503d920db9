/*
 * On the client only, binds the player_asteral entity type to its renderer when the mod bus fires
 * renderer registration, so spawned projection bodies can be drawn.
 */
package net.solvolor.init;

import net.solvolor.client.renderer.PlayerASTERALRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SolvoLorModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// PlayerASTERALRenderer::new serves as the provider that the game calls with a renderer
		// context to build the renderer.
		event.registerEntityRenderer(SolvoLorModEntities.PLAYER_ASTERAL.get(), PlayerASTERALRenderer::new);
	}
}
