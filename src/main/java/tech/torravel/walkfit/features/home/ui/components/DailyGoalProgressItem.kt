/*
 * Builds the home screen's daily goal card: a wrapper that can lock the content behind a premium
 * prompt, a metric row that animates a progress bar and a "value / goal unit" label, and helpers
 * that pick a title and subtitle for a date. Metric reads the (value, goal) pair from a Transition
 * owned by its caller, so every animated number moves in step on each state change. Metric also
 * needs the theme to provide WalkExtraTypography and WalkExtraColors, and throws when it does not.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.UnlockPremiumScreen
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.formatTitle
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

@Composable
fun DailyGoalProgressItem(
    progress: HomeScreenItem.DailyGoalProgress,
    onUnlockClick: () -> Unit,
    onBadgeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The content is always composed and passed in; UnlockPremiumScreen receives isLocked and the
    // unlock callback, so the badge callback only goes to the content.
    UnlockPremiumScreen(
        isLocked = progress.isLocked,
        description = stringResource(R.string.home_daily_goals_unlock_premium_description),
        onUnlockClick = onUnlockClick,
        modifier = modifier,
        content = {
            DailyGoalProgressItemContent(
                progress = progress,
                onBadgeClick = onBadgeClick
            )
        }
    )
}

@Composable
fun Metric(
    text: String,
    transition: Transition<Pair<Int, Int>>,
    build: MetricTextBuild,
    modifier: Modifier = Modifier,
) {
    // The casts fail fast with error() when the theme supplies another extra typography or color
    // type, so callers must wrap this in a theme that provides the Walk variants.
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    val style = typography.metricValue.toSpanStyle().copy(color = colors.metricValue)
    // The first positional argument of SpanStyle.copy is the color, so the over-goal style uses
    // the title typography with the over-goal color at 70% alpha.
    val overStyle = typography.metricTitle.toSpanStyle().copy(
        colors.metricOverGoal.copy(alpha = 0.7f)
    )

    // The ratio is animated as a whole, e.g. (3000, 6000) gives 0.5. A goal of zero or less gives
    // 0f, which avoids dividing by zero.
    val progress = transition.animateFloat {
        if (it.second > 0) it.first.toFloat() / it.second else 0f
    }.value

    val value = transition.animateInt { it.first }.value

    val goal = transition.animateInt { it.second }.value

    Column(modifier = modifier) {
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.metricTitle
        )

        // Values above 1 are clamped for the bar, so 7000 / 6000 shows a full bar.
        LinearProgressIndicator(
            progress = progress.coerceIn(0f, 1f),
            modifier = Modifier
                .padding(top = 2.dp)
                .height(6.dp)
                .fillMaxWidth(),
            color = colors.progress,
            backgroundColor = colors.progressBackground,
        )

        // The unit is built from the animated goal, so it can change while the goal animates.
        val unit = build.unit(goal)

        // Rebuilt only when the animated value or goal changes, not on every recomposition.
        val valueAnnotatedText = remember(value, goal) {
            buildAnnotatedString {
                // The unclamped ratio picks the style, so 7000 / 6000 ≈ 1.17 draws the value in
                // the over-goal style.
                withStyle(if (progress > 1f) overStyle else style) {
                    append(build.value(value))
                }
                append(" / ${build.goal(goal)} $unit")
            }
        }

        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = valueAnnotatedText,
            color = colors.metricValue,
            style = typography.metricValue
        )
    }
}

@Composable
fun dateSubtitle(
    date: LocalDate
): String {
    // Only today matches, so any other date, past or future, gets the yesterday subtitle. The
    // choice is made once per date, so it is not rechecked when the day rolls over.
    val resId = remember(date) {
        when (date) {
            LocalDate.now() -> R.string.home_daily_progress_sub_title_today
            else -> R.string.home_daily_progress_sub_title_yesterday
        }
    }

    return stringResource(resId)
}

@Composable
fun dateTitle(date: LocalDate): String {
    // stringResource is composable, so both strings are resolved here because they cannot be read
    // inside the remember block.
    val todayTitle = stringResource(R.string.home_daily_progress_title_today)
    val yesterdayTitle = stringResource(R.string.home_daily_progress_title_yesterday)

    // Dates other than today or yesterday use the full month name and the day of month without
    // padding, in the default locale, and are then passed through formatTitle.
    return remember(date) {
        when (date) {
            LocalDate.now() -> todayTitle
            LocalDate.now().minusDays(1) -> yesterdayTitle
            else -> date.format(DateTimeFormatter.ofPattern("MMMM d")).formatTitle()
        }
    }
}
