/*
 * Searches within a single shop: while the search field is empty it shows hot and recent keywords,
 * and while text is entered it shows a suggestion list, swapping one of two reusable views into
 * fl_add_lay. onCreate reads the intent extras, then initView, handleView and initData run in that
 * order, with handleView relying on keyWord already being set. The handleHotKeyWord,
 * handleLatelyKeyWord and handleSuggestionKeyWord callbacks fill the views with presenter results.
 * Each chosen keyword goes through keyWordOnClick, and keyWord is shared state written by the text
 * watcher and the click listeners.
 */
package com.jh.smartecommsearchcomponent.ui.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jh.app.util.BaseToast
import com.jh.basic.BaseActivity
import com.jh.qgp.view.flowlayout.SmartTagFlowLayout
import com.jh.smartecommsearchcomponent.R
import com.jh.smartecommsearchcomponent.adapter.SmartECommKeyWordAdapter
import com.jh.smartecommsearchcomponent.adapter.SmartECommSuggestionKeyWordAdapter
import com.jh.smartecommsearchcomponent.mvp.imodel.ISmartECommSearchModel
import com.jh.smartecommsearchcomponent.mvp.iview.ISmartECommSearchView
import com.jh.smartecommsearchcomponent.mvp.modelimpl.SmartECommSearchModelImpl
import com.jh.smartecommsearchcomponent.mvp.presenterimpl.SmartECommSearchPresenterImpl

import kotlinx.android.synthetic.main.activity_smart_ecomm_shop_search.*
import kotlinx.android.synthetic.main.lay_smart_ecomm_search_hot_and_lately_keyword.*

class SmartECommShopSearchActivity : BaseActivity<ISmartECommSearchModel, ISmartECommSearchView, SmartECommSearchPresenterImpl>(),ISmartECommSearchView {

