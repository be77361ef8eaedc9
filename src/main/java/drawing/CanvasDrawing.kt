package drawing

import android.graphics.Canvas

/**
 * Runs draw on this canvas and restores the canvas state it changed.
 */
fun Canvas.saveAndDraw(draw: (Canvas) -> Unit) {
    val count = save()
    try {
        draw(this)
    } finally {
        restoreToCount(count)
    }
}
