/*
 * Keeps one composable lambda that draws a settings button with placeholder content, for reuse
 * wherever such a sample row is needed.
 */
package tech.torravel.walkfit.ui.settings

import androidx.compose.runtime.Composable
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Being an object, its lambda value is built once and then shared by every caller.
 */
internal object ComposableSingletons {
    // Sample item: modifier and the first flag keep their defaults, the indicator is shown
    val settingsButtonItemLambda: @Composable () -> Unit =
        {
            SettingsButtonItem(
                "Sample title",
                R.drawable.ic_terms_of_use_32,
                showIndicator = true,
                onClick = {}
            )
        }
}
