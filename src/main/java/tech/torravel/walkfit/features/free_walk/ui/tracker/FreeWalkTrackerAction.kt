/*
 * A callable action that sends the tracker's screen-loaded event when its kind is 0. For any other
 * kind it passes the negated flag to the callback. The callback takes Any, so callers must cast
 * what they receive.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker

import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerEvent

internal class FreeWalkTrackerAction(
    private val callback: (Any) -> Unit,
    private val flag: Boolean,
    private val kind: Int
) : () -> Unit {
    /**
     * Defaults kind to 0, which selects the screen-loaded branch; the tracker screen builds its
     * action this way.
     */
    constructor(callback: (Any) -> Unit, flag: Boolean) : this(callback, flag, 0)

    override operator fun invoke() {
        when (kind) {
            // A true flag (no location permissions) reports NoGpsScreenLoaded; false reports
            // MapScreenLoaded.
            0 -> if (flag) callback(FreeWalkTrackerEvent.NoGpsScreenLoaded) else callback(FreeWalkTrackerEvent.MapScreenLoaded)
            // Every other kind passes the toggled flag to the callback
            else -> callback(!flag)
        }
    }
}
