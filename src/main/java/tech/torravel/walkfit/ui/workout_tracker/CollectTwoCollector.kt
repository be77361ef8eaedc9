/*
 * Moves the section progress bar to the emitted exercise's position, fills that section with the
 * emitted progress value, then refreshes the previous button.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerBinding
import tech.torravel.walkfit.databinding.ViewWorkoutControlsBinding
import tech.torravel.walkfit.ui.widgets.progress.SectionProgressBar
import tech.torravel.walkfit.ui.workout_tracker.views.WorkoutsControlsView

internal class CollectTwoCollector(
    private val fragment: WorkoutTrackerFragment,
) : FlowCollector<Pair<WorkoutExercise, Number>> {
    public override suspend fun emit(value: Pair<WorkoutExercise, Number>) {
        currentCoroutineContext().ensureActive()
        // The exercise position is used directly as the section index.
        val exerciseCounter: Int = value.component1().position
        // Number accepts any numeric type, and toFloat converts it, for example an Int 1 becomes
        // 1.0f.
        val exerciseProgress: Float = value.component2().toFloat()
        val binding: FragmentWorkoutTrackerBinding = fragment.getBinding()
        val controlsView: ViewWorkoutControlsBinding = binding.controlsView.binding
        val realNumberOfProgress: Int = controlsView.sectionProgress.sectionsCount

        // When the bar has no sections yet, the whole emission is dropped, including the previous
        // button update. Progress that arrives before the sections exist is lost, not stored.
        if (realNumberOfProgress > 0) {
            val progressBar: SectionProgressBar = controlsView.sectionProgress
            // The index is set first, so the progress call that follows sees the new section
            // index.
            progressBar.currentSectionIndex = exerciseCounter
            progressBar.setSectionProgress(exerciseProgress)
            WorkoutsControlsView.updatePrevButton(controlsView)
        }
    }
}
