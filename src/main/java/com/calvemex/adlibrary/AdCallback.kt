/*
 * A base listener whose ad lifecycle hooks all do nothing by default, so callers override only the
 * events they need.
 */
package com.calvemex.adlibrary

open class AdCallback {

    open fun show(source: Int) {}

    open fun show(countDownTime: Int, source: Int) {}

    open fun show(countDownTime: Int, autoClose: Int, countDownCloseTime: Int, source: Int) {}

    open fun load() {}

    open fun loaded() {}

    open fun adTick(remainder: Long) {}

    open fun dismiss() {}

    open fun error() {}

    open fun goToNext() {}

    open fun click() {}

}
