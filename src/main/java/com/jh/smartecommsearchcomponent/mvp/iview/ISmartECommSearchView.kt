/*
 * Callbacks that hand the search screen its hot, suggested and recent keywords as plain strings.
 */
package com.jh.smartecommsearchcomponent.mvp.iview

import com.jh.basic.IView

interface ISmartECommSearchView : IView {
    fun handleHotKeyWord(hotStr: MutableList<String>)
    fun handleSuggestionKeyWord(key: String, suggestionStr: MutableList<String>)
    fun handleLatelyKeyWord(latelyStr: MutableList<String>)
}
