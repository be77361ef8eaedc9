/*
 * Fills a bottom alert dialog configuration for quitting a workout with a title, a message, a quit
 * button and a cancel button, each button wired to a supplied callback.
 */
package tech.torravel.walkfit.ui.workout

import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_dialog.alert.AlertBottomDialog

private class QuitWorkoutConfigAction(
    private val onPositiveClick: () -> Unit,
    private val onNegativeClick: (() -> Unit)?,
) : Function1<AlertBottomDialog.Configuration, Unit> {
    override fun invoke(config: AlertBottomDialog.Configuration) {
        config.title(R.string.dlg_quit_workout_title)
        config.message(R.string.dlg_quit_workout_message)
        config.positiveButton(R.string.dlg_quit_workout_positive) {
            onPositiveClick.invoke()
        }
        config.negativeButton(R.string.action_cancel) {
            // When the negative callback is null, cancel runs no code of its own.
            onNegativeClick?.invoke()
        }
    }
}
