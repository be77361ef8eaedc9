/*
 * Dialog that shows the reached-level congratulations screen as its Compose content and opens the
 * bottom sheet fully expanded.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CongratsReachedLevelDialog : Hilt_CongratsReachedLevelDialog() {

    /**
     * If the dialog is not a BottomSheetDialog, nothing is changed; otherwise the sheet is forced
     * to its expanded state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun Content() {
        CongratsReachedLevelScreen()
    }

}
