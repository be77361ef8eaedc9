/*
 * Lists the one-off effects the free walk tracker can emit through its MVI layer: showing or
 * hiding a bottom sheet, asking for permissions, and opening the complete screen, the free walk
 * tab, or location or app settings.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface FreeWalkTrackerEffect : MviEffect {
    @Immutable
    data class ShowBottomSheet(
        val type: FreeWalkTrackerSheetType = FreeWalkTrackerSheetType.QuitFreeWalk
    ) : FreeWalkTrackerEffect

    @Immutable
    data object RequestPermissions : FreeWalkTrackerEffect

    @Immutable
    data class HideBottomSheet(
        val reason: FreeWalkTrackerSheetHideReason
    ) : FreeWalkTrackerEffect

    @Immutable
    data class OpenFreeWalkCompleteScreen(
        val activityId: String
    ) : FreeWalkTrackerEffect

    @Immutable
    data object OpenFreeWalkTab : FreeWalkTrackerEffect

    @Immutable
    data object OpenLocationSettings : FreeWalkTrackerEffect

    @Immutable
    data object OpenAppSettings : FreeWalkTrackerEffect
}
