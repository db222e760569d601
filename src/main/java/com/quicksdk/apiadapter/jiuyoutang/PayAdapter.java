/*
 * Passes game payments to the Wancms payment UI and reports the outcome to QuickSDK's pay
 * notifier. pay stores the order id and OrderInfo in the singleton's fields. It then calls showPay
 * with role and server ids read back from CheckGameRoleInfo and with the order's amount, name and
 * description, and it attaches a listener. The success, cancel and failure helpers read those
 * stored fields to build their notifications. A payment callback whose money is 0 counts as a
 * cancel. Each helper skips the notification when no pay notifier is registered.
 */
package com.quicksdk.apiadapter.jiuyoutang;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentCallbackInfo;
import com.wancms.sdk.domain.PaymentErrorMsg;

public class PayAdapter implements IPayAdapter {

    private String logTag = ActivityAdapter.logTag;
    /**
     * Holds the state of the latest pay call. The listeners read these fields when they fire, not
     * values captured when pay was called.
     */
    private String orderId;
    private OrderInfo orderInfo;

    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void charge(Activity activity, OrderInfo orderInfo,
                       GameRoleInfo gameRoleInfo) {
    }

    @Override
    public void pay(final Activity activity, String orderId, String payParams, OrderInfo orderInfo,
                    GameRoleInfo gameRoleInfo) {
        Log.d(logTag, "pay");
        // Without an order nothing can be sent; payFailed reports an empty cp order id, not the
        // one of an earlier order.
        if (null == orderInfo) {
            Log.e(logTag, "pay orderInfo is null error, return");
            this.orderInfo = null;
            payFailed("没有订单信息");
            return;
        }
        this.orderId = orderId;
        this.orderInfo = orderInfo;

        try {
        	// Role info is handed to CheckGameRoleInfo first, and the role and server ids passed
        	// to showPay are read back from it.
        	CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
        	// getOrderId sends the platform order id when pay received a non-empty one, and
        	// otherwise the game's cp order id.
        	WancmsSDKManager.getInstance(activity).showPay(activity, CheckGameRoleInfo.getGameRoleID(), orderInfo.getAmount()+"", CheckGameRoleInfo.getServerID(), orderInfo.getGoodsName(), orderInfo.getGoodsDesc(), getOrderId(),
    				new OnPaymentListener() {

    					@Override
    					public void paymentSuccess(PaymentCallbackInfo callbackInfo) {
    						// 支付金额为0视为取消支付
    						if (callbackInfo.money != 0) {
    							paySuccessed();
    						} else {
    							payCanceled();
    						}
    					}
    					
    					@Override
    					public void paymentError(PaymentErrorMsg errorMsg) {
    						// Joins the channel's code and text with a comma, so code 2 with text
    						// "x" becomes "2,x".
    						payFailed(errorMsg.code+","+errorMsg.msg);
    						
    					}
    				});
        } catch (Exception e) {
            // An exception while setting up the payment is reported to ExCollector under the pay
            // node and then sent to the notifier as a failure.
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
        }
    }

    /**
     * Appends the channel type and product code to a fixed base, separated by slashes. For channel
     * type 5 and product code p, the result ends in "/5/p".
     */
    public String getCallbackURL() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://callback.sdk.quicksdk.net/callback/")
                .append(AppConfig.getInstance().getChannelType()).append("/")
                .append(AppConfig.getInstance().getProductCode());
        return sb.toString();
    }

    /**
     * Needs orderInfo from an earlier pay call. A count of 3 with goods name Gem gives "3Gem", and
     * a count of 1 gives "Gem".
     */
    public String getGoodsDes() {
        StringBuilder sb = new StringBuilder();
        // 购买数量为1时不显示数量
        sb.append(orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
                .append(orderInfo.getGoodsName());
        return sb.toString();
    }

    public String getOrderId() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing platform id falls back
        // to the cp order id.
        return TextUtils.isEmpty(orderId) ? orderInfo.getCpOrderID() : orderId;
    }

    /**
     * Sends empty strings for a null orderInfo or a null msg, which is why pay's null-order branch
     * can call this.
     */
    public void payFailed(String msg) {
        Log.e(logTag, "pay failed: " + msg);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK
                    .getInstance()
                    .getPayNotifier()
                    .onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(),
                            null == msg ? "" : msg, "");
        }
    }

    /**
     * For exceptions: logs the full stack trace through SdkAdapter and sends the exception's
     * message, which can be null.
     */
    public void payFailed(Throwable e) {
        Log.e(logTag, "pay failed");
        SdkAdapter.printThrowableInfo(e);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
        }
    }

    /**
     * Reports the stored platform order id together with the cp order id and the extra params of
     * the order from the last pay call.
     */
    public void paySuccessed() {
        Log.d(logTag, "pay success");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK
                    .getInstance()
                    .getPayNotifier()
                    .onSuccess(orderId, orderInfo.getCpOrderID(),
                            orderInfo.getExtrasParams());
        }
    }

    public void payCanceled() {
        Log.d(logTag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onCancel(orderInfo.getCpOrderID());
        }
    }

    /**
     * 内部类，实现单例模式
     */
    static class AdapterHolder {
        /**
         * Built on the first getInstance call, so logTag copies ActivityAdapter.logTag as it is at
         * that moment.
         */
        static PayAdapter instance = new PayAdapter();

        private AdapterHolder() {
        }
    }
}
