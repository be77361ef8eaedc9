/*
 * Closes the workout info sheet by hiding the shared sheet with null instead of a follow-up block.
 */
package tech.torravel.walkfit.features.workout.preview

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState

internal class WorkoutInfoDismiss(
    private val sheetState: MultiTypeModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        sheetState.hide(null)
    }
}
