/*
 * Gives a composable press-and-release callbacks: each gesture waits for its first down, then
 * reads events until every pointer is up.
 */
package tech.torravel.walkfit.shared.utils.extention

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange

/**
 * Calls [onTouch] when a gesture starts and [onRelease] once no pointer is pressed,
 * consuming pointer movement in between.
 */
inline fun Modifier.detectTouch(
    crossinline onTouch: () -> Unit,
    crossinline onRelease: () -> Unit,
): Modifier = pointerInput(Unit) {
    awaitEachGesture {
        awaitFirstDown()
        onTouch()
        do {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Only pointers that moved are consumed, so a still press leaves its changes
            // unconsumed for other handlers.
            event.changes.forEach { change ->
                if (change.positionChange() != Offset.Zero) {
                    change.consume()
                }
            }
        } while (event.changes.any { it.pressed })
        onRelease()
    }
}
