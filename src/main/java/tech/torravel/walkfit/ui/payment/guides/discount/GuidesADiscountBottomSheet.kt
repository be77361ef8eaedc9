/*
 * Shows a discount offer in a modal bottom sheet and routes its Next button to an onboarding
 * action delegate. GuidesADiscountBottomSheet wires up the sheet state, back handling and close
 * tracking. It then passes a debounced click lambda and the day count to GuidesADiscountContent,
 * which only lays out the UI. The content stacks a title, a subtitle, a Lottie animation with two
 * labels whose alpha follows the animation's progress, a description with a highlighted fragment
 * built from days, and a button. The two private getters read theme extensions from composition
 * locals and throw when the theme does not supply the expected subclasses.
 */
package tech.torravel.walkfit.ui.payment.guides.discount

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.linkToEdges
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.TestaniaGuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.onboarding.navigation.LocalModalBottomSheetState
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate

private val walkExtraTypography: WalkExtraTypography
    @Composable
    get() {
        MaterialTheme.typography
        // The as? cast yields null both when nothing is provided and when the value has another
        // type, so either case reaches the throw instead of a ClassCastException.
        return LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
    }

/**
 * Same lookup as walkExtraTypography, applied to the extra colors.
 */
private val walkExtraColors: WalkExtraColors
    @Composable
    get() {
        MaterialTheme.colors
        return LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraColors::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
    }

