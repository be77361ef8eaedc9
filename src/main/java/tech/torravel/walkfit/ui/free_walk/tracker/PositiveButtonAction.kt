/*
 * Adapts a no-argument action into a dialog button callback that ignores the dialog passed to it.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PositiveButtonAction(private val action: () -> Unit) : (BottomSheetDialogFragment) -> Unit {

    override fun invoke(dialog: BottomSheetDialogFragment) {
        action()
    }
}
