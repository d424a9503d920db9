/*
 * Mod entry point for the "asteral_projection" mod id, which attaches the item and entity deferred
 * registers to the mod event bus.
 */
package net.solvolor;

import net.solvolor.init.SolvoLorModEntities;
import net.solvolor.init.SolvoLorModItems;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("asteral_projection")
public class SolvoLorMod {
	public SolvoLorMod(IEventBus modEventBus) {
		SolvoLorModItems.REGISTRY.register(modEventBus);
		SolvoLorModEntities.REGISTRY.register(modEventBus);
	}
}
