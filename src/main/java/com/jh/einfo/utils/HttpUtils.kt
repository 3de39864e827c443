/*
 * Each call rereads the base address, so a changed configuration takes effect. The paths start
 * with "api/", so the base must end in a slash.
 */
package com.jh.einfo.utils

import com.jh.common.app.application.AddressConfig

/** Endpoint URLs of the settle audit, on the base address "ShopGoodsAddress". */
object HttpUtils {
    private fun base(): String = AddressConfig.getInstance().getAddress("ShopGoodsAddress")

    fun getBusinessEnterAuditList(): String = base() + "api/BusinessEnter/GetAuditList"

    fun autoAudit(): String = base() + "api/BusinessEnter/AutoAudit"
}
