/*
 * Shows the quit-workout alert bottom dialog over the fragment, with its positive button finishing
 * the controller's walk.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import tech.torravel.fitapps_dialog.alert.AlertBottomDialog
import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController

class ConfirmQuitAction(
    private val fragment: FreeWalkTrackerFragment,
    private val controller: FreeWalkController
) : Function0<Unit> {

    override fun invoke() {
        val action = FinishAction(controller)
        // Passing null as the negative action makes the Cancel button run nothing.
        AlertBottomDialog.show(fragment, QuitWorkoutConfiguration(action, null))
    }
}
