/*
 * Sealed set of tracker sheet kinds, with QuitFreeWalk as its only member.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.model

import androidx.compose.runtime.Immutable

@Immutable
sealed interface FreeWalkTrackerSheetType {
    @Immutable
    data object QuitFreeWalk : FreeWalkTrackerSheetType
}
