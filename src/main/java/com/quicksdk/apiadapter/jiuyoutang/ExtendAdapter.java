/*
 * Extension-function hook that supports no functions: every id is reported as unsupported, and
 * calling one only logs the id and returns an empty string.
 */
package com.quicksdk.apiadapter.jiuyoutang;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {
	/**
	 * Copied once when the singleton is built, so it holds ActivityAdapter's tag as it was at that
	 * time.
	 */
	private String logTag = ActivityAdapter.logTag;

	public static ExtendAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public String callFunction(Activity activity, int functionId) {
		Log.d(logTag, "callFunction:" + functionId);
		return "";
	}

	@Override
	public boolean isFunctionSupported(int functionId) {
		return false;
	}

	/**
	 * 内部类，实现单例模式
	 */
	static class AdapterHolder {
		static ExtendAdapter instance = new ExtendAdapter();

		private AdapterHolder() {
		}
	}
}
