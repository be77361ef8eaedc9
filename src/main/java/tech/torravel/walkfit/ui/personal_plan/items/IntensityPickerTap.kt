/*
 * Handles taps on the intensity track. The tap x is clamped between the easy and hard stops and
 * snapped to one of three stops, which is written to the shared state. The matching IntensityLevel
 * is reported.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import tech.torravel.walkfit.models.user.enums.IntensityLevel

private suspend fun PointerInputScope.detectIntensityTap(
    valueState: MutableState<Float?>,
    onIntensityChange: (IntensityLevel) -> Unit,
    onTap: (() -> Unit)?,
) {
    val width = size.width.toFloat()
    val easyStop = width * IntensityPickerStopFractions.Easy
    val balancedStop = width * IntensityPickerStopFractions.Balanced
    val hardStop = width * IntensityPickerStopFractions.Hard

    // onTap fires first, before clamping and the level callback.
    detectTapGestures(
        onTap = { offset ->
            onTap?.invoke()
            val x = offset.x.coerceIn(easyStop..hardStop)
            // Snap the tapped position to the nearest stop
            valueState.value = when {
                // With a width of 400, the stops are 22, 200 and 378 and the thresholds are 100
                // and 300, so a tap at exactly 100 or at 120 snaps to BALANCED at 200.
                x < balancedStop * 0.5f -> {
                    onIntensityChange(IntensityLevel.EASY)
                    easyStop
                }

                x > balancedStop * 1.5f -> {
                    onIntensityChange(IntensityLevel.HARD)
                    hardStop
                }

                else -> {
                    onIntensityChange(IntensityLevel.BALANCED)
                    balancedStop
                }
            }
        },
    )
}
