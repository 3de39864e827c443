/*
 * BaseQuickAdapter that binds each SmartECommProCommentBean into item_smart_ecomm_product_comment,
 * using empty text wherever a field is null.
 */
package com.jh.smartecommproductdetailscomponent.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jh.qgp.view.StarBar
import com.jh.smartecommproductdetailscomponent.R
import com.jh.smartecommproductdetailscomponent.bean.SmartECommProCommentBean

/** One comment row: user, stars, time, text, picture count and the follow-up. */
class SmartECommCommentScoreAdapter2(context: Context, private val width: Int, data: MutableList<SmartECommProCommentBean>) :
        BaseQuickAdapter<SmartECommProCommentBean, BaseViewHolder>(R.layout.item_smart_ecomm_product_comment, data) {
    init {
        // Sets the base adapter's inherited mContext field from the constructor's context.
        mContext = context
    }

    override fun convert(helper: BaseViewHolder, item: SmartECommProCommentBean) {
        helper.setText(R.id.tv_comment_user, item.userName ?: "")
        // The int score becomes a float for the StarBar; for example, 4 is passed as 4.0f.
        helper.getView<StarBar>(R.id.rb_comment_star).star = item.score.toFloat()
        helper.setText(R.id.tv_comment_time, item.createTime ?: "")
        helper.setText(R.id.tv_comment_content, item.content ?: "")
        val pictures = item.pictures.orEmpty()
        // In this library setGone(id, true) means visible, so the label shows only when there is
        // at least one picture; a null list counts as empty.
        helper.setGone(R.id.tv_comment_pictures, pictures.isNotEmpty())
        // The text is set even while hidden; two pictures put the count 2 in the label.
        helper.setText(R.id.tv_comment_pictures, "[图片${pictures.size}张]")
        // The follow-up line shows only for non-null, non-empty appended content.
        helper.setGone(R.id.tv_comment_append, !item.appendContent.isNullOrEmpty())
        helper.setText(R.id.tv_comment_append, "追评：${item.appendContent ?: ""}")
    }
}
