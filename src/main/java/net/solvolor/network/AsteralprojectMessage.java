/*
 * Carries a key event code from the client to the server and dispatches it there. Code 0 runs the
 * key-pressed procedure with the player, and 1 runs the key-released procedure with the player's
 * current position. The key mapping also calls pressAction directly, so both sides act on each
 * event. The payload is registered server-bound only, under version "1".
 */
package net.solvolor.network;

import net.solvolor.procedures.AsteralprojectOnKeyPressedProcedure;
import net.solvolor.procedures.AsteralprojectOnKeyReleasedProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record AsteralprojectMessage(int eventType) implements CustomPacketPayload {
	public static final Type<AsteralprojectMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("asteral_projection", "key_asteralproject"));
	/**
	 * The code travels as a plain int, and decoding reads it back in the same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, AsteralprojectMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> buffer.writeInt(message.eventType()),
			buffer -> new AsteralprojectMessage(buffer.readInt()));

	@Override
	public Type<AsteralprojectMessage> type() {
		return TYPE;
	}

	public static void handleData(final AsteralprojectMessage message, final IPayloadContext context) {
		// Payload handlers run off the main game thread, so the work is queued onto it before it
		// touches the level or player.
		context.enqueueWork(() -> pressAction(context.player(), message.eventType()));
	}

	public static void pressAction(Player entity, int type) {
		// Any value other than 0 or 1 does nothing.
		if (type == 0) {
			AsteralprojectOnKeyPressedProcedure.execute(entity.level(), entity);
		}
		if (type == 1) {
			AsteralprojectOnKeyReleasedProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(RegisterPayloadHandlersEvent event) {
		event.registrar("1").playToServer(TYPE, STREAM_CODEC, AsteralprojectMessage::handleData);
	}
}
