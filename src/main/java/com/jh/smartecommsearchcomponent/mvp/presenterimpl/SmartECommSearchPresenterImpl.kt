/*
 * Manages a search screen's keyword lists: recent searches, hot words and suggestions. Recent
 * searches are stored in SharedPreferences as a JSON string list, newest first and capped at ten
 * entries. There is one global list, plus one list per shop in a separate file keyed by shop id.
 * Hot words and suggestions come from the model through callbacks, are reduced to their titles and
 * then passed to the view. After onViewDestroy, the isDestroy flag makes late callbacks return
 * early without touching the view.
 */
package com.jh.smartecommsearchcomponent.mvp.presenterimpl

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.jh.basic.BasePresenter
import com.jh.jhtool.netwok.callbacks.ICallBack
import com.jh.publicintelligentsupersion.utils.SharedPreferencesUtils
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.bean.SmartECommKeyWordBean
import com.jh.smartecommsearchcomponent.mvp.imodel.ISmartECommSearchModel
import com.jh.smartecommsearchcomponent.mvp.iview.ISmartECommSearchView
import com.jh.util.GsonUtil

class SmartECommSearchPresenterImpl : BasePresenter<ISmartECommSearchModel, ISmartECommSearchView>() {

    private val SP_NAME = "smart_ecomm_key_word_file"
    private val KEY_WORD = "smart_ecomm_key_word"
    private val SP_NAME_SHOP = "smart_ecomm_shop_key_word_file"
    private val KEY_WORD_SHOP = "smart_ecomm_shop_key_word"
    /**
     * Set to true only in onViewDestroy; every network callback below checks it first so results
     * arriving after teardown are dropped.
     */
    var isDestroy = false

    override fun onViewDestroy() {
        isDestroy = true
        model.cancelRequest()
    }

    /**
     * Moves the word to the front of the saved history. For example, saved ["a","b"] plus "b"
     * becomes ["b","a"]. An empty word is ignored entirely.
     */
    fun handleLatelyKeyWord(mContext: Context, keyWord: String){
        if (keyWord.isEmpty()) return
        val savedKeyWords = SharedPreferencesUtils.init(mContext, SP_NAME).getString(KEY_WORD)
        val keyWordList: MutableList<String>
        if (!TextUtils.isEmpty(savedKeyWords) ) {
            keyWordList = GsonUtil.parseList(savedKeyWords, String::class.java)
            // Because each word is removed before being re-added, the list never holds duplicates,
            // so removing the first match is enough.
            if (keyWordList.contains(keyWord)){
                keyWordList.remove(keyWord)
            }
            keyWordList.add(0, keyWord)
        }else{
            keyWordList = ArrayList()
            keyWordList.add(keyWord)
        }

        val size = keyWordList.size
        // Only one item is dropped because each call adds at most one word: ten saved words plus a
        // new one gives eleven, and the oldest (last) goes.
        if (size > 10){
            keyWordList.removeAt(size - 1)
        }

        // The view gets the updated list before it is written back to storage.
        getView().handleLatelyKeyWord(keyWordList)

        val newKeyWords = GsonUtil.format(keyWordList)
        SharedPreferencesUtils.init(mContext, SP_NAME).putString(KEY_WORD, newKeyWords)
    }

    fun clearLatelyKeyWord(mContext: Context){
        // An empty string is stored rather than removing the key; the getters treat an empty value
        // as no history.
        SharedPreferencesUtils.init(mContext, SP_NAME).putString(KEY_WORD, "")
        getView().handleLatelyKeyWord(ArrayList())
    }

    fun getLatelyKeyWord(mContext: Context){
        val savedKeyWords = SharedPreferencesUtils.init(mContext, SP_NAME).getString(KEY_WORD)
        if (savedKeyWords.isNotEmpty() ) {
            val keyWordList = GsonUtil.parseList(savedKeyWords, String::class.java)
            getView().handleLatelyKeyWord(keyWordList)
        }else{
            getView().handleLatelyKeyWord(ArrayList())
        }
    }

