/*
 * Handles each drag step on a circular slider by turning the current and previous pointer
 * positions into offsets from the area's center and comparing their quadrants. A step from
 * quadrant 4 straight into quadrant 1 pins progress to 1, and a step from quadrant 1 into quadrant
 * 4 pins it to 0. Any other step moves progress to the pointer through moveTo. A pin sets the
 * shared dragStarted latch, which the press handler in BasicCircleSliderTapLambda clears.
 */
package tech.torravel.fitapps_compose_foundation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class BasicCircleSliderDragLambda(
    val enabled: MutableState<Boolean>,
    val scope: PointerInputScope,
    val dragStarted: Ref.BooleanRef,
    val dragDirection: Ref.BooleanRef,
    val onProgressChange: MutableState<(Float) -> Unit>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        if (!enabled.value) return

        val position = change.position.toCenterOffset(scope.size)
        val prevPosition = change.previousPosition.toCenterOffset(scope.size)

        // While latched, nothing is reported. After a pin to 0 the latch clears only when both
        // positions lie in quadrant 1; after a pin to 1, only when both lie in quadrant 4. For
        // example, 1→1 clears it and 4→1 keeps it.
        if (dragStarted.element) {
            dragStarted.element = if (dragDirection.element) {
                prevPosition.quadrant() != 1 || prevPosition.quadrant() != position.quadrant()
            } else {
                prevPosition.quadrant() != 4 || prevPosition.quadrant() != position.quadrant()
            }
        } else {
            when {
                prevPosition.quadrant() == 4 && position.quadrant() == 1 -> {
                    onProgressChange.value(1f)
                    dragStarted.element = true
                    dragDirection.element = false
                }

                prevPosition.quadrant() == 1 && position.quadrant() == 4 -> {
                    onProgressChange.value(0f)
                    dragStarted.element = true
                    dragDirection.element = true
                }

                else -> scope.moveTo(onProgressChange, change.position)
            }
        }
    }
}
