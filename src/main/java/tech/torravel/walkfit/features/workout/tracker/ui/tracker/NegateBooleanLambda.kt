/*
 * Inverts the given Boolean, so true gives false and false gives true.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

internal class NegateBooleanLambda : Function1<Boolean, Boolean> {
    override fun invoke(targetState: Boolean): Boolean = !targetState
}
