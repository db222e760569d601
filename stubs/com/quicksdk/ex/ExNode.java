package com.quicksdk.ex;

/** Stand-in for the host framework that loads this plug-in; it is not rebuilt here. */
public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
