/*
 * Shows suggestion rows in a layout chosen by the caller, passing each item, the changeable key
 * and a fixed color to KeyWordUtil.matcherSearchTitle and showing its result.
 */
package com.jh.smartecommsearchcomponent.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.qgp.utils.KeyWordUtil
import com.jh.smartecommsearchcomponent.R

class SmartECommSuggestionKeyWordAdapter(data: List<String>, layId: Int, var key: String = "") : BaseQuickAdapter<String, BaseViewHolder>(layId, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.tv_key_word, KeyWordUtil.matcherSearchTitle(Color.parseColor("#99A0B6"), item, key))
    }
}
