package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the host framework that loads this plug-in; it is not rebuilt here. */
public interface IActivityAdapter {
    void onActivityResult(Activity activity, int requestCode, int responseCode, Intent data);

    void onApplicationInit(Context ctx);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Intent intent);

    void onPause(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);
}
