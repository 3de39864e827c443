/*
 * Runs a search screen that shows hot and recent keywords while the search field is empty, and a
 * suggestion list while it holds text. Picking any keyword opens the result screen. onCreate reads
 * the incoming keyword, then initView puts one of two lazily built views into fl_add_lay,
 * handleView wires the listeners, and initData asks the presenter for recent and hot words. The
 * presenter answers through handleHotKeyWord, handleLatelyKeyWord and handleSuggestionKeyWord. The
 * text watcher and the click listeners share keyWord and vType, and initView runs before
 * handleView so the mounted view is in the activity's tree when handleView looks up ids.
 */
package com.jh.smartecommsearchcomponent.ui.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jh.app.util.BaseToast
import com.jh.basic.BaseActivity
import com.jh.qgp.utils.smartBuriedPoint
import com.jh.qgp.view.flowlayout.SmartTagFlowLayout
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.adapter.SmartECommKeyWordAdapter
import com.jh.smartecommsearchcomponent.adapter.SmartECommSuggestionKeyWordAdapter
import com.jh.smartecommsearchcomponent.mvp.imodel.ISmartECommSearchModel
import com.jh.smartecommsearchcomponent.mvp.iview.ISmartECommSearchView
import com.jh.smartecommsearchcomponent.mvp.modelimpl.SmartECommSearchModelImpl
import com.jh.smartecommsearchcomponent.mvp.presenterimpl.SmartECommSearchPresenterImpl