/**
 * The state default uses !!, so composing this without a provided LocalModalBottomSheetState
 * throws a NullPointerException unless the caller passes a state explicitly. days is only
 * forwarded to the content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GuidesADiscountBottomSheet(
    days: Int,
    modifier: Modifier = Modifier,
    state: ModalBottomSheetState = LocalModalBottomSheetState.current!!
) {
    val actionDelegate = rememberOnBoardingActionDelegate()
    // The effect is keyed on currentValue, and the check inside logs the close event only when
    // that value is Hidden, not on other sheet values.
    SideKeyEffect(state.currentValue) {
        if (state.currentValue == ModalBottomSheetValue.Hidden) {
            actionDelegate.trackCustomEvent("%s__close__click")
        }
    }

    val scope = rememberCoroutineScope()
    // hide() is a suspend call, so it runs in the composition-bound scope, which is cancelled when
    // this sheet leaves composition.
    BackHandler {
        scope.launch {
            state.hide()
        }
    }
    val screenData = actionDelegate.rememberScreenData(TestaniaGuidesPaymentTestaniaFlowScreen.GUIDES_A_NEW)
    // The lambda is rebuilt only when the delegate or the screen data change, so
    // rememberDebouncedAction keeps receiving the same instance across recompositions.
    val onNextClick = remember(actionDelegate, screenData) {
        GuidesActionLambda(actionDelegate, 2, screenData)
    }

    GuidesADiscountContent(
        modifier = modifier,
        onNextClick = rememberDebouncedAction(onNextClick),
        days = days
    )
}

@Composable
fun GuidesADiscountContent(
    days: Int,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The button reads the holder's value at click time, so a newer onNextClick takes effect
    // without rebuilding the button's onClick.
    val onButtonDelegate = rememberLambdaState(onNextClick)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 32.dp),
            text = stringResource(R.string.guides_a_discount_title),
            style = walkExtraTypography.titleMedium,
            textAlign = TextAlign.Center,
        )

        MediumContentAlphaProvider {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp),
                text = stringResource(R.string.guides_a_discount_subtitle),
                style = walkExtraTypography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }

        // aspectRatio sets the height to width / 1.9935898. A 312dp-wide box (after 32dp of
        // padding on each side) comes out about 156.5dp tall. The Lottie view and both anchors are
        // placed inside this box.
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 20.dp)
                .fillMaxWidth()
                .aspectRatio(1.9935898f)
                .fillMaxHeight()
        ) {
            // There are five references: the animation, two labels, and the two 1dp anchors the
            // labels attach to.
            val (lottie, priceText, circle1, circle2, offerText) = createRefs()

            val result = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.discount))
            // progress is handed to LottieAnimation as a lambda, so the value is read during
            // drawing rather than captured once.
            val progress = animateLottieCompositionAsState(result.value)

            LottieAnimation(
                modifier = Modifier.constrainAs(lottie) {
                    // Linking to every parent edge with fillToConstraints makes the animation fill
                    // the whole constrained box.
                    linkToEdges(parent)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                composition = result.value,
                progress = { progress.value },
            )
            Box(
                modifier = Modifier.constrainAs(circle1) {
                    // circle1 is an empty 1dp anchor. The biases place it at those fractions of
                    // the parent's free space, and the price label hangs off it.
                    linkTo(parent.start, parent.top, parent.end, parent.bottom, horizontalBias = 0.07877813f, verticalBias = 0.51282054f)
                    width = Dimension.value(1.dp)
                    height = Dimension.value(1.dp)
                }
            )
            // Labels fade in once the animation passes their threshold
            val priceAlpha = remember(progress.value) {
                ((progress.value - 0.35f) / 0.1f).coerceIn(0f, 1f)
            }
            // priceAlpha maps progress linearly: below 0.35 it gives 0, at 0.40 it gives 0.5, and
            // from 0.45 on it gives 1.
            Text(
                modifier = Modifier
                    .constrainAs(priceText) {
                        top.linkTo(circle1.top)
                        // With bias 0, the text starts right at the anchor's end and can extend
                        // only up to 16dp before the parent's end.
                        linkTo(start = circle1.end, end = parent.end, endMargin = 16.dp, bias = 0f)
                    }
                    .alpha(priceAlpha),
                text = stringResource(R.string.guides_a_discount_price_text).uppercase(),
                style = walkExtraTypography.subtitleMedium,
            )
            Box(
                modifier = Modifier.constrainAs(circle2) {
                    // circle2 is centered horizontally and sits higher than circle1. The offer
                    // label attaches to it.
                    linkTo(parent.start, parent.top, parent.end, parent.bottom, horizontalBias = 0.5f, verticalBias = 0.21153846f)
                    width = Dimension.value(1.dp)
                    height = Dimension.value(1.dp)
                }
            )
            // offerAlpha follows the same ramp, shifted later: 0.6 gives 0, 0.65 gives 0.5, and
            // 0.7 or more gives 1. The offer label therefore appears after the price label.
            val offerAlpha = remember(progress.value) {
                ((progress.value - 0.6f) / 0.1f).coerceIn(0f, 1f)
            }
            Text(
                modifier = Modifier
                    .constrainAs(offerText) {
                        top.linkTo(circle2.top)
                        linkTo(start = circle2.end, end = parent.end, endMargin = 16.dp, bias = 0f)
                    }
                    .alpha(offerAlpha),
                text = stringResource(R.string.guides_a_discount_offer_text).uppercase(),
                style = walkExtraTypography.subtitleMedium,
            )
        }

        MediumContentAlphaProvider {
            val extraColors = walkExtraColors
            val extraTypography = walkExtraTypography
            // The fragment is formatted from days and then inserted into the description, so the
            // same string occurs verbatim inside text and can be located and styled there.
            val highlightedText =
                stringResource(R.string.guides_a_discount_off, days)
            val text = stringResource(
                R.string.guides_a_discount_description,
                highlightedText
            )
            // The annotated string is rebuilt only when the text, the highlighted fragment or the
            // theme extensions change.
            val annotatedText = remember(text, highlightedText, extraTypography, extraColors) {
                buildAnnotatedString {
                    append(text)
                    // The highlight style is subtitleLarge with its color replaced by the accent
                    // color. It is handed to styleSubstring together with the full text and the
                    // fragment.
                    val extraStyle =
                        extraTypography.subtitleLarge.toSpanStyle().copy(color = extraColors.accent)
                    this.styleSubstring(text, highlightedText, extraStyle)
                }
            }

            Text(
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .padding(horizontal = 16.dp),
                text = annotatedText,
                style = walkExtraTypography.bodyMedium,
            )
        }

        // The click goes through onButtonDelegate, so it carries the debounced lambda passed down
        // from GuidesADiscountBottomSheet.
        InnerWalkButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            text = stringResource(R.string.global_next),
            onClick = { onButtonDelegate.value() },
        )
    }
}
