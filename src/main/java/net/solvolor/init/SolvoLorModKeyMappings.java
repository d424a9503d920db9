/*
 * Client-only key binding, V by default, that turns each press and release into an event code. It
 * sends that code to the server and also runs the same action locally at once.
 */
package net.solvolor.init;

import net.solvolor.network.AsteralprojectMessage;
import org.lwjgl.glfw.GLFW;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SolvoLorModKeyMappings {
	public static final KeyMapping ASTERALPROJECT = new KeyMapping("key.asteral_projection.asteralproject", GLFW.GLFW_KEY_V, "key.categories.misc") {
		// Last state seen, so setDown calls that repeat an unchanged state send nothing.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			// 0 when the key goes down, 1 when it comes up; the server and this client both run it.
			if (isDownOld != isDown) {
				int eventType = isDown ? 0 : 1;
				PacketDistributor.sendToServer(new AsteralprojectMessage(eventType));
				AsteralprojectMessage.pressAction(Minecraft.getInstance().player, eventType);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(ASTERALPROJECT);
	}
}
