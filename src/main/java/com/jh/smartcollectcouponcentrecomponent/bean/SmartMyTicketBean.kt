/*
 * Describes one coupon row for a multi-type list adapter from the imported library, which picks
 * the row's layout from getItemType using useState and isPlatform. isShowDescription is the only
 * var, so it is the one field that can change after the row is built.
 */
package com.jh.smartcollectcouponcentrecomponent.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *  @des: 优惠券列表子项的数据结构
 */
data class SmartMyTicketBean(
    val beginTime: String,
    val cash: String,
    val couponId: String,
    val couponType: String,
    val description: String,
    val endTime: String,
    val id: String,
    val isPlatform: Boolean,
    val limitCondition: String,
    val limitType: String,
    val name: String,
    val shopIcon: String,
    val shopId: String,
    val shopName: String,
    val useState: String,
    val useType: String,
    val useTypes: List<String>,
    //自定义字段：是否显示优惠券详情信息
    var isShowDescription: Boolean,
    val tag: String,
    val link: String,
    val products: List<SmartMyTicketProductsBeanX>
) :
    MultiItemEntity {
    // 1: unused platform coupon, 2: unused shop coupon, 3: any other state
    override fun getItemType(): Int {
        // Only the exact string "0" counts as unused; any other value, such as "1", returns type
        // 3.
        if ("0" == useState)
            return if (this.isPlatform) 1 else 2
        else
            return 3
    }
}
