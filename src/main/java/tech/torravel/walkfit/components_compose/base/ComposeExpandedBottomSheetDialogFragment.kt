/*
 * Gives subclasses a bottom sheet dialog that opens fully expanded and, when dragged down, goes
 * straight to hidden.
 */
package tech.torravel.walkfit.components_compose.base

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import tech.torravel.fitapps_compose_material2.base.ComposeBottomSheetDialogFragment

/**
 * A compose bottom sheet that opens fully expanded and closes without stopping half way.
 */
abstract class ComposeExpandedBottomSheetDialogFragment : ComposeBottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the parent to return a BottomSheetDialog; any other type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The state is set on the behaviour before the dialog is returned, so the sheet opens
        // expanded instead of at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, a downward drag from expanded hides the sheet instead of stopping at
        // the peek height.
        dialog.behavior.skipCollapsed = true
        return dialog
    }
}
