/*
 * Draws the daily step goal card: an arc gauge and a centre number that count up toward the
 * current steps, a goal label, an optional health-source link and an optional streak or rest-day
 * badge. DailyGoalStepsItem keeps one saveable Animatable holding the displayed step count. The
 * arc fill, the over-target styling and the centre text are all derived from that value, so they
 * move together frame by frame. healthSourceLabel is called from it only when a source is given.
 * Both functions throw during composition unless the theme provides the Walk variants of the extra
 * typography, shapes and colors.
 */
package tech.torravel.walkfit.features.home.ui.home.components.daily_goal

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.noRippleClickable
import tech.torravel.fitapps_compose_foundation.pulse_animation.PulseAnimationConfiguration
import tech.torravel.fitapps_compose_foundation.pulse_animation.createPulseAnimationConfiguration
import tech.torravel.fitapps_compose_foundation.pulse_animation.pulseAnimation
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.ArcProgress
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.features.home.ui.home.model.DailyGoalBadgeState

/**
 * A null badgeState hides the badge and a null source hides the source link. With animate set to
 * false, the counter is snapped to zero rather than animated toward currentSteps.
 */
@Composable
fun DailyGoalStepsItem(
    currentSteps: Int,
    targetSteps: Int,
    badgeState: DailyGoalBadgeState?,
    onBadgeClick: (DailyGoalBadgeState) -> Unit,
    source: HealthSource?,
    onSourceClick: () -> Unit,
    modifier: Modifier = Modifier,
    animate: Boolean = true,
) {
    // Animate steps count
    val animatable = rememberSaveable(
        saver = Saver<Animatable<Int, AnimationVector1D>, Int>(
            save = { it.value },
            restore = { Animatable(it, Int.VectorConverter) },
        )
    ) {
        // The Saver stores only the Int value, so after the state is restored the count resumes
        // from the saved number rather than from zero or mid-animation.
        Animatable(0, Int.VectorConverter)
    }
    if (animate) {
        // Keyed on currentSteps, so each new count cancels any running animation and starts again
        // from whatever value is on screen.
        LaunchedEffect(currentSteps) {
            animatable.animateTo(
                currentSteps,
                animationSpec = if (animatable.value == 0) {
                    tween(durationMillis = 400)
                } else {
                    spring()
                },
            )
        }
    } else {
        // Keyed on Unit, so it runs once each time this branch enters composition and resets a
        // non-zero count to 0.
        LaunchedEffect(Unit) {
            if (animatable.value > 0) {
                animatable.snapTo(0)
            }
        }
    }

    // The ratio is rebuilt only when targetSteps changes and otherwise follows the animated value,
    // e.g. 6000 / 8000 = 0.75.
    val progress = remember(targetSteps) {
        derivedStateOf { animatable.value.toFloat() / targetSteps }
    }
    // This reads the derived state during composition, so the styling below can flip while the
    // count animates. For example, 10000 of 8000 steps gives 1.25, which thickens the stroke to 18
    // dp and raises the track alpha to 0.75.
    val isOverTarget = progress.value > 1f
    val arcProgress by remember(progress) {
        derivedStateOf { progress.value }
    }
    Box(modifier = modifier) {
        Box {
            // The gauge starts at 160 degrees and sweeps 220 degrees, leaving the gap at the
            // bottom where the source label sits.
            ArcProgress(
                progress = arcProgress,
                strokeWidth = if (isOverTarget) 18.dp else 12.dp,
                backgroundStrokeWidth = 12.dp,
                startAngle = 160f,
                sweepAngle = 220f,
                minProgress = 0f,
                minVisibleProgress = 0.1f,
                indicatorSize = 8.dp,
                color = MaterialTheme.colors.primary,
                backgroundColor = Color.Transparent,
                trackColor = MaterialTheme.colors.primary.copy(alpha = if (isOverTarget) 0.75f else 0.2f),
                modifier = Modifier
                    .fillMaxSize()
                    .drawBehind { },
            )
            // The column is pushed below centre with a 0.4 vertical bias and limited to 80% of the
            // box, so the text stays inside the arc's opening.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .align(BiasAlignment(0f, 0.4f))
                    .fillMaxSize(0.8f)
            ) {
                // The formatted goal is cached per targetSteps, so animation frames do not
                // reformat it.
                val formattedTarget = remember(targetSteps) { StepsProperty.formatSteps(targetSteps) }
                val goalText = stringResource(R.string.home_steps, formattedTarget)
                // The safe cast falls through to error(), which throws IllegalStateException if
                // the theme supplies a different typography type.
                val goalTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                AutoSizeText(
                    text = goalText,
                    style = goalTypography.bodyMedium,
                    color = MaterialTheme.colors.onSurface,
                    maxLines = 1,
                )
                // The text is derived from the animatable, so the number on screen changes on
                // every animation frame.
                val animatedSteps by remember(animatable) {
                    derivedStateOf { animatable.value.toString() }
                }
                val stepsTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                AutoSizeText(
                    text = animatedSteps,
                    style = stepsTypography.displayMedium,
                    color = MaterialTheme.colors.onSurface,
                    maxLines = 1,
                )
            }
            // The label is placed at the bottom centre, inside the gap left by the arc.
            if (source != null) {
                healthSourceLabel(
                    source = source,
                    onSourceClick = onSourceClick,
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .fillMaxSize(0.8f)
                        .align(Alignment.BottomCenter)
                )
            }
        }
        // The badge fades both between states and to or from null, because a null state renders
        // nothing. A vertical bias of 1.275 places the badge partly past the bottom edge of the
        // box.
        Crossfade(
            targetState = badgeState,
            modifier = Modifier.align(BiasAlignment(1f, 1.275f)),
            label = "streak badge",
        ) { targetState ->
            if (targetState != null) {
                val isRestDay = remember(targetState) { targetState is DailyGoalBadgeState.RestDay }
                // The when is exhaustive over RestDay and StreakAward. Only a StreakAward whose
                // isAnimated flag is set enables the pulse.
                val isAnimated = remember(targetState) {
                    when (targetState) {
                        DailyGoalBadgeState.RestDay -> false
                        is DailyGoalBadgeState.StreakAward -> targetState.isAnimated
                    }
                }
                val overlayColor = MaterialTheme.colors.primary.copy(alpha = 0.2f)
                // The pulse sits outside the background, so its waves spread around the 40 dp
                // circle. The overlay draws over the primary fill, and the clip keeps the click
                // indication inside the circle.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(40.dp)
                        .pulseAnimation(
                            config = PulseAnimationConfiguration.createPulseAnimationConfiguration(
                                waveColor = MaterialTheme.colors.primary,
                                waveCorners = CornerSize(40.dp),
                                minWaveAlpha = 0f,
                                maxWaveAlpha = 1f,
                            ),
                            enabled = isAnimated,
                        )
                        .background(
                            color = MaterialTheme.colors.primary,
                            shape = CircleShape,
                        )
                        .drawBehind { drawCircle(color = overlayColor) }
                        .clip(CircleShape)
                        .clickable { onBadgeClick(targetState) },
                ) {

                    // An Unspecified tint keeps the drawables' own colors.
                    Icon(
                        painter = if (isRestDay) painterResource(R.drawable.ic_rest)
                        else painterResource(R.drawable.ic_streak_normal),
                        tint = Color.Unspecified,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * Shows the source's icon next to a fixed underlined caption and sends a tap anywhere on the row
 * to onSourceClick.
 */
@Composable
fun healthSourceLabel(
    source: HealthSource,
    onSourceClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.noRippleClickable { onSourceClick() },
    ) {
        val shapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        val colors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // HEALTH_KIT and PEDOMETER share the pedometer icon. Because the when is exhaustive, a new
        // HealthSource constant stops compiling until it is mapped here.
        val iconRes: Int = when (source) {
            HealthSource.HEALTH_KIT,
            HealthSource.PEDOMETER -> R.drawable.ic_pedometer

            HealthSource.FITBIT -> R.drawable.ic_fitbit

            HealthSource.GOOGLE_FIT -> R.drawable.ic_google_fit

            HealthSource.HEALTH_SERVICE -> R.drawable.ic_health_service
        }
        // The padding is applied after the background and border, so the image is inset 3 dp
        // inside the 18 dp badge.
        Icon(
            painter = painterResource(iconRes),
            tint = Color.Unspecified,
            contentDescription = null,
            modifier = Modifier
                .size(18.dp)
                .background(MaterialTheme.colors.primary, shapes.mini)
                .border(1.dp, colors.border, shapes.mini)
                .padding(3.dp),
        )
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // The caption is the same for every source; only the icon depends on it.
        Text(
            text = stringResource(R.string.health_sources),
            modifier = Modifier.padding(start = 4.dp),
            style = typography.captionLarge,
            color = MaterialTheme.colors.onSurface,
            textDecoration = TextDecoration.Underline,
        )
    }
}
