package tech.torravel.walkfit.ui.personal_plan.daily_goal_info

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DailyGoalsInfoBottomSheet : ContentSheetDialogFragment() {

    /**
     * Opens fully expanded. The safe cast leaves any dialog that is not a BottomSheetDialog
     * unchanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)
            ?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun Content() {
        val state = rememberTargetState()

        // Closing sets the remembered target state to false.
        DailyGoalsInfoScreen(
            close = { state.value = false },
        )
    }
}