class SmartECommSearchActivity : BaseActivity<ISmartECommSearchModel, ISmartECommSearchView, SmartECommSearchPresenterImpl>(), ISmartECommSearchView {
    /**
     * 类型1 热门搜索关键字和最新的历史搜索关键字
     * 类型2 联想关键字
     */
    private val viewType1 by lazy { LayoutInflater.from(this).inflate(R.layout.lay_smart_ecomm_search_hot_and_lately_keyword,null) }
    /**
     * Suggestion view built in code as a RecyclerView with a vertical linear layout, so it needs
     * no layout file.
     */
    private val viewType2 by lazy { RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@SmartECommSearchActivity) } }

    /**
     * The same list instance backs latelyAdapter, so handleLatelyKeyWord changes it in place
     * instead of replacing it.
     */
    private val mLatelyStrList = mutableListOf<String>()
    private val latelyAdapter by lazy { SmartECommKeyWordAdapter(mLatelyStrList,this) }
    /**
     * Starts empty and gets its rows only from handleSuggestionKeyWord.
     */
    private val suggestionKeyWordAdapter by lazy { SmartECommSuggestionKeyWordAdapter(arrayListOf(),R.layout.lay_smart_ecomm_search_suggestion_key_word) }

    /**
     * 1 mounts the hot and recent view, 2 mounts the suggestion list; only the text watcher
     * changes it.
     */
    private var vType = 1
    //搜索关键字
    private var keyWord = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_ecomm_search)
        // A missing or null extra gives "". The value is later set as the hint, not the text, so
        // the text watcher does not fire, but pressing search still searches it.
        keyWord = intent.extras!!.getString("keyword","")
        initView()
        handleView()
        initData()
    }

    private fun initData() {
        // Only handleHotKeyWord hides this progress, so the recent-words reply alone does not end
        // it.
        showProgress()
        presenter.getLatelyKeyWord(this)
        presenter.getHotWordKey()
    }

    override fun createModel(): ISmartECommSearchModel {
        return SmartECommSearchModelImpl()
    }

    override fun createView(): ISmartECommSearchView {
        return this
    }

    override fun createPresenter(): SmartECommSearchPresenterImpl {
        return SmartECommSearchPresenterImpl()
    }

    override fun initView() {
        // Clearing first keeps exactly one child in the frame; since both views are lazy
        // singletons, swapping back reuses them with their contents.
        findViewById<FrameLayout>(R.id.fl_add_lay).removeAllViews()
        if (vType == 1){
            findViewById<FrameLayout>(R.id.fl_add_lay).addView(viewType1)
        }else findViewById<FrameLayout>(R.id.fl_add_lay).addView(viewType2)

    }

    override fun handleView() {
        findViewById<SmartTagFlowLayout>(R.id.smart_tfl_lay_lately).adapter = latelyAdapter
        viewType2.adapter = suggestionKeyWordAdapter
        //relination 联想关键词
        suggestionKeyWordAdapter.setOnItemClickListener { adapter, view, position ->
            keyWord = adapter.data[position] as String
            keyWordOnClick(keyWord)
        }
        // Asks the presenter for a confirm dialog on clearing all recent keywords; type 1 is
        // passed through as given.
        findViewById<ImageView>(R.id.iv_key_word_delete).setOnClickListener { presenter.openInquiryDialog(this,"确认全部删除吗?",type = 1) }
        findViewById<EditText>(R.id.edt_search).setOnEditorActionListener { view, actionId, event ->
            if (actionId == IME_ACTION_UNSPECIFIED || actionId == IME_ACTION_SEARCH){
                // A search is fired by the keyboard's search action or by an enter key event.
                // Returning false lets the default handling run too.
                if (event != null || actionId == IME_ACTION_SEARCH){
                    // keyWord here is either the typed text or the keyword passed in by the
                    // intent.
                    if (keyWord.isNotEmpty()) keyWordOnClick(keyWord)
                }
            }
            false
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { finish() }
        findViewById<EditText>(R.id.edt_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyWord = findViewById<EditText>(R.id.edt_search).text.toString()
                // The hint is cleared on every edit, so the incoming keyword disappears from the
                // hint as soon as the user types.
                findViewById<EditText>(R.id.edt_search).hint = ""
                // Typing "ab" then deleting both letters sets vType to 2 and requests suggestions
                // for "a", "ab", "a", then returns to vType 1 with the hot view.
                if (keyWord.isEmpty()){
                    vType = 1
                    initView()
                }else {
                    vType = 2
                    initView()
                    // One suggestion request is sent per text change, with no delay or
                    // deduplication here.
                    presenter.getSuggestionHotKeyWord(keyWord)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        //历史搜索
        findViewById<SmartTagFlowLayout>(R.id.smart_tfl_lay_lately).setOnTagClickListener{ view, position, parent ->
            keyWord = mLatelyStrList[position] ?: ""
            keyWordOnClick(keyWord)
            true
        }
        if (keyWord.isNotEmpty()) findViewById<EditText>(R.id.edt_search).hint = keyWord
    }

    override fun handleHotKeyWord(hotStr: MutableList<String>) {
        hideProgress()
        // Hot words that arrive while suggestions are shown go into the hot view all the same, so
        // they are there when the field is cleared.
        if (hotStr.isNotEmpty()){
            viewType1.findViewById<TextView>(R.id.tv_1).visibility = View.VISIBLE
            // A new adapter is built over hotStr on each reply, and the click listener below
            // captures the same list, so its positions match.
            viewType1.findViewById<SmartTagFlowLayout>(R.id.smart_tfl_lay_hot).adapter = SmartECommKeyWordAdapter(hotStr, this)
            viewType1.findViewById<SmartTagFlowLayout>(R.id.smart_tfl_lay_hot).setOnTagClickListener{ view, position, parent ->
                keyWord = hotStr[position] ?: ""
                keyWordOnClick(keyWord)
                // The tracking event is sent after the result screen has been requested.
                smartBuriedPoint(pageId = "page_sousuo", eventId = "click_btn_reci")
                true
            }
        }else viewType1.findViewById<TextView>(R.id.tv_1).visibility = View.INVISIBLE
    }

    override fun handleLatelyKeyWord(latelyStr: MutableList<String>) {
        // Clearing before adding means a reply replaces the old recent keywords rather than
        // appending to them.
        mLatelyStrList.clear()
        if (latelyStr.isNotEmpty()) mLatelyStrList.addAll(latelyStr)

        // The whole recent section is hidden when there is nothing to show.
        if (mLatelyStrList.isNullOrEmpty()){
            viewType1.findViewById<LinearLayout>(R.id.ll_lately_keyword).visibility = View.GONE
        }else {
            viewType1.findViewById<LinearLayout>(R.id.ll_lately_keyword).visibility = View.VISIBLE
        }
        latelyAdapter.notifyDataChanged()
    }

    override fun handleSuggestionKeyWord(key: String, suggestionStr: MutableList<String>) {
        // A reply that arrives after the field was cleared finds vType 1 and is dropped. For
        // example, type "a", delete it, and the late suggestions for "a" are ignored.
        if (vType == 2){
            suggestionKeyWordAdapter.key = key
            suggestionKeyWordAdapter.setNewData(suggestionStr)
        }
    }

    //点击搜索按钮、热词、历史搜索、联想词
    val keyWordOnClick:(String) ->Unit = { key->
            presenter.handleLatelyKeyWord(this,key)
            val shopId = intent.extras!!.getString("shopId","")
            SmartECommSearchResultActivity.openSmartECommSearchResultActivity(this, key, shopId)
    }

    /**
     * 显示吐司
     */
    override fun showToast(info: String?) {
        // The toast shows whatever text the presenter supplies, including null.
        BaseToast.getInstance(this,info).show()
    }

    override fun onResume() {
        super.onResume()

        // Sends the page-enter event each time the screen resumes, not only on creation.
        smartBuriedPoint(pageId = "page_sousuo", eventId = "sousuo_yemian_jinru")
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the resume event as a page-leave event.
        smartBuriedPoint(pageId = "page_sousuo", eventId = "sousuo_yemian_likai")
    }

    companion object{
        /**
         * shopId is not used here; keyWordOnClick reads it back and forwards it to the result
         * screen.
         */
        fun openSmartECommSearchActivity(mContext: Context,keyWord: String?,shopId: String?){
            val intent = Intent(mContext,SmartECommSearchActivity::class.java)
            intent.putExtra("keyword",keyWord)
            intent.putExtra("shopId",shopId)
            mContext.startActivity(intent)
        }
    }

}
