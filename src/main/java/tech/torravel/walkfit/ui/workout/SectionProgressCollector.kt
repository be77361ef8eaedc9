/*
 * Moves the sectioned progress bar to the exercise's position, fills that section with the paired
 * value, and refreshes the related progress views. Section updates depend on the max-progress
 * update having already run: updates that arrive earlier are ignored, not queued.
 */
package tech.torravel.walkfit.ui.workout

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.ui.workout.views.WorkoutsControlsView

class SectionProgressCollector(
    private val fragment: WorkoutTrackerFragment,
) : FlowCollector<Pair<WorkoutExercise, Number>> {

    override suspend fun emit(value: Pair<WorkoutExercise, Number>) {
        currentCoroutineContext().ensureActive()
        with(WorkoutTrackerFragment.getBinding(fragment)) {
            val step = value.first.position
            // Any Number is accepted and read as a Float, so an Int 1 becomes 1.0.
            val progress = value.second.toFloat()
            val controlsBinding = workoutControls.viewBinding
            // Sections exist only once the max progress has been set
            if (controlsBinding.sectionProgress.sectionsCount > 0) {
                controlsBinding.sectionProgress.currentSection = step
                controlsBinding.sectionProgress.setSectionProgress(progress)
                WorkoutsControlsView.updateProgressViews(controlsBinding)
            }
        }
    }

}
