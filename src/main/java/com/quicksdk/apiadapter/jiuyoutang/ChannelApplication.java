/*
 * Application subclass that adds no behavior to the platform's default one.
 */
package com.quicksdk.apiadapter.jiuyoutang;

import android.app.Application;

public class ChannelApplication extends Application {

}
