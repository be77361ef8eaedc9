/*
 * Reacts to a dialog being shown, with the behaviour chosen by the index given at construction.
 * Index 0 expects a BottomSheetDialog and opens its sheet at full height. Any other index casts
 * owner to ChromeCastHelper and marks its dialog as visible.
 */
package tech.torravel.fitapps_debugmenu

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper

class DialogShowListener(
    private val index: Int,
    private val owner: Any,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (index) {
            // Stretches the bottom sheet to full height and expands it
            0 -> {
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                // If the sheet view is not found, the dialog is left as it is.
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    val layoutParams = bottomSheet.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Reassigning layoutParams makes the view apply the new MATCH_PARENT height.
                    bottomSheet.layoutParams = layoutParams
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            else -> (owner as ChromeCastHelper).mutableDialogVisible.value = true
        }
    }
}
