/*
 * Wraps the controller's finish call as a Function0, usable wherever a () -> Unit is expected.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController

class FinishAction(private val controller: FreeWalkController) : Function0<Unit> {
    override fun invoke() {
        this.controller.finish()
    }
}
