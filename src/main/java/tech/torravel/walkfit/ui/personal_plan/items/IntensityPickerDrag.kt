/*
 * Reads drag gestures on the intensity track. Each move writes the pointer x into the shared
 * state, clamped between the easy and hard stops. On release, the value snaps to a stop and its
 * IntensityLevel is reported.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import tech.torravel.walkfit.models.user.enums.IntensityLevel

private suspend fun PointerInputScope.detectIntensityDrag(
    valueState: MutableState<Float?>,
    onIntensityChange: (IntensityLevel) -> Unit,
    onDragStart: (() -> Unit)?,
) {
    // The stops are computed once, when detection starts; a width of 400 gives 22, 200 and 378.
    val width = size.width.toFloat()
    val easyStop = width * IntensityPickerStopFractions.Easy
    val balancedStop = width * IntensityPickerStopFractions.Balanced
    val hardStop = width * IntensityPickerStopFractions.Hard

    detectDragGestures(
        onDragStart = { onDragStart?.invoke() },
        onDrag = { change, _ ->
            valueState.value = change.position.x.coerceIn(easyStop..hardStop)
        },
        onDragEnd = {
            // Snap the released thumb to the nearest stop
            valueState.value?.let { value ->
                valueState.value = if (value < balancedStop * 0.5f) {
                    // The snap thresholds sit at 0.25 and 0.75 of the width (100 and 300 for a
                    // width of 400), and the callback runs before the state is reassigned.
                    onIntensityChange(IntensityLevel.EASY)
                    easyStop
                } else if (value > balancedStop * 1.5f) {
                    onIntensityChange(IntensityLevel.HARD)
                    hardStop
                } else {
                    onIntensityChange(IntensityLevel.BALANCED)
                    balancedStop
                }
            }
        },
    )
}
