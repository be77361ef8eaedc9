/*
 * Unregisters a new-intent listener from the activity on dispose. Pass the same listener instance
 * that was added, or it stays registered.
 */
package tech.torravel.walkfit.core_compose.utils

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.util.Consumer

class NewIntentDisposable(
    private val activity: ComponentActivity,
    private val listener: Consumer<Intent>
) : DisposableEffectResult {
    override fun dispose() = activity.removeOnNewIntentListener(listener)
}
