/*
 * Builds an onboarding social-proof screen in Compose: a top column with a one-line title, a
 * subtitle and a cropped image, and a bottom panel with a caption and a button laid over it.
 * ObSocialProofGScreen gets an onboarding action delegate and hands ObSocialProofHScreenContent a
 * debounced click that calls setOnFlowFinishedListener(null) on it. The content keeps one
 * remembered flag that turns true two seconds after the screen first appears, and that flag
 * enables the button. Text styles come from walkExtra, which throws unless the theme provides a
 * WalkExtraTypography, so the content must run inside such a theme.
 */
package tech.torravel.walkfit.ui.onboarding.social_proof.h

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate

@Composable
fun ObSocialProofGScreen(modifier: Modifier = Modifier) {
    val delegate = rememberOnBoardingActionDelegate()
    // The click lambda and its debounce() wrapper are built again on each recomposition of this
    // function, and each click passes null to setOnFlowFinishedListener.
    ObSocialProofHScreenContent(
        onClick = { delegate.setOnFlowFinishedListener(null) }.debounce(),
        modifier = modifier,
    )
}

@Composable
fun ObSocialProofHScreenContent(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Without remember the flag would reset to false on every recomposition. Because it starts
    // false, the button is disabled at first.
    val displayButton = remember { mutableStateOf(false) }
    // The Unit key runs this effect once, when the content enters composition, and recomposition
    // does not restart it. If the screen leaves before the delay ends, the coroutine is cancelled
    // and the flag stays false. On re-entry a fresh flag is created and the two-second wait starts
    // again.
    LaunchedEffect(Unit) {
        delay(2000)
        displayButton.value = true
    }
    // The second Column is declared after the first, so it is drawn on top of the image at the
    // bottom of the screen.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // statusBarsPadding pushes the title below the status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AutoSizeTextString(
                text = stringResource(R.string.ob_social_screen_fi_h_title),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.walkExtra().displayLarge,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
            Text(
                text = stringResource(R.string.ob_social_screen_fi_h_subtitle),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.walkExtra().titleMedium,
                textAlign = TextAlign.Center
            )


            // Crop with Center alignment scales the image to fill the width and trims any overflow
            // evenly from both sides.
            Image(
                painter = painterResource(id = R.drawable.ob_social_screen_h_image),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        }

        // navigationBarsPadding comes before background, so the gradient is drawn only inside the
        // padded area and not under the navigation bar. The gradient runs from a transparent
        // background color at the top to fully opaque from 51% of the height down, so the image
        // fades out behind the caption.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .background(
                    Brush.verticalGradient(
                        0.00f to MaterialTheme.colors.background.copy(alpha = 0f),
                        0.51f to MaterialTheme.colors.background,
                        1.00f to MaterialTheme.colors.background,
                    ),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MediumContentAlphaProvider {
                // The 52.dp top padding leaves room for the transparent part of the gradient above
                // the caption.
                Text(
                    text = stringResource(R.string.ob_social_screen_fi_h_description),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 52.dp, bottom = 12.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.walkExtra().captionLarge,
                    textAlign = TextAlign.Center
                )
            }

            // The button is always laid out, but it stays disabled until the flag flips. Reading
            // displayValue.value here causes a recomposition when it changes.
            WalkButton(
                text = stringResource(R.string.ob_next),
                onClick = { onClick() },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp)
                    .fillMaxWidth(),
                enabled = displayButton.value
            )
        }
    }
}

// Extra text styles that the app theme provides next to the Material typography.
@Composable
private fun Typography.walkExtra(): WalkExtraTypography {
    // The as? cast gives null when the provided value is not a WalkExtraTypography, and the elvis
    // operator then throws.
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
