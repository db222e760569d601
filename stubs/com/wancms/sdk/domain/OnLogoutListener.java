package com.wancms.sdk.domain;

/** Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here. */
public interface OnLogoutListener {
    void logoutSuccess(LogoutcallBack callBack);

    void logoutError(LogoutErrorMsg errorMsg);
}
