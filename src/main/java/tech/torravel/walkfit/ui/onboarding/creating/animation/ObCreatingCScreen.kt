package tech.torravel.walkfit.ui.onboarding.creating.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import tech.torravel.exoplayer_compose.rememberExoPlayerState
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.ScreenConfig.Creating.C_2 as CreatingVariant
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingVideoPlayer

/** Reads the extra typography of the theme, failing when it is not of type [T]. */
@Composable
private inline fun <reified T : Any> extraTypography(): T {
    MaterialTheme.typography
    // A missing value and a value of another type both make the safe cast yield null, so both
    // reach the same exception below.
    return LocalExtraTypography.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/** Reads the extra colors of the theme, failing when they are not of type [T]. */
@Composable
private inline fun <reified T : Any> extraColors(): T {
    MaterialTheme.colors
    return LocalExtraColors.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Shows a centered headline with a subtitle beneath it. The expanded flag picks displayMedium or
 * titleLarge for the headline and sets the gap above the subtitle to 16dp or 4dp.
 */
@Composable
fun CreatingTitle(expanded: Boolean, modifier: Modifier = Modifier) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        Text(
            text = stringResource(R.string.ob_creating_c_title),
            modifier = Modifier.padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = if (expanded) extraTypography<WalkExtraTypography>().displayMedium
            else extraTypography<WalkExtraTypography>().titleLarge,
            color = extraColors<WalkExtraColors>().textPrimary,
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(id = R.string.ob_creating_c_text_top),
            modifier = Modifier.padding(top = if (expanded) 16.dp else 4.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = extraTypography<WalkExtraTypography>().titleMedium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Uses the same layout and expanded rules as CreatingTitle, but its second line is a captionLarge
 * note drawn under MediumContentAlphaProvider.
 */
@Composable
fun CardV2(expanded: Boolean, modifier: Modifier = Modifier) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        Text(
            text = stringResource(R.string.ob_creating_c_card_v2_title),
            modifier = Modifier.padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = if (expanded) extraTypography<WalkExtraTypography>().displayMedium
            else extraTypography<WalkExtraTypography>().titleLarge,
            color = extraColors<WalkExtraColors>().textPrimary,
            textAlign = TextAlign.Center,
        )

        MediumContentAlphaProvider {
            Text(
                text = stringResource(R.string.ob_creating_c_card_v2_note),
                modifier = Modifier.padding(top = if (expanded) 16.dp else 4.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = extraTypography<WalkExtraTypography>().captionLarge,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Reads the current screen config as the C_2 variant and passes its title animation to the
 * content.
 */
@Composable
fun CreatingScreen(modifier: Modifier = Modifier) {
    val actionDelegate = rememberOnBoardingActionDelegate()
    val variant = actionDelegate.rememberCurrentScreenConfigAs<CreatingVariant>()

    // The dismiss lambda is remembered per actionDelegate, so debounceAction sees the same
    // function across recompositions. It passes null to setOnFlowFinishedListener.
    ObCreatingCScreenContent(
        animation = variant.variant,
        onDismiss = debounceAction(remember(actionDelegate) { { actionDelegate.setOnFlowFinishedListener(null) } }),
        modifier = modifier,
    )
}

@Composable
fun ObCreatingCScreenContent(
    animation: CreatingVariant.TitleAnimation,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier.navigationBarsPadding().statusBarsPadding().fillMaxHeight(),
    ) {
        // Large screens get the expanded card styles. A height of 800dp gives true and 740dp gives
        // false; exactly 780dp counts as large.
        val isLarge = LocalConfiguration.current.screenHeightDp.dp >= 780.dp

        val inspectionMode = LocalInspectionMode.current

        // This one player state is shared by the contentVisible check above and
        // OnBoardingVideoPlayer below, so the cards appear only while this player reports playing.
        val videoPlayerState = rememberExoPlayerState()

        // The cards are shown in previews right away, otherwise once the video plays
        val contentVisible by remember { derivedStateOf { inspectionMode || videoPlayerState.isPlaying } }

        val lottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ob_creating_c))

        // While the composition is still loading its value is null and progress stays at 0. Once
        // it loads, progress runs from 0 to 1 with the library's default iteration count.
        val lottieAnimationState = animateLottieCompositionAsState(
            composition = lottieComposition.value,
            isPlaying = true,
        )

        // Each new progress value runs the check, and onDismiss fires only when progress equals
        // exactly 1f. The remember keys rebuild the check if the state object or the callback
        // changes.
        SideKeyEffect(
            key = lottieAnimationState.progress,
            effect = remember(lottieAnimationState, onDismiss) {
                { if (lottieAnimationState.progress == 1f) onDismiss() }
            },
        )

        // Passing progress as a lambda lets the animation read each frame's value itself, so this
        // Column does not have to recompose on every frame.
        LottieAnimation(
            composition = lottieComposition.value,
            progress = { lottieAnimationState.progress },
            modifier = Modifier.padding(top = 40.dp)
                .size(124.dp)
                .align(Alignment.CenterHorizontally),
        )

        MediumContentAlphaProvider {
            Text(
                text = stringResource(R.string.ob_creating_c_text),
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 32.dp)
                    .padding(horizontal = 16.dp),
                style = extraTypography<WalkExtraTypography>().bodyLarge,
                textAlign = TextAlign.Center,
            )
        }

        // This spacer and the one at the end split the leftover height equally, so the cards and
        // the video sit centered in the space below the text.
        Spacer(Modifier.weight(1f))

        // Because the Row is inside this branch, the remembered Animatable and the LaunchedEffect
        // leave composition when contentVisible turns false. If it turns true again, the slide
        // restarts from 0.
        if (contentVisible) {
            val screenWidth = LocalConfiguration.current.screenWidthDp

            // With unbounded wrapContentWidth, the Row can be measured wider than the screen. Each
            // child is one screen wide, so with Start alignment the title fills the screen and
            // CardV2 starts just past the right edge.
            Row(
                modifier = Modifier.wrapContentWidth(
                    align = Alignment.Start,
                    unbounded = true,
                ),
            ) {
                // Fraction of the screen width by which both cards are shifted to the left
                val offsets = remember { Animatable(0f) }

                // The offset lambda reads the Animatable during placement. Example: with offsets
                // at 0.5 and a 360dp screen, x is -180dp, rounded to pixels. At 1f both cards have
                // moved a full screen width left, so CardV2 fills the view.
                CreatingTitle(
                    expanded = isLarge,
                    modifier = Modifier.width(screenWidth.dp)
                        .offset { IntOffset(x = -(offsets.value * screenWidth).dp.roundToPx(), y = 0) },
                )

                // WITH_16 shows only the title and never animates. WITH_1 adds CardV2 and slides
                // to it.
                when (animation) {
                    CreatingVariant.TitleAnimation.WITH_16 -> Unit

                    CreatingVariant.TitleAnimation.WITH_1 -> {
                        // Keyed on Unit, the effect starts once each time this branch enters
                        // composition. It waits 2850ms after the cards appear, then moves offsets
                        // to 1 over 800ms on the given cubic curve.
                        LaunchedEffect(Unit) {
                            delay(2850)
                            offsets.animateTo(
                                1f,
                                tween(800, easing = CubicBezierEasing(0.55f, 0.6f, 0.7f, 0.9f)),
                            )
                        }

                        // CardV2 uses the same width and offset formula as the title, so the two
                        // cards move together and CardV2 stays one screen width to the right of
                        // it.
                        CardV2(
                            expanded = isLarge,
                            modifier = Modifier.width(screenWidth.dp)
                                .offset { IntOffset(x = -(offsets.value * screenWidth).dp.roundToPx(), y = 0) },
                        )
                    }
                }
            }
        }

        // This player owns the playback that videoPlayerState reports. Its playing state is what
        // reveals the cards above it.
        OnBoardingVideoPlayer(
            modifier = Modifier.padding(top = 32.dp)
                .fillMaxWidth(),
            state = videoPlayerState,
        )

        Spacer(Modifier.weight(1f))
    }
}
