/*
 * Shows an onboarding social-proof screen: a full-screen cropped background image with a one-line
 * title, a subtitle, a caption and a continue button stacked over it. ObSocialProofGScreen gets
 * the onboarding action delegate, builds a click handler that passes null to its
 * setOnFlowFinishedListener, and hands the debounced handler to ObSocialProofGScreenContent. The
 * content composable has no onboarding logic of its own: it only calls the lambda it is given, and
 * it starts a pulse animation on the button after two seconds on screen. Text styles come from the
 * private walkExtra extension, which reads the theme's extra typography from a CompositionLocal.
 */
package tech.torravel.walkfit.ui.onboarding.social_proof.g

import tech.torravel.fitapps_compose_foundation.pulse_animation.defaultConfiguration
import tech.torravel.fitapps_compose_foundation.pulse_animation.pulseAnimation
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate

@Suppress("MagicNumber")
@Composable
fun ObSocialProofGScreen(
    modifier: Modifier = Modifier,
) {
    val actionDelegate = rememberOnBoardingActionDelegate()

    // Keyed on the delegate so the same lambda is passed on across recompositions until the
    // delegate changes.
    val onClick = remember(actionDelegate) { { actionDelegate.setOnFlowFinishedListener(null) } }

    // The handler is wrapped by debounce here, so the content composable receives it already
    // wrapped and calls it without extra checks.
    ObSocialProofGScreenContent(
        onClick = onClick.debounce(),
        modifier = modifier,
    )
}

@Composable
fun ObSocialProofGScreenContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts false, so the button does not pulse when the screen first appears.
    var animateButton by remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs once each time the content enters composition. If the screen
    // leaves within the 2000 ms, the coroutine is cancelled and the flag stays false.
    LaunchedEffect(Unit) {
        delay(2_000)
        animateButton = true
    }

    Box(modifier = modifier.fillMaxSize()) {
        // Crop fills the screen while keeping the aspect ratio, and BottomCenter keeps the bottom
        // of the image in view when the sides or top are cut off.
        Image(
            painter = painterResource(R.drawable.large_im_ob_social_proof_g_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alignment = Alignment.BottomCenter,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
        ) {
            // maxLines = 1 keeps the title on a single line within the 16 dp side padding.
            AutoSizeText(
                text = stringResource(id = R.string.ob_social_proof_g_title),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 64.dp)
                    .fillMaxWidth(1f),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.walkExtra.displayLarge,
            )

            Text(
                text = stringResource(id = R.string.ob_social_proof_g_subtitle),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp)
                    .fillMaxWidth(1f),
                style = MaterialTheme.typography.walkExtra.titleMedium,
                textAlign = TextAlign.Center,
            )

            // Takes all leftover height, which pushes the caption and button to the bottom above
            // the navigation bar.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(id = R.string.ob_social_proof_g_text),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 12.dp)
                    .fillMaxWidth(1f),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.walkExtra.captionLarge,
                textAlign = TextAlign.Center,
            )

            // pulseAnimation comes first in the modifier chain, so it covers the button together
            // with its padding. It stays disabled until animateButton flips.
            WalkButton(
                text = stringResource(id = R.string.ob_button_continue),
                onClick = { onClick() },
                modifier = Modifier
                    .pulseAnimation(defaultConfiguration, enabled = animateButton)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
                    .fillMaxWidth(1f),
            )
        }
    }
}

/** Extra typography provided by the theme; fails if it isn't a [WalkExtraTypography]. */
@Suppress("UnusedReceiverParameter")
private val Typography.walkExtra: WalkExtraTypography
    @Composable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
