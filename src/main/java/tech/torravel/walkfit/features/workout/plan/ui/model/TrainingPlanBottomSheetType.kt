/*
 * Lists the bottom sheets the training plan screen can open; the only one carries a plan name and
 * description.
 */
package tech.torravel.walkfit.features.workout.plan.ui.model

import androidx.compose.runtime.Immutable

@Immutable
sealed interface TrainingPlanBottomSheetType {
    @Immutable
    data class PlanInfo(val name: String, val description: String) : TrainingPlanBottomSheetType
}
