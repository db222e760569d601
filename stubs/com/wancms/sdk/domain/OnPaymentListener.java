package com.wancms.sdk.domain;

/** Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here. */
public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo callBack);

    void paymentError(PaymentErrorMsg errorMsg);
}
