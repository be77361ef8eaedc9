/*
 * Names the two ways a tracker sheet gets hidden: cancel or confirm stop.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.model

enum class FreeWalkTrackerSheetHideReason {
    CancelStopFreeWalkClick,
    ConfirmStopFreeWalkClick,
}