    /**
     * The default empty shop id is passed through to the model unchanged.
     */
    fun getHotWordKey(shopId: String = ""){
        model.getHotKeyWord(shopId, object : ICallBack<List<SmartECommKeyWordBean>>{
            override fun success(mList: List<SmartECommKeyWordBean>) {
                if (isDestroy) return
                // Keeps the server order and uses only each bean's title.
                val keyList: MutableList<String> = ArrayList(mList.size)
                for (bean in mList) {
                    keyList.add(bean.title)
                }
                getView().handleHotKeyWord(keyList)
            }

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                if (isDestroy) return
                // On failure the view receives an empty list, so any previously shown hot words
                // are replaced.
                getView().handleHotKeyWord(ArrayList())
            }
        })
    }

    fun getSuggestionHotKeyWord(key: String){
        model.getSuggestionHotKeyWord(key, object : ICallBack<List<SmartECommKeyWordBean>>{
            override fun success(mList: List<SmartECommKeyWordBean>) {
                if (isDestroy) return
                val keyList: MutableList<String> = ArrayList(mList.size)
                for (bean in mList) {
                    keyList.add(bean.title)
                }
                // The query is handed back with its results so the view knows which input the list
                // answers.
                getView().handleSuggestionKeyWord(key,keyList)
            }

            override fun fail(errMsg: String?, isNoNetWork: Boolean) {
                if (isDestroy) return
                getView().handleSuggestionKeyWord(key, ArrayList())
            }
        })
    }

    fun handleShopLatelyKeyWord(mContext: Context, keyWord: String, shopId: String){
        if (keyWord.isEmpty()) return
        // The per-shop key joins the id and a fixed suffix, so shop "42" reads
        // "42,smart_ecomm_shop_key_word" from the shop file; otherwise this mirrors
        // handleLatelyKeyWord.
        val savedKeyWords = SharedPreferencesUtils.init(mContext, SP_NAME_SHOP).getString(shopId + "," + KEY_WORD_SHOP)
        val keyWordList: MutableList<String>
        if (!TextUtils.isEmpty(savedKeyWords) ) {
            keyWordList = GsonUtil.parseList(savedKeyWords, String::class.java)
            if (keyWordList.contains(keyWord)){
                keyWordList.remove(keyWord)
            }
            keyWordList.add(0, keyWord)
        }else{
            keyWordList = ArrayList()
            keyWordList.add(keyWord)
        }

        val size = keyWordList.size
        if (size > 10){
            keyWordList.removeAt(size - 1)
        }

        // Shop history is reported through the same view method as the global history.
        getView().handleLatelyKeyWord(keyWordList)

        val newKeyWords = GsonUtil.format(keyWordList)
        SharedPreferencesUtils.init(mContext, SP_NAME_SHOP).putString((shopId + "," + KEY_WORD_SHOP), newKeyWords)
    }

    fun clearShopLatelyKeyWord(mContext: Context, shopId: String){
        SharedPreferencesUtils.init(mContext, SP_NAME_SHOP).putString(shopId + "," + KEY_WORD_SHOP, "")
        getView().handleLatelyKeyWord(ArrayList())
    }

    fun getShopLatelyKeyWord(mContext: Context, shopId: String){
        val savedKeyWords = SharedPreferencesUtils.init(mContext, SP_NAME_SHOP).getString(shopId + "," + KEY_WORD_SHOP)
        if (savedKeyWords.isNotEmpty() ) {
            val keyWordList = GsonUtil.parseList(savedKeyWords, String::class.java)
            getView().handleLatelyKeyWord(keyWordList)
        }else{
            getView().handleLatelyKeyWord(ArrayList())
        }
    }

    /**
     * 打开询价弹窗
     * 1.清空搜索词条记录
     * 2.清空店铺搜索词条记录
     */
    fun openInquiryDialog(mContext: Context,msg: String,shopId: String = "",type:Int) {
        val inquiryDialog = Dialog(mContext, R.style.custom_dialog2)
        val view = LayoutInflater.from(mContext).inflate(R.layout.lay_smart_ecomm_search_inquiry_dialog, null)
        inquiryDialog.setContentView(view)
        val window = inquiryDialog.window
        // The window is forced non-null here; a dialog without a window would throw.
        window!!.setGravity(Gravity.CENTER)
        val lp = window.attributes
        // Full width and content height, centred by the gravity set above.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        inquiryDialog.show()
        val tvContent = view.findViewById<TextView>(R.id.tv_tip_msg)
        tvContent.text = msg

        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            inquiryDialog.cancel()
        }

        // Confirming closes the dialog first. A type of 1 clears the global history, and any other
        // value clears the history for shopId, which defaults to an empty id.
        view.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            inquiryDialog.cancel()
            if (type==1){ // type: 1. 清除历史搜索 2.清除店铺历史
                clearLatelyKeyWord(mContext)
            }else{
                clearShopLatelyKeyWord(mContext,shopId)
            }
        }
    }
}
