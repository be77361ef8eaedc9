package tech.torravel.walkfit.core_compose.utils

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.util.Consumer
import tech.torravel.fitapps_core_android.extention.findActivity

/**
 * Passes every new intent delivered to the hosting activity to [onNewIntent]
 * while this composable is in the composition.
 */
@Composable
fun NewIntentHandler(
    onNewIntent: (Intent) -> Unit
) {
    // A fragment's compose view has the fragment's context wrapper, not the activity itself.
    val context = LocalContext.current.findActivity()
    // Keyed on Unit, so the listener keeps the onNewIntent from the first composition. The context's
    // activity must be a ComponentActivity, or the cast throws.
    DisposableEffect(Unit) {
        val listener = Consumer<Intent> { intent -> onNewIntent(intent) }
        (context as ComponentActivity).addOnNewIntentListener(listener)
        // Removes this same listener when the effect leaves the composition.
        NewIntentDisposable(context, listener)
    }
}
