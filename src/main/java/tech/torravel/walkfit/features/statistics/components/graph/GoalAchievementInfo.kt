/*
 * Shows a goal-achievement summary: an uppercase title, an achieved/total days count with a
 * caption, and a fading comparison indicator. The day counts animate from their previous values
 * whenever the inputs change. The indicator fades in only when performance data exists and the
 * period is not a year.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.statistics.components.DiffIndicator
import tech.torravel.walkfit.features.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

@Composable
fun GoalAchievementInfo(
    achievedDays: Int,
    totalDays: Int,
    performData: GoalAchieveInfo.PerformData?,
    periodRange: PeriodRange,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        MediumContentAlphaProvider {
            // Newlines in the title resource become spaces before uppercasing, so the title
            // renders as a single line of text. The hard cast throws ClassCastException if the
            // theme supplies another typography type.
            Text(
                text = stringResource(R.string.goal_achieved_info_title).replace('\n', ' ')
                    .uppercase(),
                style = (LocalExtraTypography.current as WalkExtraTypography).titleSmall,
            )
        }
        Row {
            // The two counts animate separately, so during a change the text shows intermediate
            // values of each side rather than jumping straight to the new pair.
            val achievedDaysAnimated by animateIntAsState(
                targetValue = achievedDays,
                label = "achieved days animation"
            )
            val totalDaysAnimated by animateIntAsState(
                targetValue = totalDays,
                label = "total days animation"
            )
            // Unlike the hard casts elsewhere in this function, this safe cast turns a missing
            // WalkExtraTypography into an IllegalStateException with a descriptive message.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // animateContentSize smooths width changes as the digit count grows or shrinks, for
            // example going from 9/9 to 10/10.
            Text(
                text = "$achievedDaysAnimated/$totalDaysAnimated",
                style = typography.titleMedium,
                modifier = Modifier.animateContentSize()
            )
            MediumContentAlphaProvider {
                // The extra 0.7 alpha is applied on top of the content alpha set by the provider,
                // so the caption is dimmed more than the title.
                Text(
                    modifier = Modifier.alpha(0.7f),
                    text = stringResource(R.string.goal_achieved_info_text).replace('\n', ' '),
                    style = (LocalExtraTypography.current as WalkExtraTypography).body2,
                )
            }
        }
        // Qualified so the non-scoped overload is used instead of the ColumnScope one
        androidx.compose.animation.AnimatedVisibility(
            visible = performData != null && periodRange != PeriodRange.Year,
            enter = fadeIn(tween()),
            exit = fadeOut(tween()),
        ) {
            // performData is checked again because the content can still be composed during the
            // fade-out after it becomes null. In that case nothing is drawn inside.
            performData?.let {
                // The previous figure goes in as value and the current one as goal, so the
                // indicator compares them as a percentage.
                DiffIndicator(
                    value = it.previous,
                    goal = it.current,
                    goalType = it.goalType,
                    isPercent = true,
                    units = it.units,
                    modifier = Modifier.padding(top = 2.dp)
                )
            }
        }
    }
}
