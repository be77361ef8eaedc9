/*
 * Onboarding screen with a centered title and subtitle, a video player between two weighted
 * spacers, a dimmed description and a continue button, all in one scrollable column.
 * ObSocialProofFScreen ties the button to the onboarding action delegate through
 * rememberDebouncedAction, while SocialProofFScreenContent is a stateless layout that only
 * receives the click callback, so the preview can drive it too. The button starts disabled, and a
 * launched effect flips remembered state after 4000 ms, which recomposes the button as enabled.
 */
package tech.torravel.walkfit.ui.onboarding.social_proof.f

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.views.OnBoardingVideoPlayer

@Composable
internal fun ObSocialProofFScreen(
    modifier: Modifier = Modifier
) {
    // The click lambda is remembered with actionDelegate as its key, so it is rebuilt only when
    // the delegate instance changes; pressing continue calls setOnFlowFinishedListener(null) on
    // that delegate.
    val actionDelegate = rememberOnBoardingActionDelegate()
    SocialProofFScreenContent(
        onClick = rememberDebouncedAction(
            remember(actionDelegate) { { actionDelegate.setOnFlowFinishedListener(null) } }
        ),
        modifier = modifier,
    )
}

@Composable
internal fun SocialProofFScreenContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Plain remember keeps this flag across recompositions but not across activity recreation, so
    // after a configuration change the button starts disabled again and the delay runs anew.
    val isContentVisible: MutableState<Boolean> = remember { mutableStateOf(value = false) }
    // The continue button becomes enabled only after a short delay
    LaunchedEffect(Unit) {
        delay(4000L)
        isContentVisible.value = true
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Each text style is read from LocalExtraTypography, which must hold a
        // WalkExtraTypography; any other value makes the safe cast yield null and error() throws
        // an IllegalStateException during composition.
        AutoSizeTextString(
            text = stringResource(id = R.string.onboarding_social_proof_f_title),
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
                .displayLarge
        )
        AutoSizeTextString(
            text = stringResource(id = R.string.onboarding_social_proof_f_subtitle),
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = (LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
                .titleMedium
        )
        // Both spacers carry weight 1f, so they get equal shares of whatever remaining height the
        // column gives to weighted children.
        Spacer(modifier = Modifier.weight(1f))
        OnBoardingVideoPlayer(modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.weight(1f))
        MediumContentAlphaProvider {
            Text(
                text = stringResource(id = R.string.onboarding_social_proof_f_description),
                style = (LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"))
                    .captionLarge,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
        // Wrapping onClick in a remembered lambda keyed on onClick keeps the same lambda instance
        // while the callback is unchanged; enabled reads isContentVisible.value, so this button
        // recomposes when the flag flips.
        WalkButton(
            text = stringResource(id = R.string.generic_continue),
            onClick = remember(onClick) { { onClick() } },
            enabled = isContentVisible.value,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 24.dp)
                .fillMaxWidth(),
        )
    }
}

@Preview
@Composable
internal fun ObSocialProofFScreenPreview() {
    // The preview passes a remembered no-op callback, so pressing the button in the preview does
    // nothing, even once the delay has enabled it.
    SocialProofFScreenContent(onClick = remember { {} })
}
