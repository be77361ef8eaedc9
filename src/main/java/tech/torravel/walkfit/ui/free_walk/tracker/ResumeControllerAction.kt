/*
 * Wraps a FreeWalkController as a no-argument function, so invoking it resumes the controller.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import tech.torravel.walkfit.ui.pedometer.controllers.free_walk.FreeWalkController

class ResumeControllerAction(private val controller: FreeWalkController) : () -> Unit {
    override fun invoke() {
        controller.resume()
    }
}
