/*
 * Wraps a bottom sheet state as a no-argument function, so hiding the sheet can be passed as a
 * plain callback.
 */
package tech.torravel.walkfit.features.achievements.ui.details

import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState

class HideBottomSheetAction(private val bottomSheetState: MultiTypeModalBottomSheetState) :
        () -> Unit {
    override fun invoke() {
        bottomSheetState.hide()
    }
}
