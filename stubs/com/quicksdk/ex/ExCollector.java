package com.quicksdk.ex;

import android.util.Log;

/** Stand-in for the host framework's error collector; it only logs the error with its node. */
public class ExCollector {
    public static void reportError(Throwable e, ExNode node) {
        Log.e("ExCollector", "error at " + node, e);
    }
}
