/*
 * Client renderer that draws the body entity with the vanilla humanoid model, baked from the
 * player layer, and one fixed texture.
 */
package net.solvolor.client.renderer;

import net.solvolor.entity.PlayerASTERALEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlayerASTERALRenderer extends HumanoidMobRenderer<PlayerASTERALEntity, HumanoidModel<PlayerASTERALEntity>> {
	public PlayerASTERALRenderer(EntityRendererProvider.Context context) {
		// The player model layer gives the entity a player-shaped body, and 0.5f is the shadow
		// radius.
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(PlayerASTERALEntity entity) {
		return ResourceLocation.parse("asteral_projection:textures/entities/player_asteral.png");
	}
}
