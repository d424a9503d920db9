package net.solvolor.procedures;

import net.solvolor.network.SolvoLorModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class AsteralprojectOnKeyReleasedProcedure {
	/**
	 * Returns the player to the saved spot and facing, restores survival and moves all bodies
	 * away.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Runs only while a projection is active, which leaves the player a spectator, so a release
		// without one does not return the player to a stale saved spot.
		if (!(new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
				else if (_ent.level().isClientSide() && _ent instanceof Player _player)
					return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
							&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SPECTATOR;
				return false;
			}
		}.checkGamemode(entity)))
			return;
		// The connection teleport is needed for a server player so their client moves too, and
		// turns to the saved facing, which the server does not send to the player's own client.
		entity.teleportTo(SolvoLorModVariables.MapVariables.get(world).X, SolvoLorModVariables.MapVariables.get(world).Y, SolvoLorModVariables.MapVariables.get(world).Z);
		if (entity instanceof ServerPlayer _serverPlayer)
			_serverPlayer.connection.teleport(SolvoLorModVariables.MapVariables.get(world).X, SolvoLorModVariables.MapVariables.get(world).Y,
					SolvoLorModVariables.MapVariables.get(world).Z, (float) SolvoLorModVariables.MapVariables.get(world).YAW, (float) SolvoLorModVariables.MapVariables.get(world).PITCH);
		entity.setYRot((float) SolvoLorModVariables.MapVariables.get(world).YAW);
		entity.setXRot((float) SolvoLorModVariables.MapVariables.get(world).PITCH);
		entity.setYBodyRot(entity.getYRot());
		entity.setYHeadRot(entity.getYRot());
		// Previous rotations are set equal so the turn is not blended on render.
		entity.yRotO = entity.getYRot();
		entity.xRotO = entity.getXRot();
		if (entity instanceof LivingEntity _entity) {
			_entity.yBodyRotO = _entity.getYRot();
			_entity.yHeadRotO = _entity.getYRot();
		}
		// Always restores survival, whatever mode the player had before.
		if (entity instanceof ServerPlayer _player)
			_player.setGameMode(GameType.SURVIVAL);
		// Permission level 4 with suppressed output lets the command run silently.
		if (world instanceof ServerLevel _level) {
			// moves the projection bodies 100 blocks down, out of sight
			_level.getServer().getCommands().performPrefixedCommand(
					new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null)
							.withSuppressedOutput(),
					"tp @e[type=asteral_projection:player_asteral] ~ ~-100 ~");
		}
	}
}
