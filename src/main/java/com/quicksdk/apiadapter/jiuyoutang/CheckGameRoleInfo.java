package com.quicksdk.apiadapter.jiuyoutang;

import android.text.TextUtils;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the last role handed in; each getter gives "" when no role was given or the field is
 * empty, so the channel SDK is never handed null.
 */
public class CheckGameRoleInfo {
	/**
	 * One role is kept for all callers; a later set replaces it, and setting null makes every
	 * getter give "" again.
	 */
	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo info) {
		gameRoleInfo = info;
	}

	public static String getGameRoleID() {
		return check(gameRoleInfo == null ? null : gameRoleInfo.getGameRoleID());
	}

	public static String getGameRoleName() {
		return check(gameRoleInfo == null ? null : gameRoleInfo.getGameRoleName());
	}

	public static String getGameRoleLevel() {
		return check(gameRoleInfo == null ? null : gameRoleInfo.getGameRoleLevel());
	}

	public static String getServerID() {
		return check(gameRoleInfo == null ? null : gameRoleInfo.getServerID());
	}

	public static String getServerName() {
		return check(gameRoleInfo == null ? null : gameRoleInfo.getServerName());
	}

	/**
	 * Null and "" both give ""; any other value, even a blank " ", passes through unchanged.
	 */
	private static String check(String value) {
		return TextUtils.isEmpty(value) ? "" : value;
	}
}
