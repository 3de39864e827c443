package com.jh.qgp.utils

import android.util.Log

/**
 * Stand-in for the maker's tracking (an analytics service, not rebuilt): writes each event to the
 * log. The two-argument form is the e-commerce module's.
 */
fun smartBuriedPoint(moduleId: String, pageId: String, eventId: String) {
    Log.i("SmartBuriedPoint", "$moduleId/$pageId/$eventId")
}

fun smartBuriedPoint(pageId: String, eventId: String) {
    smartBuriedPoint("module_zhihuidianshang", pageId, eventId)
}
