/*
 * Formats the "completed of total" progress label from challenge_preview_workouts_progress, with
 * the two captured counts as format arguments. It then looks up LocalExtraTypography and draws the
 * text in that typography's progressStyle. The value found there must be a WalkExtraTypography, or
 * the call throws before anything is drawn.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

internal class TrainingPlanProgressTextLambda(
    private val completed: Int,
    private val total: Int,
) {
    @Composable
    operator fun invoke() {
        // The counts go in as completed first, then total, so with 3 and 12 the resource's
        // first placeholder gets 3.
        val text = stringResource(R.string.challenge_preview_workouts_progress, completed, total)
        // A provided value of any other type is treated like a missing one.
        val typography1 = LocalExtraTypography.current as? WalkExtraTypography
            // The message names the WalkExtraTypography class between its two fixed parts, so
            // a missing theme provider fails loudly here.
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Only the text and progressStyle are set.
        Text(text = text, style = typography1.progressStyle)
    }
}
