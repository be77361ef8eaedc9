package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart callback that re-invokes [workoutProgramCard] with the captured arguments.
 */
class WorkoutProgramCardCall(
    val programName: String,
    val imageRes: Int,
    val level: Int,
    val description: String?,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val isSelected: Boolean,
    val changedFlags: Int,
    val changedFlags2: Int,
) : (Composer, Int) -> Unit {

    /**
     * Only the first flag word gets bit 0 ORed in and is passed through updateChangedFlags;
     * changedFlags2 is forwarded unchanged, and the changed parameter is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        workoutProgramCard(
            programName,
            imageRes,
            level,
            description,
            onClick,
            modifier,
            isSelected,
            composer,
            updateChangedFlags(changedFlags or 1),
            changedFlags2
        )
    }
}
