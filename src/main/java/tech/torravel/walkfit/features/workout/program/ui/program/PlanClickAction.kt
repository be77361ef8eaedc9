/*
 * Wraps a plan item as a no-argument click callback that sends a PlanClick event carrying that
 * item's plan.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import tech.torravel.walkfit.features.workout.program.ui.program.models.ProgramItems
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramEvent

internal class PlanClickAction(
    private val onClick: (WorkoutProgramEvent) -> Unit,
    private val items: ProgramItems,
) : () -> Unit {

    override fun invoke() {
        // items must be a ProgramItems.Plan.Data, since any other variant throws at the cast.
        onClick.invoke(WorkoutProgramEvent.PlanClick((items as ProgramItems.Plan.Data).plan))
    }
}
