/*
 * Supplies a new WorkoutViewAnimator on every call, never a shared one.
 */
package tech.torravel.walkfit.ui.workout

internal object WorkoutViewAnimatorFactory : () -> WorkoutViewAnimator {
    override fun invoke(): WorkoutViewAnimator = WorkoutViewAnimator()
}
