package tech.torravel.walkfit.chromecast.ui

import android.content.Context
import androidx.mediarouter.app.MediaRouteChooserDialog
import java.lang.ref.WeakReference
import tech.torravel.fitapps_core_android.extention.activity

class SafeMediaRouteChooserDialog(context: Context) : MediaRouteChooserDialog(context) {
    /**
     * Held weakly so the dialog does not keep its activity alive.
     */
    private val activityRef = WeakReference(context.activity)

    // Dismisses only while the host activity is alive and ignores failures on dismissal
    override fun dismiss() {
        val activity = activityRef.get()
        // Skips dismissal when the activity was collected, is finishing or is destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            runCatching { super.dismiss() }
        }
    }
}
