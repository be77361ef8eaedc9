/*
 * A second no-argument action whose invocation has no effect.
 */
package tech.torravel.walkfit.features.workout.preview

internal object WorkoutPreviewNoOpActionSecond : Function0<Unit> {
    override fun invoke() {
    }
}
