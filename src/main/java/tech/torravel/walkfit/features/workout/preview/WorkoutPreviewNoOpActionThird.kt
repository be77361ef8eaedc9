/*
 * A third empty no-argument action, separate from the other two.
 */
package tech.torravel.walkfit.features.workout.preview

internal object WorkoutPreviewNoOpActionThird : Function0<Unit> {
    override fun invoke() {
    }
}
