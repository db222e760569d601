/*
 * Connects the host SDK's user functions (login, logout, role reporting and account switching) to
 * the channel's Wancms SDK. Login opens the channel login screen. On success it shows the channel
 * float view, stores a UserInfo built from the channel username, and passes it to Connect together
 * with the login notifier. The stored userInfo is the shared state: loginSuccessed and
 * switchAccountSuccessed set it, logoutSuccessed clears it, and logout checks it before removing
 * the float view. Failures and cancels reach the matching QuickSDK notifier only when one is
 * registered.
 */
package com.quicksdk.apiadapter.jiuyoutang;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;

/**
 * 说明：用户适配器
 */
public class UserAdapter implements IUserAdapter {

    /**
     * Stays null until a login or account switch succeeds, and goes back to null after
     * logoutSuccessed; getUserInfo returns it unchanged.
     */
    private UserInfo userInfo = null;
    private String logTag = ActivityAdapter.logTag;

    /**
     * Returns the single shared adapter held by AdapterHolder, so every caller reads and writes
     * the same userInfo.
     */
    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return this.userInfo;
    }

    @Override
    public void login(final Activity activity) {

        Log.d(logTag, "login");
        try {
            // 调用渠道登录接口
        	// 调用登陆界面
            WancmsSDKManager.getInstance(activity).showLogin(activity, true, new OnLoginListener() {
				
				@Override
				public void loginSuccess(LogincallBack logincallBack) {
			        //显示玩吧的悬浮窗
			        WancmsSDKManager.getInstance(activity).showFloatView(new OnLogoutListener() {
						
						// A logout started from the channel float view goes through
						// logoutSuccessed, which clears userInfo and notifies the game just as
						// logout does.
						@Override
						public void logoutSuccess(LogoutcallBack logoutcallBack) {
							 logoutSuccessed();
						}
						
						// This is empty, so a logout error from the float view reaches no
						// notifier.
						@Override
						public void logoutError(LogoutErrorMsg logoutErrorMsg) {
						}
					});
					// The channel username is used as both uid and name, and the token is passed
					// as an empty string.
					loginSuccessed(activity, logincallBack.username, logincallBack.username, "");
			        
				}
				
				@Override
				public void loginError(LoginErrorMsg loginErrorMsg) {
					 // The code and message are joined with a comma, so code 1 with msg "x" is
					 // reported as "1,x".
					 loginFailed(loginErrorMsg.code+","+loginErrorMsg.msg);
				}
			});
           
        } catch (Exception e) {
            // Only exceptions thrown while opening the login screen land here. They are reported
            // under the LOGIN node and then passed to onFailed.
            ExCollector.reportError(e, ExNode.LOGIN);
            this.loginFailed(e);
        }
    }

    public void loginCanceled() {
        Log.d(logTag, "login canceled");
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            QuickSDK.getInstance().getLoginNotifier().onCancel();
        }
    }

    public void loginFailed(String msg) {
        Log.e(logTag, "login failed content：" + msg);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            // A null msg becomes "", so this overload never hands null to the notifier.
            QuickSDK.getInstance().getLoginNotifier().onFailed(msg == null ? "" : msg, "");
        }
    }

    public void loginFailed(Throwable throwable) {
        Log.e(logTag, "login failed");
        SdkAdapter.printThrowableInfo(throwable);
        if (QuickSDK.getInstance().getLoginNotifier() != null) {
            // Unlike the String overload, getMessage() can be null, and it is passed on unchanged.
            QuickSDK.getInstance().getLoginNotifier().onFailed(throwable.getMessage(), "");
        }
    }

    public void loginSuccessed(Activity activity, String uid, String name,
            String token) {

        Log.d(logTag, "login successed");

        // A fresh UserInfo replaces any earlier one, so earlier session data does not carry over.
        this.userInfo = new UserInfo();
        this.userInfo.setUID(uid);
        this.userInfo.setUserName(name);
        this.userInfo.setToken(token);

        // The login notifier is handed to Connect rather than called here, so the game's success
        // callback depends on Connect.
        Connect.getInstance().login(activity, this.userInfo, QuickSDK
                .getInstance().getLoginNotifier());
    }

    @Override
    public void logout(final Activity activity) {

        Log.d(logTag, "logout");

        try {
            // 调用渠道注销接口
            Log.d(logTag, "渠道没有注销接口");
            // The float view is removed only when a user is stored, which means after a successful
            // login. The success callback below still fires either way.
            if (getInstance().getUserInfo(activity) != null) {
            //移除玩吧的悬浮窗
            WancmsSDKManager.getInstance(activity).removeFloatView();
            }
            // The channel has no logout call, so success is reported right away, and this also
            // clears userInfo.
            logoutSuccessed();
            // 渠道没有注销接口，直接回调注销成功
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            this.logoutFailed(e);
        }
    }

    public void logoutFailed(String msg) {
        Log.e(logTag, "logout failed content：" + msg);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier()
                    .onFailed(msg == null ? "" : msg, "");
        }
    }

    public void logoutFailed(Throwable throwable) {
        Log.e(logTag, "logout failed");
        SdkAdapter.printThrowableInfo(throwable);
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier()
                    .onFailed(throwable.getMessage(), "");
        }
    }

    public void logoutSuccessed() {
        Log.d(logTag, "logout successed");
        this.userInfo = null;
        if (QuickSDK.getInstance().getLogoutNotifier() != null) {
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo info,
            boolean roleChanged) {

        Log.d(logTag, "setGameRoleInfo");
        // CheckGameRoleInfo must store info first, because the getters on the next lines read from
        // what it stored.
        CheckGameRoleInfo.setGameRoleInfo(info);
        // 调用渠道接口，提交角色数据
        WancmsSDKManager.getInstance(activity).setRoleDate(activity, CheckGameRoleInfo.getGameRoleID(), CheckGameRoleInfo.getGameRoleName(), 
        		CheckGameRoleInfo.getGameRoleLevel(), CheckGameRoleInfo.getServerID(), CheckGameRoleInfo.getServerName(), null);

    }

    public void switchAccountCanceled() {
        Log.d(logTag, "switchAccount canceled");
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    public void switchAccountFailed(String msg) {
        Log.e(logTag, "switchAccount failed content：" + msg);
        if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
            QuickSDK.getInstance().getSwitchAccountNotifier()
                    .onFailed(msg == null ? "" : msg, "");
        }
    }

    public void switchAccountSuccessed(Activity activity, String uid,
            String name, String token) {

        Log.d(logTag, "switchAccount successed");

        this.userInfo = new UserInfo();
        this.userInfo.setUID(uid);
        this.userInfo.setUserName(name);
        this.userInfo.setToken(token);

        // This does the same as loginSuccessed, except Connect receives the switch-account
        // notifier, so the result goes to the switch callbacks.
        Connect.getInstance().login(activity, this.userInfo, QuickSDK
                .getInstance().getSwitchAccountNotifier());
    }

    static class AdapterHolder {

        /**
         * The instance is created when AdapterHolder is first loaded, which happens on the first
         * getInstance call.
         */
        static UserAdapter instance = new UserAdapter();

        private AdapterHolder() {
        }
    }
}
