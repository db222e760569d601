package com.quicksdk.notifier;

/** Stand-in for the host framework that loads this plug-in; it is not rebuilt here. */
public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);

    void onCancel(String cpOrderId);

    void onFailed(String cpOrderId, String message, String trace);
}
