/*
 * Adapts an optional no-argument action into a dialog button callback; with a null action a click
 * does nothing, and the dialog argument is ignored.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NegativeButtonAction(private val action: Function0<Unit>?) : (BottomSheetDialogFragment) -> Unit {

    override fun invoke(dialog: BottomSheetDialogFragment) {
        val function0 = this.action
        if (function0 != null) {
            function0.invoke()
        }
    }
}
