/*
 * openTimerTask posts tick on the main handler. Each tick sends one request through
 * getPayStatus(true) and then reposts itself, so requests go out every INTERVAL_MS whether or not
 * the last reply has come back. Replies reach the caller's callBack. The closed flag, shared by
 * the timer and every reply, is what silences replies still in flight after closeTimerTask.
 */
package com.jh.jhpay.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.jh.jhpay.bean.PayStatusBean;
import com.jh.jhpay.net.Conf;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * Asks the server for an order's pay state every few seconds until the order is paid or the timer
 * is closed; getPayStatus(false) asks once. Only a one-off check reports failures. Once the timer
 * is closed or a paid state has been handed on, every later reply is dropped.
 */
public class AutoLoopSeePayStatusHelper {
    /**
     * In milliseconds: the first request goes out 3 s after openTimerTask, then one every 3 s.
     */
    static final long INTERVAL_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String orderId;
    private final ICallBack<PayStatusBean> callBack;
    /**
     * Starts false and is reset by openTimerTask, so reopening lets replies through again.
     */
    private boolean closed;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            getPayStatus(true);
            // Reposts after sending rather than after the reply, so slow replies can overlap.
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoLoopSeePayStatusHelper(Activity activity, String orderId, String shopId, ICallBack<PayStatusBean> callBack) {
        this.orderId = orderId;
        this.callBack = callBack;
    }

    public void openTimerTask() {
        closed = false;
        // Removing any pending tick first means calling open twice still leaves a single loop.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, INTERVAL_MS);
    }

    public void closeTimerTask() {
        closed = true;
        handler.removeCallbacks(tick);
    }

    public void getPayStatus(boolean isLoop) {
        HttpRequestUtils.getHttpData(Conf.getPayStatus(orderId), new ICallBack<PayStatusBean>() {
            @Override
            public void success(PayStatusBean status) {
                if (closed) {
                    return;
                }
                if (status != null && status.isPaySuccess()) {
                    // Closing before handing on makes every later reply return early at the closed
                    // check.
                    closeTimerTask();
                }
                callBack.success(status);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Loop failures are dropped; the next tick simply asks again.
                if (!isLoop && !closed) {
                    callBack.fail(errMsg, isNoNetWork);
                }
            }
        }, PayStatusBean.class);
    }
}
