package com.quicksdk.apiadapter;

import android.app.Activity;

/** Stand-in for the host framework that loads this plug-in; it is not rebuilt here. */
public interface IExtendAdapter {
    String callFunction(Activity activity, int functionId);

    boolean isFunctionSupported(int functionId);
}
