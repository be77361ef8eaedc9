/*
 * Combines two flags and returns true only when both are true.
 */
package tech.torravel.walkfit.features.workout.ui.preview

internal object WorkoutPreviewFlagsCombiner {

    suspend operator fun invoke(firstFlag: Boolean, secondFlag: Boolean): Boolean = secondFlag && firstFlag
}
