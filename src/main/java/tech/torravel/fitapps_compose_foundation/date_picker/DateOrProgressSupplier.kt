/*
 * Maps a progress value to 0..1, keeping only the fraction at or above 1, so 2.5 gives 0.5 and a
 * whole number such as 2 gives 1.
 */
package tech.torravel.fitapps_compose_foundation.date_picker

import androidx.compose.runtime.State

class DateOrProgressSupplier(private val progressState: State<Float>) : () -> Float {

    override fun invoke(): Float {
        val progress = if (progressState.value >= 1f) {
            val fractionValue = progressState.value % 1
            // A whole-number value reports full progress, not 0.
            if (fractionValue == 0f) 1f else fractionValue
        } else {
            progressState.value
        }
        return progress.coerceIn(0f, 1f)
    }
}
