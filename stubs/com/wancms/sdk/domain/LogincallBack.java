package com.wancms.sdk.domain;

/** Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here. */
public class LogincallBack {
    public String username;

    public LogincallBack(String username) {
        this.username = username;
    }
}
