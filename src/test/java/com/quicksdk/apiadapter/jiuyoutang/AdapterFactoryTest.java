/*
 * Drives each adapter of a new AdapterFactory through init, login, logout, role, pay, exit,
 * resource lookup and account switch, then compares the notifier lines in told and what the
 * channel manager received. setUp runs application init and routes every notifier into told before
 * each test. tearDown logs out and resets the channel's account and billing flag, because
 * WancmsSDKManager.getInstance hands every test the same channel object and its state would
 * otherwise carry over.
 */
package com.quicksdk.apiadapter.jiuyoutang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.wancms.sdk.WancmsSDKManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Each job through the adapters of a new AdapterFactory, as the host framework calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdapterFactoryTest {
	private final AdapterFactory factory = new AdapterFactory();
	/**
	 * Every notifier line in arrival order, for example "pay.onCancel cp2"; tests compare the
	 * whole list, so order and count both matter.
	 */
	private final List<String> told = new ArrayList<>();
	private Activity activity;
	private WancmsSDKManager channel;

	@Before
	public void setUp() {
		// Application-level init runs before any activity is built.
		factory.adtActivity().onApplicationInit(RuntimeEnvironment.getApplication());
		activity = Robolectric.buildActivity(Activity.class).create().get();
		channel = WancmsSDKManager.getInstance(activity);
		// Handing the notifiers in again for each test makes callbacks land in this test's told
		// list rather than an earlier test's.
		Recorder.handAll(told::add);
	}

	@After
	public void tearDown() {
		factory.adtUser().logout(activity);
		// An empty account makes the next login fail unless a test sets one, and paying false
		// makes payments answer unpaid.
		channel.setAccount("");
		channel.setPaying(false);
	}

	/**
	 * The account stands for what the player types; the tests check told straight after login
	 * returns, so the answer is expected to have arrived by then.
	 */
	private void login(String account) {
		channel.setAccount(account);
		factory.adtUser().login(activity);
	}

	/**
	 * Goods name "Gem" and extras "x=1" are fixed; count and amount vary so the description,
	 * cancel and order-id checks can differ.
	 */
	private static OrderInfo order(String cpOrderId, int count, double amount) {
		OrderInfo order = new OrderInfo();
		order.setCpOrderID(cpOrderId);
		order.setGoodsName("Gem");
		order.setGoodsDesc("shiny");
		order.setCount(count);
		order.setAmount(amount);
		order.setExtrasParams("x=1");
		return order;
	}

	@Test
	public void initReportsSuccess() {
		factory.adtSdk().init(activity);
		assertEquals(List.of("init.onSuccess"), told);
	}

	@Test
	public void loginSignsInTheAccountAndShowsTheFloatView() {
		login("alice");
		// The line is uid|userName|token: the account serves as both UID and user name, and the
		// token is empty.
		assertEquals(List.of("login.onSuccess alice|alice|"), told);
		assertEquals("alice", factory.adtUser().getUserInfo(activity).getUID());
		assertTrue(channel.isFloatViewShown());
	}

	@Test
	public void loginErrorIsReportedWithCodeAndMessage() {
		login("");
		// The channel's code -1 and its message are joined with a comma into the failure message,
		// and the trace is empty.
		assertEquals(List.of("login.onFailed -1,account is empty|"), told);
		assertNull(factory.adtUser().getUserInfo(activity));
	}

	@Test
	public void logoutRemovesTheFloatViewAndEndsTheSession() {
		login("alice");
		factory.adtUser().logout(activity);
		assertFalse(channel.isFloatViewShown());
		assertEquals("logout.onSuccess", told.get(told.size() - 1));
		assertNull(factory.adtUser().getUserInfo(activity));
	}

	@Test
	public void floatViewFollowsTheSession() {
		login("alice");
		factory.adtActivity().onStop(activity);
		assertFalse(channel.isFloatViewShown());
		factory.adtActivity().onResume(activity);
		assertTrue(channel.isFloatViewShown());
		told.clear();
		channel.pressFloatViewLogout();
		assertEquals(List.of("logout.onSuccess"), told);
		assertNull(factory.adtUser().getUserInfo(activity));

		// After a float-view logout there is no session, so onResume must not bring the view back.
		factory.adtActivity().onResume(activity);
		assertFalse(channel.isFloatViewShown());
		// With no session, onStop leaves a view shown from elsewhere alone; removing it afterwards
		// keeps it out of later tests.
		channel.showFloatView(null);
		factory.adtActivity().onStop(activity);
		assertTrue(channel.isFloatViewShown());
		channel.removeFloatView();
	}

	@Test
	public void roleReachesTheChannel() {
		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleID("r1");
		role.setGameRoleName("Hero");
		role.setGameRoleLevel("7");
		role.setServerID("s1");
		role.setServerName("North");
		factory.adtUser().setGameRoleInfo(activity, role, false);
		// The role fields reach the channel in the order id, name, level, server id, server name.
		assertArrayEquals(new String[] {"r1", "Hero", "7", "s1", "North"}, channel.getRoleData());

		// Pay is given a null role here, and slots 0 and 2 of the pay data (role id and server id)
		// come out "" even though a role was set just before.
		factory.adtPay().pay(activity, "sdk1", "", order("cp1", 1, 6), null);
		assertEquals("", channel.getPayData()[0]);
		assertEquals("", channel.getPayData()[2]);
	}

	@Test
	public void payEndsInSuccessFailureOrCancel() {
		channel.setPaying(true);
		factory.adtPay().pay(activity, "sdk1", "", order("cp1", 1, 6), null);
		// Amount 6 reaches the channel as "6.0", the String form of the double.
		assertEquals("6.0", channel.getPayData()[1]);
		// With billing on, amount 0 ends in onCancel, not onSuccess.
		factory.adtPay().pay(activity, "sdk2", "", order("cp2", 1, 0), null);
		channel.setPaying(false);
		factory.adtPay().pay(activity, "sdk3", "", order("cp3", 1, 6), null);
		// A null order fails at once, with an empty order id in the line.
		factory.adtPay().pay(activity, "sdk4", "", null, null);
		assertEquals(List.of("pay.onSuccess sdk1|cp1|x=1", "pay.onCancel cp2",
				"pay.onFailed cp3|1,unpaid|", "pay.onFailed |没有订单信息|"), told);
	}

	@Test
	public void payOrderIdAndDescription() {
		PayAdapter pay = (PayAdapter) factory.adtPay();
		// With an empty sdk order id, the cp order id "cp1" goes to the channel as order id (slot
		// 5); given "sdk2", the sdk id is used instead. Count 1 gives the description "Gem", count
		// 3 gives "3Gem".
		pay.pay(activity, "", "", order("cp1", 1, 6), null);
		assertEquals("cp1", channel.getPayData()[5]);
		assertEquals("Gem", pay.getGoodsDes());
		pay.pay(activity, "sdk2", "", order("cp2", 3, 6), null);
		assertEquals("sdk2", channel.getPayData()[5]);
		assertEquals("3Gem", pay.getGoodsDes());
		assertEquals("http://callback.sdk.quicksdk.net/callback/12/abc", pay.getCallbackURL());
	}

	@Test
	public void exitRecyclesTheChannel() {
		login("alice");
		told.clear();
		factory.adtSdk().exit(activity);
		assertFalse(channel.isFloatViewShown());
		assertEquals(List.of("exit.onSuccess"), told);
	}

	@Test
	public void resIdSurvivesOnDestroy() {
		// Zero means not found; the id must still resolve after onDestroy.
		int id = ActivityAdapter.getResId("app_name", "string");
		assertNotEquals(0, id);
		factory.adtActivity().onDestroy(activity);
		assertEquals(id, ActivityAdapter.getResId("app_name", "string"));
		assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));
	}

	@Test
	public void switchAccountHandsTheUserOn() {
		// Uid, user name and token reach switchAccount.onSuccess in that order.
		UserAdapter.getInstance().switchAccountSuccessed(activity, "u2", "bob", "t");
		assertEquals(List.of("switchAccount.onSuccess u2|bob|t"), told);
	}
}
