package com.wancms.sdk.domain;

/** Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here. */
public class LoginErrorMsg {
    public int code;
    public String msg;

    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
