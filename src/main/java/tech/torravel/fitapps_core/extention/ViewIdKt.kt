package tech.torravel.fitapps_core.extention

import android.view.View

/** A view id that no other generated id takes. */
fun View.newViewId(): Int = View.generateViewId()

/** A view id made from this value: equal values give the same id; never negative (so never NO_ID). */
fun Any?.toViewId(): Int = hashCode() and Int.MAX_VALUE

/** An int id made from this value, as [toViewId]. */
fun Any?.toIntId(): Int = toViewId()

/** Sets the given paddings, keeping the others. */
fun View.setPadding(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    setPadding(left ?: paddingLeft, top ?: paddingTop, right ?: paddingRight, bottom ?: paddingBottom)
}
