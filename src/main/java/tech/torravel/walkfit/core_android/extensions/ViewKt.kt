/*
 * Extensions on View for coroutine waiting, fades and fullscreen. Each fade pairs a
 * ViewPropertyAnimator with a listener whose VisibilityAction shows the view at the start or hides
 * it at the end.
 */
package tech.torravel.walkfit.core_android.extensions

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import tech.torravel.fitapps_core_android.extention.requireActivity
import kotlin.coroutines.resume

suspend fun View.awaitAttachToWindow(): Unit = suspendCancellableCoroutine { continuation ->
    if (!post(Runnable {
            continuation.resume(Unit)
        })) {
        continuation.cancel(null)
    }
}

fun View.fadeIn(duration: Long): ViewPropertyAnimator = animate().alpha(1f).setDuration(duration)
    .setListener(DoOnStartListener(VisibilityAction(this, 0))).apply { start() }

/**
 * Mode 1 makes VisibilityAction call hide, so the view becomes GONE once alpha reaches zero.
 */
fun View.fadeOut(duration: Long): ViewPropertyAnimator = animate().alpha(0f).setDuration(duration)
    .setListener(DoOnEndListener(VisibilityAction(this, 1))).apply { start() }

fun View.hide() {
    visibility = View.GONE
}

fun View.setFullscreen(isFullscreen: Boolean) {
    val activity = context.requireActivity()
    val windowInsets = WindowInsetsControllerCompat(activity.window, this)

    // Fullscreen hides the system bars, lets a swipe show them briefly and locks to sensor
    // landscape; leaving it restores the bars and portrait.
    if (isFullscreen) {
        windowInsets.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsets.hide(WindowInsetsCompat.Type.systemBars())
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    } else {
        windowInsets.show(WindowInsetsCompat.Type.systemBars())
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
