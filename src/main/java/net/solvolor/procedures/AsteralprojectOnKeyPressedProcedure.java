/*
 * If the game rule allows projection and the entity is a survival player, saves its position and
 * facing to world-wide map variables, leaves a player_asteral body at that spot facing the same
 * way, and makes the player a spectator; the release procedure reads those saved values to bring
 * the player back.
 */
package net.solvolor.procedures;

import net.solvolor.init.SolvoLorModEntities;
import net.solvolor.init.SolvoLorModGameRules;
import net.solvolor.network.SolvoLorModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

public class AsteralprojectOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The game-mode test has two paths: on the server it reads the player's game mode
		// directly, and on the client it looks up the player's connection entry, which may be
		// null.
		if (world.getLevelData().getGameRules().getBoolean(SolvoLorModGameRules.ALLOWPROJECTION) && (new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.gameMode.getGameModeForPlayer() == GameType.SURVIVAL;
				else if (_ent.level().isClientSide() && _ent instanceof Player _player)
					return Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()) != null
							&& Minecraft.getInstance().getConnection().getPlayerInfo(_player.getGameProfile().getId()).getGameMode() == GameType.SURVIVAL;
				// Non-player entities fail the test, so nothing is saved or spawned for them.
				return false;
			}
		}.checkGamemode(entity))) {
			// Each value is synced right after it is set, so one key press sends five syncs.
			SolvoLorModVariables.MapVariables.get(world).X = (entity.getX());
			SolvoLorModVariables.MapVariables.get(world).syncData(world);
			SolvoLorModVariables.MapVariables.get(world).Y = (entity.getY());
			SolvoLorModVariables.MapVariables.get(world).syncData(world);
			SolvoLorModVariables.MapVariables.get(world).Z = (entity.getZ());
			SolvoLorModVariables.MapVariables.get(world).syncData(world);
			SolvoLorModVariables.MapVariables.get(world).YAW = entity.getYRot();
			SolvoLorModVariables.MapVariables.get(world).syncData(world);
			SolvoLorModVariables.MapVariables.get(world).PITCH = entity.getXRot();
			SolvoLorModVariables.MapVariables.get(world).syncData(world);
			// Only the server spawns the body; on the client the values are saved but nothing is
			// spawned.
			if (world instanceof ServerLevel _level) {
				// BlockPos.containing floors the coordinates, so x = 10.7 becomes block 10.
				Entity entityToSpawn = SolvoLorModEntities.PLAYER_ASTERAL.get()
						.spawn(_level, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), MobSpawnType.MOB_SUMMONED);
				// spawn can return null, in which case the facing steps below are skipped.
				if (entityToSpawn != null) {
					// Yaw, body and head turns all take the saved yaw so the body faces where the
					// player looked.
					entityToSpawn.setYRot((float) SolvoLorModVariables.MapVariables.get(world).YAW);
					entityToSpawn.setYBodyRot((float) SolvoLorModVariables.MapVariables.get(world).YAW);
					entityToSpawn.setYHeadRot((float) SolvoLorModVariables.MapVariables.get(world).YAW);
					entityToSpawn.setXRot((float) SolvoLorModVariables.MapVariables.get(world).PITCH);
					// Zero motion keeps the body from drifting after it spawns.
					entityToSpawn.setDeltaMovement(0, 0, 0);
				}
			}
			// The switch to spectator comes after the save; the release procedure only acts while
			// the player is a spectator.
			if (entity instanceof ServerPlayer _player)
				_player.setGameMode(GameType.SPECTATOR);
		}
	}
}
