/*
 * Holds five world-wide doubles, a position and a yaw/pitch pair, that the server stores in the
 * overworld's saved data and copies to clients. On the server, get returns the stored instance. On
 * a client it returns a static copy that is replaced whenever a sync message arrives. Callers
 * change fields and then call syncData, which marks the data for saving and, on a server level,
 * sends the whole set to every player.
 */
package net.solvolor.network;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SolvoLorModVariables {
	@SubscribeEvent
	public static void registerMessage(RegisterPayloadHandlersEvent event) {
		event.registrar("1").playToClient(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "asteral_projection_mapvars";
		/**
		 * All five start at 0, and load also yields 0 for any missing key, so a fresh world reads
		 * as position 0,0,0 with no rotation.
		 */
		public double X = 0;
		public double Y = 0;
		public double Z = 0;
		public double YAW = 0;
		public double PITCH = 0;

		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.X = tag.getDouble("X");
			data.Y = tag.getDouble("Y");
			data.Z = tag.getDouble("Z");
			data.YAW = tag.getDouble("YAW");
			data.PITCH = tag.getDouble("PITCH");
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("X", X);
			nbt.putDouble("Y", Y);
			nbt.putDouble("Z", Z);
			nbt.putDouble("YAW", YAW);
			nbt.putDouble("PITCH", PITCH);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.setDirty();
			// On a client level only the dirty flag is set and nothing is sent, so client-side
			// changes stay local until the next server sync replaces them.
			if (world instanceof ServerLevel)
				PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(this));
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Kept with the overworld on the server so they are saved with the world; the client has its own copy.
			if (world instanceof ServerLevel _level)
				return _level.getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			return clientSide;
		}
	}

	public record SavedDataSyncMessage(MapVariables data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("asteral_projection", "saved_data_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of(
				(buffer, message) -> buffer.writeNbt(message.data().save(new CompoundTag(), buffer.registryAccess())),
				buffer -> new SavedDataSyncMessage(MapVariables.load(buffer.readNbt(), buffer.registryAccess())));

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			// The received instance replaces clientSide as a whole instead of updating its fields.
			context.enqueueWork(() -> MapVariables.clientSide = message.data());
		}
	}
}
