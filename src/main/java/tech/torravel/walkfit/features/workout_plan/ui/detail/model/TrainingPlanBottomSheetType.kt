/*
 * Lists the bottom sheets the plan detail screen can show: a fixed indoor sheet, or one carrying a
 * plan's name and description.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.model

import androidx.compose.runtime.Immutable

@Immutable
sealed interface TrainingPlanBottomSheetType {
    @Immutable
    data object Indoor : TrainingPlanBottomSheetType
    @Immutable
    data class PlanInfo(
        val name: String,
        val description: String,
    ) : TrainingPlanBottomSheetType
}
