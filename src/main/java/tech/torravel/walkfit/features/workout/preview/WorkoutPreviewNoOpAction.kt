/*
 * Empty no-argument action for places that need a callback but should do nothing.
 */
package tech.torravel.walkfit.features.workout.preview

internal object WorkoutPreviewNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
