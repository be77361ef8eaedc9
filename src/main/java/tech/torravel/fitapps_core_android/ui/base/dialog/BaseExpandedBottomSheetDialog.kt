/*
 * Makes a view-binding bottom sheet open fully expanded and skip its peek height when dismissed.
 */
package tech.torravel.fitapps_core_android.ui.base.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseBottomSheetDialogFragment

/** A bottom sheet that opens fully expanded and closes without a half-open step. */
abstract class BaseExpandedBottomSheetDialog<VB : ViewBinding> : BaseBottomSheetDialogFragment<VB>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // This is set before the dialog is shown, so the sheet opens at full height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Dragging down from expanded hides the sheet instead of stopping at the collapsed height.
        dialog.behavior.skipCollapsed = true
        return dialog
    }
}
