package com.quicksdk.apiadapter;

/** Stand-in for the host framework that loads this plug-in; it is not rebuilt here. */
public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
