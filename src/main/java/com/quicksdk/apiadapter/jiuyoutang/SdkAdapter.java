/*
 * Handles the SDK lifecycle for the channel. init reports success to QuickSDK's init notifier at
 * once, and exit recycles the Wancms SDK before it reports to the exit notifier. A failure in
 * either is sent to ExCollector and then to the matching notifier through the Throwable overloads,
 * which also log the stack trace with printThrowableInfo. PayAdapter uses that helper too. The
 * version strings are fixed, and the game's own exit dialog is reported as not shown.
 */
package com.quicksdk.apiadapter.jiuyoutang;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.wancms.sdk.WancmsSDKManager;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	/**
	 * Static so that the static printThrowableInfo can use it. It is copied once, when the class
	 * is initialized.
	 */
	private static String logTag = ActivityAdapter.logTag;
	private boolean showExitDialog = false;

	public static SdkAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public void checkUpdate(Activity activity) {
	}

	/**
	 * 退出游戏：回收渠道SDK资源后通知QuickSDK退出结果
	 */
	@Override
	public void exit(Activity activity) {
		Log.d(logTag, "exit");

        try {
            // exitSuccessed runs only if recycle returns without throwing; otherwise the catch
            // reports the failure.
            WancmsSDKManager.getInstance(activity).recycle();
            exitSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
	}

	/**
	 * 退出失败后回调
	 */
	public void exitFailed(String errorMsg) {
		Log.e(logTag, "exit failed :" + errorMsg);
		if (null != QuickSDK.getInstance().getExitNotifier()) {
			QuickSDK
					.getInstance()
					.getExitNotifier()
					.onFailed(errorMsg == null ? "" : errorMsg, "");
		}
	}

	public void exitFailed(Throwable e) {
		Log.e(logTag, "exit failed");
		printThrowableInfo(e);

		if (null != QuickSDK.getInstance().getExitNotifier()) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	/**
	 * 退出成功后回调
	 */
	public void exitSuccessed() {
		Log.d(logTag, "exit successed");
		if (null != QuickSDK.getInstance().getExitNotifier()) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	@Override
	public String getChannelSdkVersion() {
		/*
		 * 渠道sdk版本
		 */
		return "4.9.0";
	}

	/**
	 * quicksdk对渠道的封装版本
	 */
	@Override
	public String getSdkSubVersion() {
		return "9";
	}

	/**
	 * 初始化接口，直接通知QuickSDK初始化成功
	 */
	@Override
	public void init(Activity activity) {
		Log.d(logTag, "init");
        try {
            // No channel call is made here. The try only catches exceptions thrown while the
            // success is logged and passed to the init notifier, and those are then reported as an
            // init failure.
            initSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
	}

	/**
	 * 初始化失败后回调
	 */
	public void initFailed(String error) {
		Log.e(logTag, "init failed:" + error);
        if (null != QuickSDK.getInstance().getInitNotifier()) {
            QuickSDK.getInstance().getInitNotifier()
                    .onFailed(error == null ? "" : error, "");
        }
	}

	public void initFailed(Throwable e) {
		Log.e(logTag, "init failed");
		printThrowableInfo(e);

		if (null != QuickSDK.getInstance().getInitNotifier()) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	/**
	 * 初始化成功后回调
	 */
	public void initSuccessed() {
		Log.d(logTag, "init successed");

		if (null != QuickSDK.getInstance().getInitNotifier()) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * 是否显示游戏退出框
	 */
	@Override
	public boolean isShowExitDialog() {
		// Always false, because nothing in this class changes the field after it is initialized.
		return showExitDialog;
	}

	/**
	 * 内部类，实现单例模式
	 */
	static class AdapterHolder {
		static SdkAdapter instance = new SdkAdapter();

		private AdapterHolder() {
		}
	}
	
    /**
     * Prints the stack trace into an in-memory StringWriter so the whole trace is logged as one
     * entry between begin and end markers.
     */
    public static void printThrowableInfo(Throwable e) {
        Log.e(logTag, "====printThrowableInfo begin====");
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        Log.e(logTag, writer.toString());
        Log.e(logTag, "====printThrowableInfo end====");
    }
}
