/*
 * Defines the one-off navigation effects of the plans list: opening a single training plan, or
 * opening a workout program identified by its category.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans.model

import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.workout.TrainingPlan

internal sealed interface PlansListEffect: MviEffect {
    data class OpenPlan(val plan: TrainingPlan) : PlansListEffect
    /**
     * Only the category is carried, not the program's plans or progress.
     */
    data class OpenWorkoutProgram(val category: TrainingPlan.Category) : PlansListEffect
}
