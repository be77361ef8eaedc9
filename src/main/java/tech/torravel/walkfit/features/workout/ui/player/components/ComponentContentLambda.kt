package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.workout.models.ExerciseData
import tech.torravel.walkfit.features.workout.ui.tracker.components.WorkoutProgress

/**
 * Restart lambda shared by NextExerciseItem (mode 0) and WorkoutProgress (mode 1).
 */
internal class ComponentContentLambda : Function2<Composer?, Int, Unit> {
    /**
     * Any mode other than 0 takes the WorkoutProgress branch in invoke.
     */
    private val mode: Int
    /**
     * Holds ExerciseData in mode 0 and PersistentList<Float> in mode 1; the unchecked casts in
     * invoke rely on this pairing.
     */
    private val content: Any
    private val progress: Float
    /**
     * Section index in mode 1 and changed flags in mode 0; defaultOrChanged holds the opposite
     * pair.
     */
    private val changedOrSection: Int
    private val onClick: () -> Unit
    private val modifier: Modifier
    private val defaultOrChanged: Int

    constructor(
        weights: PersistentList<Float>,
        progress: Float,
        section: Int,
        onProgressClick: () -> Unit,
        modifier: Modifier,
        changed: Int
    ) {
        mode = 1
        content = weights
        this.progress = progress
        changedOrSection = section
        onClick = onProgressClick
        this.modifier = modifier
        defaultOrChanged = changed
    }

    constructor(
        exerciseData: ExerciseData,
        modifier: Modifier,
        onClick: () -> Unit,
        progress: Float,
        changed: Int,
        defaults: Int
    ) {
        mode = 0
        content = exerciseData
        this.modifier = modifier
        this.onClick = onClick
        this.progress = progress
        changedOrSection = changed
        defaultOrChanged = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, n: Int) {
        when (mode) {
            0 -> {
                // Bit 0 forces NextExerciseItem to re-run instead of skipping.
                val updatedChangedFlags = updateChangedFlags(changedOrSection or 1)
                NextExerciseItem(
                    content as ExerciseData,
                    modifier,
                    onClick,
                    progress,
                    composer,
                    updatedChangedFlags,
                    defaultOrChanged
                )
            }
            else -> {
                // In mode 1 the changed flags are in defaultOrChanged, because changedOrSection is
                // passed as the section.
                val updatedChangedFlags = updateChangedFlags(defaultOrChanged or 1)
                WorkoutProgress(
                    content as PersistentList<Float>,
                    progress,
                    changedOrSection,
                    onClick,
                    modifier,
                    composer,
                    updatedChangedFlags
                )
            }
        }
    }
}
