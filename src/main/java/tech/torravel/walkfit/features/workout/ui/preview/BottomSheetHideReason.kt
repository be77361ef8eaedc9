/*
 * Declares two values, StartAnyway and TryAgain, usable only within this file.
 */
package tech.torravel.walkfit.features.workout.ui.preview

private enum class BottomSheetHideReason {
    StartAnyway,
    TryAgain,
}
