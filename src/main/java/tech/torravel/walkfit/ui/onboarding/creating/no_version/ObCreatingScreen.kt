/*
 * Plays a one-shot Lottie animation on an onboarding screen and fires a completion callback when
 * it ends. ObCreatingScreen builds that callback, which calls the onboarding action delegate's
 * setOnFlowFinishedListener with null, and passes it to ObCreatingScreenContent. The content holds
 * the animation still for 200 ms, then plays it. Once progress reaches 1 it runs the callback
 * through SideKeyEffect. The animation and the title form a vertical chain, and a waiting text is
 * placed over the animation.
 */
package tech.torravel.walkfit.ui.onboarding.creating.no_version

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import tech.torravel.fitapps_compose_core.extensions.centerTo
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

@Composable
fun ObCreatingScreen(modifier: Modifier = Modifier) {
    val actionDelegate = rememberOnBoardingActionDelegate()
    ObCreatingScreenContent(
        onComplete = rememberDebounceAction(
            remember(actionDelegate) {
                { actionDelegate.setOnFlowFinishedListener(null) }
            }
        ),
        modifier = modifier.fillMaxSize()
    )
}

@Composable
internal fun ObCreatingScreenContent(onComplete: () -> Unit, modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ob_creating))
    // Start the animation after a short delay
    val isPlaying by produceState(false) {
        delay(200)
        value = true
    }
    // With the default single iteration, progress runs from 0 to 1 once and then stays at 1.
    val progress by animateLottieCompositionAsState(composition, isPlaying)

    ConstraintLayout(modifier) {
        val (anim, title, rocket) = createRefs()
        // The Spread style shares the free vertical space evenly around the animation and the
        // title. The waiting text is not in the chain.
        createVerticalChain(anim, rocket, chainStyle = ChainStyle.Spread)

        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .aspectRatio(1f)
                .constrainAs(anim) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start, 30.dp)
                    end.linkTo(parent.end, 30.dp)
                    bottom.linkTo(rocket.top)
                }
        )

        // Exact equality works because finished progress rests on 1f. The effect enters
        // composition only then, and its Unit key stops it from restarting on later
        // recompositions.
        if (progress == 1f) {
            SideKeyEffect(Unit) {
                onComplete()
            }
        }

        Text(
            text = stringResource(R.string.generating_please_wait),
            style = (
                LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + WalkExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                ).bodyLarge,
            modifier = Modifier.constrainAs(title) {
                // Positions the text against the animation's bounds with a 0.65 vertical bias,
                // which puts it below the animation's vertical centre.
                centerTo(anim, verticalBias = 0.65f)
            }
        )

        OnBoardingTitle(
            text = stringResource(R.string.ob_creating_title),
            style = (
                LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of " + WalkExtraTypography::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                ).titleMedium,
            modifier = Modifier
                .padding(top = 30.dp)
                .constrainAs(rocket) {
                    top.linkTo(anim.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                }
        )
    }
}
