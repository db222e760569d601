/*
 * Runs one scripted session through the factory's adapters in a game's order: init, lifecycle,
 * login, role, pay, lookups, float-view logout, second login, logout and exit. It prints what each
 * step gives instead of asserting anything. Input comes from system properties via arg, with
 * defaults such as an empty account, count 1 and amount 0. Lines starting "> " are results printed
 * by show, and lines starting "< " are notifier callbacks.
 */
package com.quicksdk.apiadapter.jiuyoutang;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.wancms.sdk.WancmsSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Plays the host framework's part, in a game's order, with the input given as -D properties (see
 * the README); prints each callback, result and adapter log line.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	/**
	 * The fallback applies only when the property is absent, so an explicitly empty -D value stays
	 * empty.
	 */
	private static String arg(String name, String fallback) {
		return System.getProperty(name, fallback);
	}

	private static void show(String what, Object value) {
		System.out.println("> " + what + ": " + value);
	}

	@Test
	public void run() {
		// Sends Robolectric's captured Android log output to standard output, so adapter log lines
		// print among the results.
		ShadowLog.stream = System.out;
		AdapterFactory factory = new AdapterFactory();
		Application app = RuntimeEnvironment.getApplication();
		show("application", app.getClass().getSimpleName());
		factory.adtActivity().onApplicationInit(app);
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// Notifiers are handed in before init so that init's own callback is printed.
		Recorder.handAll(line -> System.out.println("< " + line));
		WancmsSDKManager channel = WancmsSDKManager.getInstance(activity);

		factory.adtSdk().init(activity);
		factory.adtActivity().onCreate(activity);
		factory.adtActivity().onStart(activity);
		factory.adtActivity().onResume(activity);
		// With the empty default account the login fails, so a run without -Daccount shows the
		// failure path.
		channel.setAccount(arg("account", ""));
		factory.adtUser().login(activity);
		showUser(factory, activity);
		// A second onResume after login shows whether resuming brings up the float view for a
		// signed-in user.
		factory.adtActivity().onResume(activity);
		show("float view shows", channel.isFloatViewShown());

		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleID(arg("roleId", ""));
		role.setGameRoleName(arg("roleName", ""));
		role.setGameRoleLevel(arg("roleLevel", ""));
		role.setServerID(arg("serverId", ""));
		role.setServerName(arg("serverName", ""));
		factory.adtUser().setGameRoleInfo(activity, role, false);
		show("role data the channel got", Arrays.toString(channel.getRoleData()));

		OrderInfo order = new OrderInfo();
		order.setCpOrderID(arg("cpOrderId", ""));
		order.setGoodsName(arg("goodsName", ""));
		order.setGoodsDesc(arg("goodsDesc", ""));
		// A non-numeric count or amount throws NumberFormatException here, ending the run before
		// pay.
		order.setCount(Integer.parseInt(arg("count", "1")));
		order.setAmount(Double.parseDouble(arg("amount", "0")));
		order.setExtrasParams(arg("extras", ""));
		// The role is passed to pay here, unlike the tests, which pass null.
		factory.adtPay().pay(activity, arg("sdkOrderId", ""), "", order, role);
		PayAdapter pay = PayAdapter.getInstance();
		show("pay data the channel got", Arrays.toString(channel.getPayData()));
		show("getOrderId", pay.getOrderId());
		show("getGoodsDes", pay.getGoodsDes());
		show("getCallbackURL", pay.getCallbackURL());

		String resName = arg("resName", "app_name");
		String resType = arg("resType", "string");
		show("getResId(" + resName + ", " + resType + ")", ActivityAdapter.getResId(resName, resType));
		show("isFunctionSupported(1)", factory.adtExtend().isFunctionSupported(1));
		// Quotes the result so an empty string is visible.
		show("callFunction(1)", "\"" + factory.adtExtend().callFunction(activity, 1) + "\"");
		show("getChannelSdkVersion", factory.adtSdk().getChannelSdkVersion());
		show("getSdkSubVersion", factory.adtSdk().getSdkSubVersion());
		show("isShowExitDialog", factory.adtSdk().isShowExitDialog());

		factory.adtActivity().onPause(activity);
		factory.adtActivity().onStop(activity);
		show("float view shows after onStop", channel.isFloatViewShown());
		factory.adtActivity().onResume(activity);
		show("float view shows after onResume", channel.isFloatViewShown());
		// Ends the session from the float view; the following login uses the same account again.
		channel.pressFloatViewLogout();
		showUser(factory, activity);
		factory.adtUser().login(activity);
		showUser(factory, activity);
		factory.adtUser().logout(activity);
		showUser(factory, activity);
		show("float view shows", channel.isFloatViewShown());

		// Runs the remaining lifecycle hooks once each so any log lines they write appear before
		// exit.
		factory.adtActivity().onNewIntent(new Intent());
		factory.adtActivity().onActivityResult(activity, 1, Activity.RESULT_OK, null);
		factory.adtActivity().onRestart(activity);
		factory.adtActivity().onDestroy(activity);
		factory.adtSdk().exit(activity);
		show("float view shows after exit", channel.isFloatViewShown());
	}

	private static void showUser(AdapterFactory factory, Activity activity) {
		UserInfo user = factory.adtUser().getUserInfo(activity);
		// Prints null when no user is signed in; otherwise the token is quoted so an empty one
		// shows as "".
		show("getUserInfo", user == null ? null
				: user.getUID() + " / " + user.getUserName() + " / \"" + user.getToken() + "\"");
	}
}
