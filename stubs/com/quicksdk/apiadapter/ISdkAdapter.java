package com.quicksdk.apiadapter;

import android.app.Activity;

/** Stand-in for the host framework that loads this plug-in; it is not rebuilt here. */
public interface ISdkAdapter {
    void checkUpdate(Activity activity);

    void exit(Activity activity);

    String getChannelSdkVersion();

    String getSdkSubVersion();

    void init(Activity activity);

    boolean isShowExitDialog();
}
