/*
 * Holds a composable lambda that turns a step goal into a one-line caption. A positive count is
 * formatted through StepsProperty and inserted into the home_daily_progress_step_goal string
 * resource, while zero or a negative count gives empty text. The result is drawn with AutoSizeText
 * inside AppContentAlpha.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.StepsProperty
import com.walkfit.weightloss.steptracker.pedometer.R

internal object DailyGoalProgressItemContent3 {
    val INSTANCE: @Composable (Int) -> Unit = { n ->
        AppContentAlpha {
            // Any n of 0 or below skips both formatting and the resource lookup, so n = 0 renders
            // "".
            val goalText = if (n > 0) {
                // Keyed on n, so the formatted count is recomputed only when the goal value
                // changes, not on every recomposition.
                val stepsFormatted = remember(n) {
                    StepsProperty.format(n)
                }
                stringResource(R.string.home_daily_progress_step_goal, stepsFormatted)
            } else {
                ""
            }
            MaterialTheme.typography
            // Same fail-fast lookup as the other lambdas: no WalkExtraTypography in the theme
            // means an IllegalStateException.
            val style = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // maxLines = 1 limits the goal text to a single line.
            AutoSizeText(goalText, maxLines = 1, style = style.caption)
        }
    }
}
