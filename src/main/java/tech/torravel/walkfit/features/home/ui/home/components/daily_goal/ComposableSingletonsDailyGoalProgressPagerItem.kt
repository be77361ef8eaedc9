/*
 * Builds the full-size background for the daily goal pager from the DayPeriod. Each branch draws a
 * linear gradient sized from the current draw area, then stacks one or two motionBackground image
 * layers after it. The when is used as an expression with no else, so every DayPeriod value needs
 * a branch here, and a new period will not compile until it gets one.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import tech.torravel.walkfit.R
import tech.torravel.walkfit.features.home.ui.home.components.modifiers.motionBackground
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.models.other.DayPeriod

/**
 * The Box has no content, so everything it shows comes from its modifier chain, where
 * fillMaxSize(1f) comes before the period layers.
 */
internal val progressPagerItemLambda: @Composable (DayPeriod) -> Unit = { dayPeriod ->
    Box(
        // Animated background layers depend on the period of the day
        modifier = Modifier.fillMaxSize(1f).then(
            when (dayPeriod) {
                // Morning: a light blue sky from the top centre to just below the bottom right.
                DayPeriod.Morning -> Modifier
                    .drawBehind {
                        // Start and end scale with size: for a 900 by 500 area the gradient runs
                        // from (450, 0) to about (860, 509.8). The stop at 0.71 spreads the first
                        // two colours over most of that line.
                        drawRect(
                            Brush.linearGradient(
                                0f to Color(4282745289L),
                                0.71f to Color(4291549393L),
                                1f to Color(4294561447L),
                                start = Offset(size.width * 0.5f, 0f),
                                end = Offset(size.width * (1f - 0.044444446f), size.height * 1.019646365f),
                            )
                        )
                    }
                    .motionBackground(
                        R.drawable.bg_home_clouds_morning, 30, 36.dp,
                        0.5f
                    )

                // Afternoon: a warm diagonal gradient from the top left to the bottom right.
                DayPeriod.Afternoon -> Modifier.drawBehind {
                    // The gradient comes before motionBackground in the chain, so it draws beneath
                    // whatever that layer adds.
                    drawRect(Brush.linearGradient(listOf(Color(4293943127L), Color(4294956656L)), Offset.Zero, Offset(size.width, size.height)))
                }.motionBackground(
                    resId = R.drawable.bg_home_clouds_afternoon,
                    loopDurationSeconds = 30,
                    alpha = 0.7f,
                )

                // The moon loops in 120 seconds against 30 for the clouds, four times slower. The
                // clouds come later in the chain, so they draw after the moon.
                DayPeriod.Night -> Modifier
                    .drawBehind {
                        drawRect(Brush.linearGradient(listOf(Color(4280550004L), Color(4278190114L)), Offset.Zero, Offset(size.width, size.height)))
                    }
                    .motionBackground(
                        resId = R.drawable.bg_home_moon, loopDurationSeconds = 120,
                        bottomOffset = 65.dp, alpha = 0.7f
                    )
                    .motionBackground(
                        resId = R.drawable.bg_home_clouds_night, loopDurationSeconds = 30,
                        alpha = 0.3f,
                    )
            }
        )
    )
}
