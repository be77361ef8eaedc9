package tech.torravel.walkfit.core_android.extensions

import android.content.pm.ActivityInfo
import android.view.View
import androidx.core.view.doOnLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.torravel.fitapps_core_android.extention.findActivity
import kotlin.coroutines.resume

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Fades the view in from transparent, showing it as the fade starts. */
fun View.showAnimated(duration: Long) {
    if (visibility != View.VISIBLE) alpha = 0f
    fadeIn(duration)
}

/** Fades the view out, then sets it gone. */
fun View.hideAnimated(duration: Long) {
    fadeOut(duration)
}

/** Suspends until the view has been laid out. */
suspend fun View.awaitOnLayout(): Unit = suspendCancellableCoroutine { continuation ->
    if (isLaidOut && !isLayoutRequested) {
        continuation.resume(Unit)
    } else {
        doOnLayout { if (continuation.isActive) continuation.resume(Unit) }
    }
}

/** Turns the view's activity to landscape, or back to portrait. */
fun View.setLandscapeMode(isLandscapeMode: Boolean) {
    context.findActivity().requestedOrientation = if (isLandscapeMode) {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
