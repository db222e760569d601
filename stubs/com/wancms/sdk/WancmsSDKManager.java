package com.wancms.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;
import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentCallbackInfo;
import com.wancms.sdk.domain.PaymentErrorMsg;

/**
 * Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here. It signs
 * in the account the player typed (set with setAccount), keeps the float view's state, the role
 * data and the last payment it got, and answers every payment unpaid unless a test's own call to
 * setPaying turns billing on.
 */
public class WancmsSDKManager {
    private static WancmsSDKManager instance;
    private String account = "";
    private boolean paying;
    private boolean floatViewShown;
    private OnLogoutListener floatViewListener;
    private String[] roleData;
    private String[] payData;

    private WancmsSDKManager() {
    }

    public static synchronized WancmsSDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new WancmsSDKManager();
        }
        return instance;
    }

    /** The account the player types into the login view. */
    public void setAccount(String account) {
        this.account = account;
    }

    /** Only a test's own call may turn billing on. */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void showLogin(Activity activity, boolean autoLogin, OnLoginListener listener) {
        if (TextUtils.isEmpty(account)) {
            listener.loginError(new LoginErrorMsg(-1, "account is empty"));
        } else {
            listener.loginSuccess(new LogincallBack(account));
        }
    }

    public void showFloatView(OnLogoutListener listener) {
        floatViewShown = true;
        floatViewListener = listener;
    }

    public void removeFloatView() {
        floatViewShown = false;
    }

    public boolean isFloatViewShown() {
        return floatViewShown;
    }

    /** The player presses logout on the float view; it goes away and its listener is told. */
    public void pressFloatViewLogout() {
        if (floatViewShown && floatViewListener != null) {
            floatViewShown = false;
            floatViewListener.logoutSuccess(new LogoutcallBack());
        }
    }

    public void setRoleDate(Activity activity, String roleId, String roleName, String roleLevel,
            String serverId, String serverName, Object extra) {
        roleData = new String[] {roleId, roleName, roleLevel, serverId, serverName};
    }

    /** Role id, name, level, server id and server name, as last handed in. */
    public String[] getRoleData() {
        return roleData;
    }

    public void showPay(Activity activity, String roleId, String money, String serverId,
            String goodsName, String goodsDesc, String orderId, OnPaymentListener listener) {
        payData = new String[] {roleId, money, serverId, goodsName, goodsDesc, orderId};
        if (paying) {
            listener.paymentSuccess(new PaymentCallbackInfo(Double.parseDouble(money)));
        } else {
            listener.paymentError(new PaymentErrorMsg(1, "unpaid"));
        }
    }

    /** Role id, money, server id, goods name, goods desc and order id of the last payment. */
    public String[] getPayData() {
        return payData;
    }

    public void recycle() {
        removeFloatView();
        floatViewListener = null;
    }
}
