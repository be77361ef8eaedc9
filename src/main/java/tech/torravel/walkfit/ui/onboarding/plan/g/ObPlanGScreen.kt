/*
 * Builds the plan G onboarding screen: a Lottie animation at the top, a row of numbered labels
 * laid over its lower edge, a title beneath, and an optional start button. ObPlanGScreen reads the
 * current screen config from the onboarding action delegate, applies system-bar insets and passes
 * a debounced continue callback to ObPlanGContent. The config's button value decides both where
 * the title is anchored and how the screen moves on. The screen advances either on a button tap
 * or, with no button, once the animation's progress reaches 1.
 */
package tech.torravel.walkfit.ui.onboarding.plan.g

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingTitle

@Composable
internal fun ObPlanGContent(
    button: ScreenConfig.Plan.G.Button,
    onContinue: () -> Unit,
    modifier: Modifier,
) {
    // The button reads onContinueState.value when it is clicked, so it calls whatever lambda the
    // state holds at that moment.
    val onContinueState = rememberLambdaState(onContinue)

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_plan_g))
    // By default the progress plays once from 0 to 1, and this value drives both the animation and
    // the auto-advance check further down.
    val composeProgress by animateLottieCompositionAsState(composition = composition)

    ConstraintLayout(modifier = modifier) {
        // buttonRef is constrained only in the WITH_BUTTON case, and the title links to it only in
        // that same case.
        val (animationRef, titleRef, buttonRef, imagesRef) = createRefs()

        LottieAnimation(
            composition = composition,
            progress = { composeProgress },
            modifier = Modifier
                .aspectRatio(1.3284132f)
                .constrainAs(ref = animationRef) {
                    // The animation sits 24 dp below the parent's top and is centred between the
                    // parent's start and end.
                    top.linkTo(parent.top, 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        )

        Row(
            modifier = Modifier.constrainAs(ref = imagesRef) {
                // The row is bottom-aligned with the animation, so the labels overlap its lower
                // part; each label's 24 dp bottom padding lifts the text above that edge.
                bottom.linkTo(animationRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            (1..LAST_GOAL_INDEX).forEach { index ->
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error(
                        "No instance of ${WalkExtraTypography::class.simpleName}" +
                            " provided. Check your ExtendedMaterialTheme declaration",
                    )
                // With LAST_GOAL_INDEX at 4, this produces four labels formatted with 1, 2, 3 and
                // 4, spread by SpaceAround; the cast above throws if the theme provides no
                // WalkExtraTypography.
                Text(
                    text = stringResource(
                        id = R.string.onboarding_plan_g_n_times,
                        formatArgs = *arrayOf(index),
                    ),
                    style = typography.subtitleLarge,
                    modifier = Modifier.padding(bottom = 24.dp),
                )
            }
        }

        OnBoardingTitle(
            text = stringResource(id = R.string.onboarding_plan_g_title),
            modifier = Modifier.constrainAs(ref = titleRef) {
                top.linkTo(animationRef.bottom)
                // With a button, the title fills the gap between the animation and the button's
                // top; without one, it reaches down to 24 dp above the parent's bottom.
                when (button) {
                    ScreenConfig.Plan.G.Button.WITH_BUTTON -> {
                        bottom.linkTo(buttonRef.top)
                    }

                    ScreenConfig.Plan.G.Button.WITHOUT_BUTTON -> {
                        bottom.linkTo(parent.bottom, 24.dp)
                    }
                }
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
            },
        )

        // Only WITH_BUTTON composes the button, so buttonRef gets no constraints in the other
        // case.
        when (button) {
            ScreenConfig.Plan.G.Button.WITH_BUTTON -> {
                InnerWalkButton(
                    text = stringResource(id = R.string.common_lets_start),
                    onClick = { onContinueState.value() },
                    modifier = Modifier.constrainAs(ref = buttonRef) {
                        bottom.linkTo(parent.bottom, 24.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                    },
                )
            }

            ScreenConfig.Plan.G.Button.WITHOUT_BUTTON -> {
                // Without a button the screen moves on once the animation has played to the end.
                if (composeProgress == 1f) {
                    // Progress stays at 1 once a single play has finished, so this effect keeps
                    // being composed from then on.
                    SideKeyEffect(Unit) {
                        onContinue()
                    }
                }
            }
        }
    }
}

@Composable
internal fun ObPlanGScreen(
    modifier: Modifier = Modifier,
) {
    val actionDelegate = rememberOnBoardingActionDelegate()
    // The config is typed as ScreenConfig.Plan.G, so its button can be read below without a cast.
    val screenConfig = actionDelegate.rememberCurrentScreenConfigAs<ScreenConfig.Plan.G>()

    // The inset paddings come before fillMaxSize, so the content is laid out inside the
    // full-screen area, clear of the status and navigation bars.
    val viewModifier = modifier
        .statusBarsPadding()
        .navigationBarsPadding()
        .fillMaxSize()

    // Keyed on actionDelegate, so the lambda is created again only when the delegate changes.
    val onGoalContinue = remember(actionDelegate) {
        { actionDelegate.setOnFlowFinishedListener(null) }
    }

    // Both the button click and the auto-advance path reach the action through this debounced
    // wrapper.
    ObPlanGContent(
        button = screenConfig.button,
        onContinue = onGoalContinue.rememberDebouncedAction(),
        modifier = viewModifier,
    )
}

/**
 * This is the highest number in the label row; the labels run from 1 up to this value inclusive.
 */
private const val LAST_GOAL_INDEX = 4
