package tech.torravel.fitapps_core.extention

import android.content.res.Resources

/** Pixels in this many density-independent pixels on this device's screen. */
fun Number.dpToPx(): Float = toFloat() * Resources.getSystem().displayMetrics.density

@JvmName("dpToPxOf")
fun dpToPx(dp: Number): Float = dp.dpToPx()

fun Number.toPx(): Float = dpToPx()

val Float.dp: Float
    get() = dpToPx()

fun dp(value: Float): Float = value.dpToPx()
