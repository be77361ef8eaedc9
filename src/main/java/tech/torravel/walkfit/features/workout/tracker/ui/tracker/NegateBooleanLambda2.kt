/*
 * Inverts a Boolean. The map page in PagerContentLambda uses it as its visibility predicate.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

internal class NegateBooleanLambda2 : Function1<Boolean, Boolean> {
    override fun invoke(targetState: Boolean): Boolean = !targetState
}
