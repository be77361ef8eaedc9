package tech.torravel.walkfit.utils.gesture

import android.content.Context
import android.graphics.PointF
import android.view.ScaleGestureDetector
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import tech.torravel.walkfit.ui.workout_tracker.adapter.map.base.BaseWorkoutTrackerMapFragment

/**
 * Gesture state of one map touch sequence: DetectUserInteractionView feeds it the touch events and
 * reports dragging, scaling and rotation once per gesture for the screen set as listener.
 */
class InteractionDetector @Inject constructor(@ApplicationContext context: Context) {

    /** The screen the gestures are reported for. */
    class Listener(val owner: Any)

    private var currentListener: Listener? = null

    val listener: Listener?
        get() = currentListener

    var focusPoint: PointF? = null
    var lastRotationAngle: Float? = null
    var isScaling = false
    var isDragging = false
    var isRotating = false

    /** The first two pointers and their positions when the second one went down. */
    class RotationDetector {
        var firstPointerId = -1
        var secondPointerId = -1
        var firstX = 0f
        var firstY = 0f
        var secondX = 0f
        var secondY = 0f
    }

    val rotationDetector = RotationDetector()

    /** Scaling is reported once per gesture, with the other gestures already active. */
    val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (!isScaling) {
                isScaling = true
                val fragment = currentListener?.owner as? BaseWorkoutTrackerMapFragment
                if (fragment != null) {
                    val types = arrayListOf("scaling")
                    if (isRotating) types.add("rotation")
                    if (isDragging) types.add("dragging")
                    fragment.analyticsTracker.trackEventWithParams(fragment.screenName, "type" to types)
                }
            }
            return true
        }
    })

    fun setListener(listener: Listener) {
        currentListener = listener
    }

    fun removeListener() {
        currentListener = null
    }
}
