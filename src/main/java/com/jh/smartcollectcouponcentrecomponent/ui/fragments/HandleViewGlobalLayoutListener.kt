/*
 * Provides a shared global layout listener whose callback does nothing.
 */
package com.jh.smartcollectcouponcentrecomponent.ui.fragments

import android.view.ViewTreeObserver

// No-op listener
internal object HandleViewGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {

    }
}
