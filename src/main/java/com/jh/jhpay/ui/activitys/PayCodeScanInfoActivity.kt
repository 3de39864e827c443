/*
 * Shows a payment QR code decoded from a Base64 extra, with the payment method's name, icon and
 * the amount, and waits for the payment to finish. The launch data arrives as intent extras
 * written by openPayCodeScanInfoActivity and read lazily under the same keys. onCreate builds the
 * views and then starts polling through AutoLoopSeePayStatusHelper. A tap on the verification text
 * runs a single check through that same helper. When a check reports a paid order, the success
 * screen opens and this one finishes, while failures show as a toast. The screen stays on at full
 * brightness only while resumed.
 */
package com.jh.jhpay.ui.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.jh.fragment.JHBaseActivity
import com.jh.jhpay.bean.PayStatusBean
import com.jh.jhpay.utils.AutoLoopSeePayStatusHelper
import com.jh.jhpicture.imageload.loader.JHImageLoader
import com.jh.jhstyle.view.JHTitleBar
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.qgp.utils.SpanUtils
import com.jh.qgp.utils.ViewUtils
import com.jinher.commonlib.paymentcomponent.R

class PayCodeScanInfoActivity : JHBaseActivity() {
    /**
     * Created on the first seePayStatus call and reused afterwards, so polling and manual checks
     * share one instance.
     */
    private var helper: AutoLoopSeePayStatusHelper? = null

    /**
     * Each extra is read on first access; getString returns the default "" when the key is missing
     * or holds null, as with a null icon.
     */
    private val shopId by lazy { intent.extras.getString(KEY_SHOP_ID, "") }
    private val orderId by lazy { intent.extras.getString(KEY_ORDER_ID, "") }
    private val price by lazy { intent.extras.getString(KEY_PRICE, "") }
    private val pathSource by lazy { intent.extras.getString(KEY_PATH_SOURCE, "") }
    private val scanInfo by lazy { intent.extras.getString(KEY_SCAN_INFO, "") }
    private val payMode by lazy { intent.extras.getInt(KEY_PAY_MODE, 0) }
    private val icon by lazy { intent.extras.getString(KEY_ICON, "") }
    private val name by lazy { intent.extras.getString(KEY_NAME, "") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_code_scan_info)
        initView()
        seePayStatus(true)
    }

    fun initView() {
        findViewById<JHTitleBar>(R.id.jh_title_bar).apply {
            setTitleText("收款")
            setOnViewClick(object : JHTitleBar.OnViewClickListener {
                override fun onLeftClick() {
                    this@PayCodeScanInfoActivity.finish()
                }

                override fun onCenterClick() {

                }

                override fun onRightClick() {

                }
            })
        }

        //验证
        SpanUtils.with(findViewById<TextView>(R.id.tv_verification))
                .append("顾客手机上显示已支付\n").append("但未弹框提示支付成功\n").append("\n点击此处验证").setUnderline()
                .setForegroundColor(Color.parseColor("#f76b2d")).create()

        // The QR view becomes a square at 60% of the width ViewUtils returns; a width of 1080
        // gives 648 by 648.
        ViewUtils.getWidth(this)
                .let {
                    ViewUtils.setViewSize(findViewById<ImageView>(R.id.iv_qr_code), it * 0.6, it * 0.6)
                }

        //支付方式
        findViewById<TextView>(R.id.tv_pay_type).text=name
        JHImageLoader.with(this).url(icon).into(findViewById<ImageView>(R.id.iv_pay_type))
        // The first matching branch wins, so a name containing both literals takes the first
        // colour, and any other name falls to orange.
        when {
            name.contains("微信") -> {
                findViewById<TextView>(R.id.tv_pay_type).setTextColor(Color.parseColor("#0DB10C"))
            }
            name.contains("支付宝") -> {
                findViewById<TextView>(R.id.tv_pay_type).setTextColor(Color.parseColor("#1377e3"))
            }
            else -> {
                findViewById<TextView>(R.id.tv_pay_type).setTextColor(Color.parseColor("#f76b2d"))
            }
        }
        //实收
        findViewById<TextView>(R.id.tv_real_pay_price).text = price
        //二维码
        if (!scanInfo.isNullOrBlank()) {
            findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(base64ToBitmap(
                    scanInfo))
        }

        // A manual check covers a payment the customer sees as done but the poll has not yet
        // reported.
        findViewById<TextView>(R.id.tv_verification).setOnClickListener {
            seePayStatus(false)
        }

    }

    override fun onResume() {
        super.onResume()

        // The window brightness is set to 1f here and -1f in onPause, which in Android's window
        // brightness means no override.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ViewUtils.setWindowBrightness(this, 1f)
    }

    override fun onPause() {
        super.onPause()

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ViewUtils.setWindowBrightness(this, -1f)
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the bytes are not an image.
     */
    private fun base64ToBitmap(base64Data: String): Bitmap? {
        return if (!TextUtils.isEmpty(base64Data)) {
            Base64.decode(base64Data, Base64.DEFAULT).run {
                BitmapFactory.decodeByteArray(this, 0, this.size)
            }
        } else {
            null
        }
    }

    /**
     * isLoop true starts the helper's timer; false makes one getPayStatus call without starting
     * it.
     */
    private fun seePayStatus(isLoop: Boolean) {
        if (helper == null) {
            helper = AutoLoopSeePayStatusHelper(this, orderId, shopId, object : ICallBack<PayStatusBean> {
                override fun success(obj: PayStatusBean?) {
                    // A null object or an unpaid status is ignored, so polling keeps going until
                    // success or exit.
                    if (obj?.isPaySuccess == true) {
                        // finish() right after opening the success screen triggers onDestroy,
                        // which stops the timer.
                        PaySuccessActivity.openPaySuccess(this@PayCodeScanInfoActivity, obj, pathSource)
                        finish()
                    }
                }

                override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                    showToast(errMsg)
                }

            })
        }
        if (isLoop) {
            helper?.openTimerTask()
        } else {
            helper?.getPayStatus(false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        helper?.closeTimerTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every other way out (title-bar back, the success path) stops the timer here.
        helper?.closeTimerTask()
    }

    companion object {
        private const val KEY_SHOP_ID = "shopId"
        private const val KEY_ORDER_ID = "orderId"
        private const val KEY_PRICE = "price"
        private const val KEY_PATH_SOURCE = "pathSource"
        private const val KEY_SCAN_INFO = "scanInfo"
        private const val KEY_PAY_MODE = "payMode"
        private const val KEY_ICON = "icon"
        private const val KEY_NAME = "name"

        /**
         * Opens the screen that shows the payment QR code for the given order.
         */
        fun openPayCodeScanInfoActivity(mContext: Context,
                                        orderId: String,
                                        price: String,
                                        pathSource: String,
                shopId: String,
                scanInfo: String,
                payMode:Int,
                icon:String?,name:String) {
            // Every key written here must match the one its lazy property reads, or that property
            // silently falls back to its default.
            val intent = Intent(mContext, PayCodeScanInfoActivity::class.java).apply {
                putExtra(KEY_SHOP_ID, shopId)
                putExtra(KEY_ORDER_ID, orderId)
                putExtra(KEY_PRICE, price)
                putExtra(KEY_PATH_SOURCE, pathSource)
                putExtra(KEY_SCAN_INFO, scanInfo)
                putExtra(KEY_PAY_MODE, payMode)
                putExtra(KEY_ICON, icon)
                putExtra(KEY_NAME, name)
            }
            mContext.startActivity(intent)
        }
    }
}
