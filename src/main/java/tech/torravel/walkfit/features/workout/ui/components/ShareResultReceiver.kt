/*
 * Forwards a share-result broadcast to the callback held in State, passing the package name of the
 * chosen share target.
 */
package tech.torravel.walkfit.features.workout.ui.components

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.core.os.BundleCompat

class ShareResultReceiver(
    private val state: State<((String) -> Unit)?>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        val componentName = if (extras != null) {
            BundleCompat.getParcelable(
                extras,
                Intent.EXTRA_CHOSEN_COMPONENT,
                ComponentName::class.java
            )
        } else {
            null
        }
        // Passes an empty string when there are no extras or no chosen component, and does nothing
        // when the callback is null.
        state.value?.invoke(componentName?.packageName ?: "")
    }
}
