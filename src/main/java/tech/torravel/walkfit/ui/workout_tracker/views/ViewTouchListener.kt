/*
 * Handles touches for two kinds of view, chosen by the type code. Type 0 treats the view as a
 * tooltip that slides away on an upward swipe. Any other type treats it as an
 * interaction-detecting view. When that view is not clickable, it only flags that the user touched
 * it. When it is clickable, its detector receives the events: moves with several pointers track a
 * centroid to detect dragging, every event goes to the scale detector, and the first two pointers
 * are tracked to measure rotation. The gesture flags on the detector are shared by these steps, so
 * the first drag or rotation reports every active gesture type to the map fragment's analytics
 * tracker.
 */
package tech.torravel.walkfit.ui.workout_tracker.views

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.atan2
import tech.torravel.walkfit.core_android.extensions.gone
import tech.torravel.walkfit.ui.workout_tracker.adapter.map.base.BaseWorkoutTrackerMapFragment

internal class ViewTouchListener(
    private val view: View,
    private val type: Int
) : View.OnTouchListener {

    /**
     * The casts use the view from the constructor, not the touched view parameter. A null event
     * throws in the tooltip branch and in the detector branch, but is tolerated when the view is
     * not clickable.
     */
    override fun onTouch(view: View?, event: MotionEvent?) : Boolean {
        return when (type) {
            0 -> {
                // The cast smart-casts the property for the block below, and a view of another
                // type throws ClassCastException.
                this.view as WorkoutTooltipView
                with(this.view) {
                    when (event!!.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // The finger's y at touch-down is the reference point for measuring
                            // the swipe distance.
                            currentOffset = event.y
                            return@with true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // A positive distance means the finger moved up. Example: down at
                            // y=200 and move at y=160 gives 40, which is above 30, so the tooltip
                            // slides to its hidden offset at once and is gone when the slide ends.
                            // A move at y=180 gives 20 and does nothing.
                            val distance = currentOffset - event.y
                            if (distance > 30f) {
                                this.slide(
                                    startTranslation = 0f,
                                    endTranslation = hiddenOffset,
                                    delay = 0L,
                                    onEnd = this::gone
                                )
                            }
                            return@with true
                        }
                    }
                    // Every action, handled or not, is consumed by the tooltip.
                    return@with true
                }
            }

            else -> {
                this.view as DetectUserInteractionView
                // A non-clickable view never feeds the detector; it only raises its interaction
                // state on touch-down.
                if (!this.view.isClickable) {
                    if (event?.action == MotionEvent.ACTION_DOWN) {
                        this.view.interactionState.value = true
                    }
                } else {
                    // With no detector nothing is tracked, and this branch still returns false.
                    this.view.interactionDetector?.apply {
                        // captures multi event and detects dragging, scaling and rotation
                        view!!
                        event!!
                        // actionMasked strips the pointer index, so pointer-down and pointer-up
                        // actions also match their constants here and below.
                        val action = event.actionMasked
                        var diffX = 0f
                        var diffY = 0f

                        // A final lift ends the gesture, so every flag and the stored focus point
                        // and angle are cleared before the next gesture.
                        if (action == MotionEvent.ACTION_UP) {
                            focusPoint = null
                            lastRotationAngle = null
                            isScaling = false
                            isDragging = false
                            isRotating = false
                        }

                        if (action == MotionEvent.ACTION_MOVE) {
                            // Only moves with several pointers are checked for dragging. The
                            // centroid averages all pointers; for example, (100,200) and (300,400)
                            // give (200,300).
                            if (event.pointerCount > 1) {
                                repeat(event.pointerCount) { i ->
                                    diffX += event.getX(i)
                                    diffY += event.getY(i)
                                }
                                val point = PointF(
                                    diffX / event.pointerCount,
                                    diffY / event.pointerCount
                                )

                                // The first such move only stores the centroid, and later moves
                                // compare against that stored point until the gesture resets. A
                                // drag starts once the centroid moves more than a fifteenth of the
                                // view's width or height from it, using integer division. For a
                                // view 1080 pixels wide that is 72 pixels, and the check runs only
                                // while not already dragging.
                                focusPoint?.let { pointF ->
                                    val isMapDragged = !isDragging && ((abs(pointF.x - point.x) >
                                        view.width / 15) || (abs(pointF.y - point.y) >
                                        view.height / 15))

                                    if (isMapDragged) {
                                        isDragging = true
                                        // The listener's owner is cast to the map fragment, and
                                        // any other owner type throws. The event lists every
                                        // gesture already active, in the fixed order scaling,
                                        // rotation, dragging.
                                        val callback = listener
                                        if (callback != null) {
                                            val fragment = callback.owner as BaseWorkoutTrackerMapFragment
                                            val types = ArrayList<String>()
                                            if (isScaling) {
                                                types.add("scaling")
                                            }
                                            if (isRotating) {
                                                types.add("rotation")
                                            }
                                            types.add("dragging")
                                            if (types.isNotEmpty()) {
                                                fragment.analyticsTracker.trackEventWithParams(
                                                    fragment.screenName,
                                                    "type" to types
                                                )
                                            }
                                        }
                                    }
                                } ?: run {
                                    focusPoint = point
                                }
                            } else {
                                // A move with a single pointer ends the multi-finger gesture and
                                // clears the same state as a final lift, so a later second finger
                                // starts a fresh drag check.
                                focusPoint = null
                                lastRotationAngle = null
                                isScaling = false
                                isDragging = false
                                isRotating = false
                            }
                        }

                        // Every event reaches the scale detector, after the drag check and before
                        // the rotation tracking.
                        scaleDetector.onTouchEvent(event)

                        // tracks the two first pointers to measure the rotation angle between them
                        val rotation = rotationDetector
                        when (event.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                // The first finger down becomes the first rotation pointer; the
                                // second one is set by the pointer-down case below.
                                rotation.firstPointerId = event.getPointerId(event.actionIndex)
                            }
                            MotionEvent.ACTION_UP -> {
                                rotation.firstPointerId = -1
                            }
                            MotionEvent.ACTION_MOVE -> {
                                // Rotation is measured only while both ids are set and both
                                // pointers are still in this event, since findPointerIndex returns
                                // -1 for an absent id.
                                if (rotation.firstPointerId != -1 && rotation.secondPointerId != -1) {
                                    val firstIndex = event.findPointerIndex(rotation.firstPointerId)
                                    val secondIndex = event.findPointerIndex(rotation.secondPointerId)
                                    if (firstIndex != -1 && secondIndex != -1) {
                                        val newFirstX = event.getX(firstIndex)
                                        val newFirstY = event.getY(firstIndex)
                                        val newSecondX = event.getX(secondIndex)
                                        val newSecondY = event.getY(secondIndex)
                                        // The angle is the start line's direction minus the
                                        // current line's direction, in degrees. It lies within
                                        // plus or minus 360 and is then folded into -180 to 180.
                                        // Example: a start line pointing right (0 degrees) and a
                                        // current line pointing down the screen (90 degrees) give
                                        // -90, and a raw 270 would also become -90.
                                        var angle = Math.toDegrees(
                                            (atan2(
                                                rotation.secondY - rotation.firstY,
                                                rotation.secondX - rotation.firstX
                                            ) - atan2(newSecondY - newFirstY, newSecondX - newFirstX)).toDouble()
                                        ).toFloat() % 360
                                        if (angle < -180f) {
                                            angle += 360f
                                        } else if (angle > 180f) {
                                            angle -= 360f
                                        }

                                        // A move with no stored angle only seeds it. Rotation
                                        // starts on a later move whose angle differs from the
                                        // previous one and exceeds 10 degrees in either direction.
                                        if (!isRotating) {
                                            val lastAngle = lastRotationAngle
                                            if (lastAngle != null && lastAngle != angle &&
                                                (angle > 10f || angle < -10f)
                                            ) {
                                                isRotating = true
                                                val callback = listener
                                                if (callback != null) {
                                                    // As with dragging, the event lists every active
                                                    // gesture in the order scaling, rotation, dragging.
                                                    val fragment = callback.owner as BaseWorkoutTrackerMapFragment
                                                    val types = ArrayList<String>()
                                                    if (isScaling) {
                                                        types.add("scaling")
                                                    }
                                                    types.add("rotation")
                                                    if (isDragging) {
                                                        types.add("dragging")
                                                    }
                                                    if (types.isNotEmpty()) {
                                                        fragment.analyticsTracker.trackEventWithParams(
                                                            fragment.screenName,
                                                            "type" to types
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        // The angle is stored on every measured move, even after
                                        // rotation has started, so the next comparison uses the
                                        // latest value.
                                        lastRotationAngle = angle
                                    }
                                }
                            }
                            // A cancelled gesture clears both ids, and rotation is not measured
                            // until new pointers go down.
                            MotionEvent.ACTION_CANCEL -> {
                                rotation.firstPointerId = -1
                                rotation.secondPointerId = -1
                            }
                            MotionEvent.ACTION_POINTER_DOWN -> {
                                // Each additional finger replaces the second pointer and resets
                                // the start positions of both, so the angle is measured from this
                                // moment.
                                rotation.secondPointerId = event.getPointerId(event.actionIndex)
                                val firstIndex = event.findPointerIndex(rotation.firstPointerId)
                                val secondIndex = event.findPointerIndex(rotation.secondPointerId)
                                if (firstIndex != -1 && secondIndex != -1) {
                                    rotation.firstX = event.getX(firstIndex)
                                    rotation.firstY = event.getY(firstIndex)
                                    rotation.secondX = event.getX(secondIndex)
                                    rotation.secondY = event.getY(secondIndex)
                                }
                            }
                            // Any non-final lift clears only the second id, so rotation
                            // measurement pauses until another pointer goes down.
                            MotionEvent.ACTION_POINTER_UP -> {
                                rotation.secondPointerId = -1
                            }
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after this listener.
                false
            }
        }
    }
}
