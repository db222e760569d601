/*
 * Implements all six notifier interfaces in one class, so handAll can register one instance per
 * kind, each tagged with the name of its kind. Every callback flattens its arguments through tell
 * into one string for the sink. Tests can then compare whole callback sequences as plain string
 * lists.
 */
package com.quicksdk.apiadapter.jiuyoutang;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.Arrays;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/** The game's notifiers: each callback goes to the sink as "name.callback args". */
class Recorder implements InitNotifier, LoginNotifier, LogoutNotifier, SwitchAccountNotifier,
		PayNotifier, ExitNotifier {
	/**
	 * The prefix before the dot in each line, for example "pay".
	 */
	private final String name;
	private final Consumer<String> sink;

	Recorder(String name, Consumer<String> sink) {
		this.name = name;
		this.sink = sink;
	}

	/** Hands QuickSDK one notifier of each kind, all writing to the sink. */
	static void handAll(Consumer<String> sink) {
		QuickSDK.getInstance().setInitNotifier(new Recorder("init", sink))
				.setLoginNotifier(new Recorder("login", sink))
				.setLogoutNotifier(new Recorder("logout", sink))
				.setSwitchAccountNotifier(new Recorder("switchAccount", sink))
				.setPayNotifier(new Recorder("pay", sink))
				.setExitNotifier(new Recorder("exit", sink));
	}

	/**
	 * Arguments go through String.valueOf and are joined with "|", so null prints as "null" and an
	 * empty string leaves two bars side by side. With no arguments no space is added. Example:
	 * onFailed("cp3", "1,unpaid", "") on the pay recorder gives "pay.onFailed cp3|1,unpaid|".
	 */
	private void tell(String callback, Object... args) {
		sink.accept(name + "." + callback + (args.length == 0 ? "" : " "
				+ Arrays.stream(args).map(String::valueOf).collect(Collectors.joining("|"))));
	}

	/**
	 * Serves InitNotifier, LogoutNotifier and ExitNotifier, which share this signature.
	 */
	@Override
	public void onSuccess() {
		tell("onSuccess");
	}

	@Override
	public void onSuccess(UserInfo user) {
		// Serves both LoginNotifier and SwitchAccountNotifier, whose onSuccess(UserInfo)
		// signatures coincide.
		tell("onSuccess", user.getUID(), user.getUserName(), user.getToken());
	}

	@Override
	public void onCancel() {
		tell("onCancel");
	}

	/**
	 * Serves every notifier kind except PayNotifier, whose onFailed also takes a cp order id.
	 */
	@Override
	public void onFailed(String message, String trace) {
		tell("onFailed", message, trace);
	}

	@Override
	public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
		tell("onSuccess", sdkOrderId, cpOrderId, extrasParams);
	}

	@Override
	public void onCancel(String cpOrderId) {
		tell("onCancel", cpOrderId);
	}

	@Override
	public void onFailed(String cpOrderId, String message, String trace) {
		tell("onFailed", cpOrderId, message, trace);
	}
}
