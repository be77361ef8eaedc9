package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import tech.torravel.walkfit.R
import tech.torravel.walkfit.features.home.ui.home.components.modifiers.motionBackground
import tech.torravel.walkfit.features.home.ui.home.HomeItemProjector
import tech.torravel.walkfit.models.other.DayPeriod

/**
 * Each day period builds its own modifier chain. The drawBehind painter comes first, and the
 * motionBackground layers are appended after it in the order written.
 */
internal val progressPagerItemLambda: @Composable (DayPeriod) -> Unit = { dayPeriod ->
    Box(
        // Animated background layers depend on the period of the day
        modifier = Modifier.fillMaxSize(1f).then(
            when (dayPeriod) {
                DayPeriod.Morning -> Modifier
                    .drawBehind(remember { HomeItemProjector(28) })
                    .motionBackground(
                        R.drawable.bg_home_clouds_morning, 30, 36f,
                        0.5f
                    )

                DayPeriod.Afternoon -> Modifier.drawBehind(remember { HomeItemProjector(26) }).motionBackground(
                    backgroundId = R.drawable.bg_home_clouds_afternoon,
                    minScaleY = 30,
                    alpha = 0.7f,
                )

                // Night is the only period with two motionBackground layers, the moon and then the
                // clouds at a lower alpha.
                DayPeriod.Night -> Modifier
                    .drawBehind(
                        remember {
                            HomeItemProjector(
                                27
                            )
                        })
                    .motionBackground(
                        backgroundId = R.drawable.bg_home_moon, minScaleY = 120,
                        minUpperOffsetY = 65f, alpha = 0.7f
                    )
                    .motionBackground(
                        backgroundId = R.drawable.bg_home_clouds_night, minScaleY = 30,
                        alpha = 0.3f,
                    )
            }
        )
    )
}
