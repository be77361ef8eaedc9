/*
 * Builds a composable lambda that draws the home screen's round 40dp daily-goal badge for a given
 * badge state, and draws nothing when the state is null. The state is reduced to three remembered
 * flags (rest day, highlighted, pulsing). These drive the animated background and border colors,
 * the border width, the pulse effect and the icon. Every tap goes to the onClick captured when the
 * lambda is built.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_foundation.pulse_animation.PulseAnimation
import tech.torravel.fitapps_compose_foundation.pulse_animation.PulseAnimationConfiguration
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

@Suppress("NAME_SHADOWING", "RedundantSetter", "RedundantUnitReturnType")
internal fun DailyGoalBadgeContent(
    onClick: () -> Unit,
): @Composable (HomeScreenItem.DailyGoalProgress.BadgeState?) -> Unit = { state ->
    if (state != null) {
        // Each flag is recomputed only when the state changes. The when blocks below have no else
        // branch, so a new BadgeState variant must be handled in each of them.
        val isRestDay = remember(state) { state is HomeScreenItem.DailyGoalProgress.BadgeState.RestDay }
        val isHighlighted = remember(state) {
            when (state) {
                // A rest day is always highlighted, while a streak award takes its highlight from
                // its own flag.
                HomeScreenItem.DailyGoalProgress.BadgeState.RestDay -> true
                is HomeScreenItem.DailyGoalProgress.BadgeState.StreakAward -> state.isHighlighted
            }
        }
        val pulseAnim = remember(state) {
            when (state) {
                // Rest days never pulse; only a streak award with isPulsing set turns the pulse
                // on.
                HomeScreenItem.DailyGoalProgress.BadgeState.RestDay -> false
                is HomeScreenItem.DailyGoalProgress.BadgeState.StreakAward -> state.isPulsing
            }
        }
        // Switching the highlight animates the background from surface to primary instead of
        // jumping.
        val containerColor by animateColorAsState(
            targetValue = if (isHighlighted) { MaterialTheme.colors.primary } else { MaterialTheme.colors.surface },
            label = "badge background color"
        )
        val borderColor by animateColorAsState(
            targetValue = if (isHighlighted) {
                // A highlighted badge gets a surface-colored ring against its primary fill.
                MaterialTheme.colors.surface
            } else {
                // The theme colors are read before the app's extra palette is resolved
                MaterialTheme.colors
                // The unhighlighted border needs WalkExtraColors as the current extra palette; any
                // other or missing palette throws IllegalStateException at composition.
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                extraColors.border
            },
            label = "badge border color"
        )

        // Modifier order matters here. The pulse wraps the whole badge, the border is 3dp when
        // highlighted and 1dp otherwise, and padding insets the background by 1dp only when
        // highlighted. Clipping before clickable keeps the touch ripple inside the circle.
        Box(
            modifier = Modifier
                .size(40.dp)
                .PulseAnimation(
                    animationConfiguration = PulseAnimationConfiguration(
                        color = MaterialTheme.colors.secondary,
                        cornerSize = CornerSize(40.dp),
                    ),
                    pulseAnim,
                )
                .border(
                    width = if (isHighlighted) { 3.dp } else { 1.dp },
                    shape = CircleShape,
                    color = borderColor,
                )
                .padding(if (isHighlighted) { 1.dp } else { 0.dp })
                .background(
                    shape = CircleShape,
                    color = containerColor,
                )
                .clip(CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // A rest day shows the armchair icon tinted with surface over the primary fill. A
            // streak shows the streak icon with Color.Unspecified, so the drawable keeps its own
            // colors.
            Icon(
                painter = painterResource(
                    id = if (isRestDay) {
                        R.drawable.ic_armchair_24
                    } else {
                        R.drawable.ic_streaks_24
                    }
                ),
                contentDescription = null,
                tint = if (isRestDay) { MaterialTheme.colors.surface } else { Color.Unspecified },
            )
        }
    }
}
