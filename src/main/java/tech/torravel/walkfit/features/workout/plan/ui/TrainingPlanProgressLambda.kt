/*
 * Lays out a full-width column padded by 16 that shows the progress label and a progress bar for
 * one plan. The two children are
 * TrainingPlanProgressTextLambda under ProvideAppContentAlpha, and a progress indicator whose
 * fraction is remembered per pair of counts. The indicator's colour must come from a
 * WalkExtraColors under LocalExtraColors.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState

internal class TrainingPlanProgressLambda(
    private val data: TrainingPlanUiState.Data,
) {
    @Composable
    operator fun invoke() {
        val companion = Modifier
        Column(modifier = companion.fillMaxWidth().padding(16.dp)) {
            val planData = data
            val completed = planData.completedWorkouts
            val total = planData.totalWorkouts
            // The label gets its own composable lambda keyed to completed and total, so it is
            // rebuilt from those two counts.
            ProvideAppContentAlpha {
                TrainingPlanProgressTextLambda(completed, total)()
            }

            val modifier2 = companion.padding(top = 8.dp).height(6.dp).fillMaxWidth()
            // The fraction is recomputed only when either count changes.
            // For example, 3 of 12 gives 0.25. A count above the total, such as 15 of 12, clamps
            // to 1.0, as does a positive count over a total of 0, since that division gives
            // infinity.
            val floatValue = remember(completed, total) {
                // Share of completed workouts, kept within [0, 1]
                (completed.toFloat() / total).coerceIn(0.0f, 1.0f)
            }
            // As with typography, a missing value or one of another type stops drawing with an
            // IllegalStateException naming WalkExtraColors.
            val colors2 = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The remembered fraction drives the indicator, coloured with progressColor and sized
            // by modifier2.
            LinearProgressIndicator(
                progress = floatValue,
                modifier = modifier2,
                color = colors2.progressColor,
            )
        }
    }
}
