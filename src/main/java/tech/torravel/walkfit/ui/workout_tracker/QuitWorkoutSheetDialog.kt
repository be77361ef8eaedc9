/*
 * Bottom sheet that asks whether to stop the workout and reports the answer as a fragment result.
 * Stop sends true and continue sends false, and each then dismisses the sheet. Cancelling the
 * sheet also sends false. The result is set on the parent fragment's childFragmentManager under
 * QUIT_WORKOUT_RESULT, with the boolean under QUIT, so the parent must register its listener
 * there.
 */
package tech.torravel.walkfit.ui.workout_tracker

import android.content.DialogInterface
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import tech.torravel.fitapps_compose_material2.base.ComposeBottomSheetDialogFragment
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.features.workout.ui.tracker.components.QuitWorkoutSheet

class QuitWorkoutSheetDialog : ComposeBottomSheetDialogFragment() {
    @Composable
    override fun ScreenContent() {
        WhiteThemeSurface(
            shape = {
                MaterialTheme.shapes.medium.copy(
                    bottomStart = ZeroCornerSize,
                    bottomEnd = ZeroCornerSize
                )
            }
        ) {
            QuitWorkoutSheet(
                stopCallback = remember(this) { { sendQuitResult(true); dismiss() } },
                continueCallback = remember(this) { { sendQuitResult(false); dismiss() } }
            )
        }
    }

    /**
     * Cancelling already dismisses the dialog, so only the false result has to be sent here.
     */
    override fun onCancel(dialog: DialogInterface) {
        sendQuitResult(false)
    }

    /**
     * requireParentFragment throws if the sheet is not hosted by a parent fragment.
     */
    fun sendQuitResult(quit: Boolean) {
        requireParentFragment().childFragmentManager.setFragmentResult(QUIT_WORKOUT_RESULT, bundleOf(QUIT to quit))
    }

    companion object {
        const val QUIT_WORKOUT_RESULT = "quit_workout_result"
        const val QUIT = "quit"
    }
}
