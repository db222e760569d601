package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/**
 * Stand-in for the host framework's login check; it is not rebuilt here. A user with a UID passes
 * on to the notifier's onSuccess, one without is refused through onFailed.
 */
public class Connect {
    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        if (notifier != null && hasUid(userInfo)) {
            notifier.onSuccess(userInfo);
        } else if (notifier != null) {
            notifier.onFailed("no uid", "");
        }
    }

    public void login(Activity activity, UserInfo userInfo, SwitchAccountNotifier notifier) {
        if (notifier != null && hasUid(userInfo)) {
            notifier.onSuccess(userInfo);
        } else if (notifier != null) {
            notifier.onFailed("no uid", "");
        }
    }

    private static boolean hasUid(UserInfo userInfo) {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getUID());
    }
}
