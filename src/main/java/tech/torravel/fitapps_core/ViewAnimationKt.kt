package tech.torravel.fitapps_core

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition

/** Animates the visibility changes made next to this view's children (or to its siblings). */
fun View.animateVisibility() = beginDelayedTransition()

/** Shows this view and fades it in from transparent, over the short system animation time. */
fun View.fadeIn() {
    visibility = View.VISIBLE
    alpha = 0f
    animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
}

/** The colour of the resource, for this view's context. */
@ColorInt
fun View.getColorCompat(@ColorRes colorRes: Int): Int = context.getColorCompat(colorRes)
