package com.wancms.sdk.domain;

/** Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here. */
public interface OnLoginListener {
    void loginSuccess(LogincallBack callBack);

    void loginError(LoginErrorMsg errorMsg);
}
