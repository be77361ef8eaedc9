/*
 * Packs the arguments for one of two composable calls into one object whose invoke makes that call
 * later. The constructor used sets mode, and invoke reads mode to cast content back to its real
 * type.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.workout.models.ExerciseData
import tech.torravel.walkfit.features.workout.ui.tracker.components.WorkoutProgress

/**
 * Restart lambda shared by NextExerciseItem (mode 0) and WorkoutProgress (mode 1).
 */
internal class ComponentContentLambda {
    /**
     * Set to 0 by the exercise constructor and to 1 by the weights constructor; invoke sends any
     * value other than 0 to WorkoutProgress.
     */
    private val mode: Int
    /**
     * Typed Any so that either payload fits one field; its real type follows mode.
     */
    private val content: Any
    private val progress: Float
    /**
     * Section index in mode 1.
     */
    private val changedOrSection: Int
    private val onClick: () -> Unit
    private val modifier: Modifier

    constructor(
        weights: PersistentList<Float>,
        progress: Float,
        section: Int,
        onProgressClick: () -> Unit,
        modifier: Modifier,
    ) {
        mode = 1
        content = weights
        this.progress = progress
        changedOrSection = section
        onClick = onProgressClick
        this.modifier = modifier
    }

    constructor(
        exerciseData: ExerciseData,
        modifier: Modifier,
        onClick: () -> Unit,
        progress: Float,
    ) {
        mode = 0
        content = exerciseData
        this.modifier = modifier
        this.onClick = onClick
        this.progress = progress
        // Not used in mode 0, so it is fixed at zero.
        changedOrSection = 0
    }

    /**
     * The list cast cannot be checked at runtime, but only the mode 1 constructor stores a list in
     * content.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                NextExerciseItem(
                    content as ExerciseData,
                    modifier,
                    onClick,
                    progress,
                )
            }
            else -> {
                WorkoutProgress(
                    content as PersistentList<Float>,
                    progress,
                    changedOrSection,
                    onClick,
                    modifier,
                )
            }
        }
    }
}
