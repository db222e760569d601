/*
 * Handles the Activity lifecycle hooks as a singleton, and most hooks only log under a channel
 * tag. onApplicationInit must run first, because it stores the context that getResId reads and
 * builds the tag that the other adapters copy. onResume shows the Wancms floating view and onStop
 * removes it, each only while UserAdapter returns user info for the activity. A successful logout
 * from that view is passed on to UserAdapter.
 */
package com.quicksdk.apiadapter.jiuyoutang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLogoutListener;

public class ActivityAdapter implements IActivityAdapter {
	/**
	 * Stays empty until onApplicationInit sets it. The other adapters copy this value into their
	 * own fields when their singletons are initialized, so they keep whatever it held at that
	 * moment.
	 */
	public static String logTag = "";
	private static Context appContext;

	public static ActivityAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Uses the context stored in onApplicationInit; throws NullPointerException before that call.
	 */
	public static int getResId(String name, String type) {
		return appContext.getResources().getIdentifier(name, type,
				appContext.getPackageName());
	}


	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int responseCode, Intent data) {
		Log.i(logTag, "onActivityResult");
	}

	@Override
	public void onApplicationInit(Context ctx) {
		appContext = ctx;
		// A config value of "abc" would give the tag "channel.abc".
		logTag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(logTag, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(logTag, "onCreate");
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(logTag, "onDestroy");
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(logTag, "onNewIntent");
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(logTag, "onPause");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(logTag, "onRestart");
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(logTag, "onResume");
		if(UserAdapter.getInstance().getUserInfo(activity)!=null){
		// A new listener is built on each resume, and a successful logout from the floating view
		// goes to UserAdapter.logoutSuccessed.
		WancmsSDKManager.getInstance(activity).showFloatView(new OnLogoutListener() {
			
			@Override
			public void logoutSuccess(LogoutcallBack callBack) {
				UserAdapter.getInstance().logoutSuccessed();
			}
			
			@Override
			public void logoutError(LogoutErrorMsg errorMsg) {
			}
		});
		}
	}

	@Override
	public void onStart(Activity activity) {
		Log.i(logTag, "onStart");
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(logTag, "onStop");
		// Uses the same user-info check as onResume, so the view is removed under the condition
		// that showed it.
		if(UserAdapter.getInstance().getUserInfo(activity)!=null){
		WancmsSDKManager.getInstance(activity).removeFloatView();
		}
	}

	/**
	 * 内部类，实现单例模式
	 */
	static class AdapterHolder {
		/**
		 * The JVM initializes the holder class on first access, so the instance is built lazily on
		 * the first getInstance call.
		 */
		static ActivityAdapter instance = new ActivityAdapter();

		private AdapterHolder() {
		}
	}

}
