/*
 * Shows a goal-achievement summary: a one-line subtitle, an animated "achieved/total" day count
 * with a units label, and a comparison indicator that fades in below. The two counts animate on
 * their own, and the extended typography must come from an enclosing theme. The indicator appears
 * only when comparison data exists and the period is not a year.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.history.statistics.components.DiffIndicator
import tech.torravel.walkfit.features.history.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

/**
 * Stateless: every shown value comes from the parameters, so callers recompose it with new counts
 * or data to trigger the animations.
 */
@Composable
fun GoalAchievementInfo(
    achievedDays: Int,
    totalDays: Int,
    performData: GoalAchieveInfo.PerformData?,
    periodRange: PeriodRange,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        AppContentAlpha {
            Text(
                text = stringResource(R.string.history_subtitle_goal_achieved),
                style = MaterialTheme.typography.body2,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        Row {
            // Each change of the target counts through the in-between values, so a change from 2
            // to 5 shows 2, 3, 4, 5 rather than jumping.
            val achievedDaysAnim by animateIntAsState(targetValue = achievedDays, label = "achieved days animation")
            val totalDaysAnim by animateIntAsState(targetValue = totalDays, label = "total days animation")

            // Walk-specific text styles are provided through the extended material theme
            MaterialTheme.typography
            // Precondition: an enclosing theme must supply a WalkExtraTypography as the extra
            // typography; any other or missing type throws here during composition.
            val walkExtraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            // animateContentSize smooths the width change when the digit count changes, for
            // example from "9/9" to "10/10".
            Text(
                text = "$achievedDaysAnim/$totalDaysAnim",
                modifier = Modifier.animateContentSize(),
                style = walkExtraTypography.statisticsValue
            )

            AppContentAlpha {
                Text(
                    stringResource(R.string.history_subtitle_goal_achieved_units),
                    modifier = Modifier.padding(start = 5.dp),
                    style = MaterialTheme.typography.body2,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // For PeriodRange.Year the indicator stays hidden even when performData is present; both
        // conditions must hold for it to fade in.
        AnimatedVisibility(
            visible = performData != null && periodRange != PeriodRange.Year,
            enter = fadeIn(animationSpec = tween()),
            exit = fadeOut(animationSpec = tween())
        ) {
            // AnimatedVisibility keeps composing its content while fading out, and performData may
            // already be null by then, so the null check renders nothing instead of failing.
            performData?.let {
                DiffIndicator(
                    prev = it.previous,
                    current = it.current,
                    goalType = it.goalType,
                    units = it.units,
                    modifier = Modifier.padding(top = 2.dp),
                    showComparison = true
                )
            }
        }
    }
}