    // Inflated once with no parent and re-added on every switch, so the hot-word adapter and
    // listener set in handleHotKeyWord survive mode changes.
    private val viewType1: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.lay_smart_ecomm_search_hot_and_lately_keyword,null)
    }

    // Built in code and reused across switches; its adapter is attached once in handleView.
    private val viewType2: RecyclerView by lazy {
        val view  = RecyclerView(this)
        view.layoutManager = LinearLayoutManager(this)
        view
    }

    // Backing list shared with latelyAdapter; handleLatelyKeyWord edits it in place rather than
    // replacing it, so the adapter sees the new items after notifyDataChanged.
    private val mLatelyStrList = mutableListOf<String>()
    private val latelyAdapter: SmartECommKeyWordAdapter by lazy {
        SmartECommKeyWordAdapter(
            mLatelyStrList,
            this
        )
    }

    private val suggestionKeyWordAdapter: SmartECommSuggestionKeyWordAdapter by lazy {
        SmartECommSuggestionKeyWordAdapter(mutableListOf(),R.layout.lay_smart_ecomm_search_suggestion_key_word)
    }


    // 1: hot and recent keywords, 2: suggestion list
    private var vType : Int = 1
    // Current search term: starts as the keyword extra, then holds the field text or the last
    // clicked keyword.
    private var keyWord = ""
    // The !! throws if the activity is started without extras; openSmartECommShopSearchActivity
    // always supplies this one.
    private val shopId by lazy {
        intent.extras!!.getString("shopId", "")
    }

    private val shopCategory by lazy {
        intent.extras!!.getString("shopCategory", "")
    }


    companion object{
        /**
         * The three extra keys must match those read back in onCreate and the lazy fields.
         */
        fun openSmartECommShopSearchActivity(mContext: Context, keyWord: String,shopId: String,shopCategory: String){
            val intent  = Intent(mContext,SmartECommShopSearchActivity::class.java)
            intent.putExtra("keyword",keyWord)
            intent.putExtra("shopId",shopId)
            intent.putExtra("shopCategory",shopCategory)
            mContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_ecomm_shop_search)
        // Read before handleView, which shows a non-empty keyword as the field hint.
        keyWord = intent.extras!!.getString("keyword", "")
        initView()
        handleView()
        initData()
    }

    // Passes the key and shopId to the presenter's handleShopLatelyKeyWord, then opens the result
    // screen with an empty last argument.
    val keyWordOnClick : (String) -> Unit = { key ->
        presenter.handleShopLatelyKeyWord(this, key, shopId)
        SmartECommShopSearchResultActivity.openSmartECommShopSearchResultActivity(this, key, shopId, "")
    }

    private fun initData() {
        presenter.getShopLatelyKeyWord(this, shopId)
        presenter.getHotWordKey(shopId)
    }

    override fun createModel(): ISmartECommSearchModel = SmartECommSearchModelImpl()

    override fun createView(): ISmartECommSearchView = this

    override fun createPresenter(): SmartECommSearchPresenterImpl = SmartECommSearchPresenterImpl()

    override fun initView() {
        // Removing first is needed because the reused views keep their parent, and adding a view
        // that already has a parent throws.
        fl_add_lay.removeAllViews()
        if (vType == 1){
            fl_add_lay.addView(viewType1)
        }else{
            fl_add_lay.addView(viewType2)
        }
    }

    override fun handleView() {
        smart_tfl_lay_lately.adapter = latelyAdapter
        viewType2.adapter = suggestionKeyWordAdapter
        suggestionKeyWordAdapter.setOnItemClickListener { adapter, view, position ->
            keyWord = adapter.data[position] as String
            keyWordOnClick.invoke(keyWord)
        }
        iv_key_word_delete.setOnClickListener {
            // Delete icon hands the prompt text, shopId and mode 2 to the presenter's
            // openInquiryDialog.
            presenter.openInquiryDialog(this,"确认全部删除吗?",shopId,2)
        }
        edt_search.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard's search action or an enter key event searches a non-empty keyword.
                // Returning false lets the default editor-action handling continue.
                if ((event != null || actionId == EditorInfo.IME_ACTION_SEARCH) && keyWord.isNotEmpty()) {
                    keyWordOnClick.invoke(keyWord)
                }
            }
            return@setOnEditorActionListener false
        }
        tv_cancel.setOnClickListener {
            finish()
        }

        edt_search.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Each edit re-picks the mode: typing "ab" gives vType 2 and a suggestion request
                // for "a" and then "ab", and deleting both characters returns to vType 1.
                keyWord = edt_search.text.toString()
                edt_search.setHint("")
                if (keyWord.isEmpty()){
                    vType = 1
                    initView()
                }else{
                    vType = 2
                    initView()
                    presenter.getSuggestionHotKeyWord(keyWord)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Position indexes mLatelyStrList directly; returning true marks the click as handled.
        smart_tfl_lay_lately.setOnTagClickListener { view, position, parent ->
            keyWord = mLatelyStrList[position] ?: ""
            keyWordOnClick.invoke(keyWord)
            true
        }
        // Opened with keyword "shoes", the hint shows "shoes", and pressing search before any edit
        // searches "shoes", since keyWord still holds the extra.
        if (keyWord.isNotEmpty()){
            edt_search.setHint(keyWord)
        }
    }

    override fun handleHotKeyWord(hotStr: MutableList<String>) {
        // Hides the progress indicator whether or not any hot words came back.
        hideProgress()
        // Hot words that arrive during suggestion mode go into the hot view all the same, so they
        // are there when the field is cleared.
        if (hotStr.isNotEmpty()){
            viewType1.findViewById<TextView>(R.id.tv_1).visibility = View.VISIBLE
            // A new adapter is made on each call; the listener reads the same hotStr, so tag
            // positions match the shown words.
            viewType1.findViewById<SmartTagFlowLayout>(R.id.smart_tfl_lay_hot).adapter = SmartECommKeyWordAdapter(hotStr,this)
            viewType1.findViewById<SmartTagFlowLayout>(R.id.smart_tfl_lay_hot).setOnTagClickListener { view, position, parent ->
                keyWord = hotStr[position] ?: ""
                keyWordOnClick.invoke(keyWord)
                true
            }
        }else{
            // INVISIBLE keeps the title's space in the layout.
            viewType1.findViewById<TextView>(R.id.tv_1).visibility = View.INVISIBLE
        }
    }

    override fun handleLatelyKeyWord(latelyStr: MutableList<String>) {
        // Empty input leaves the list empty, so the recent section is hidden with GONE.
        mLatelyStrList.clear()
        if (latelyStr.isNotEmpty()){
            mLatelyStrList.addAll(latelyStr)
        }
        if (mLatelyStrList.isEmpty()){
            ll_lately_keyword.visibility = View.GONE
        }else{
            ll_lately_keyword.visibility = View.VISIBLE
        }
        latelyAdapter.notifyDataChanged()
    }



    override fun handleSuggestionKeyWord(key: String,suggestionStr: MutableList<String>) {
        // The key is set before setNewData, so it is already in place when the rows are refreshed.
        suggestionKeyWordAdapter.key = key
        suggestionKeyWordAdapter.setNewData(suggestionStr)
    }

    override fun showToast(info: String) {
        // Shows the message through BaseToast.getInstance with this activity as context.
        val toast = BaseToast.getInstance(this, info);
        toast.show();
    }

}
