/*
 * Holds a progress value clamped to the shared progress range and requests a redraw on each
 * change.
 */
package tech.torravel.walkfit.ui.workout_tracker.views

import android.content.Context
import android.graphics.Canvas
import android.view.View
import tech.torravel.fitapps_core.utils.Ranges

public class WorkoutSettingsSnapView(context: Context) : View(context) {

    public var progress: Float = 0F
        set(value) {
            field = Ranges.progressRange.clamp(value)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        throw NullPointerException()
    }
}
