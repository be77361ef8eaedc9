/*
 * Wraps a bottom sheet state as a no-argument function that hides the sheet each time it is
 * invoked.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState

class BottomSheetStateAction(
    private val sheetState: MultiTypeModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        sheetState.hide()
    }
}
