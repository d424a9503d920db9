/*
 * Registers a boolean game rule in the player category, default true, during common setup, and
 * keeps its key in a static field that the key-press procedure reads.
 */
package net.solvolor.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SolvoLorModGameRules {
	/**
	 * Null until common setup has run, so the rule cannot be read before then.
	 */
	public static GameRules.Key<GameRules.BooleanValue> ALLOWPROJECTION;

	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		ALLOWPROJECTION = GameRules.register("allowprojection", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
	}
}
