/*
 * Hosts the integrations promo screen in a Hilt-injected dialog fragment. The screen's next action
 * navigates to the integrations destination, and its skip action pops the navigation back stack.
 */
package tech.torravel.walkfit.ui.integrations

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.core_android.extensions.navigate
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.sideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@AndroidEntryPoint
class IntegrationsPromoDialog : Hilt_IntegrationsPromoDialog() {

    @Composable
    override fun ScreenContent() {
        // The callbacks read value when clicked, so they use the controller current at that
        // moment.
        val navController = rememberNavControllerState()

        IntegrationsPromoScreen(
            onGoToIntegrations = { navController.value.navigate(id = R.id.action_integrations_promo_to_integrations) },
            onSkip = { navController.value.popBackStack() },
        )
    }
}

/*
 * Renders a bottom-sheet style promo that invites the user to open the integrations screen or skip
 * it. A private, stateless content composable lays out the image, title, description and two
 * buttons. The public screen composable wraps both callbacks so each tap logs an analytics event
 * before calling the caller's callback. On entering composition, it logs a load event and marks
 * the promo as shown through the view model. The preview renders only the content, with no-op
 * callbacks.
 */
/**
 * Holds no state and knows nothing of analytics, so both the screen composable and the preview can
 * drive it with plain callbacks.
 */
@Composable
private fun IntegrationsPromoScreenContent(
    onGoToIntegrations: () -> Unit,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ThemedSurface(
        // Rounded top corners only
        shape = {
            MaterialTheme.shapes.medium.copy(
                bottomEnd = ZeroCornerSize,
                bottomStart = ZeroCornerSize
            )
        },
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null contentDescription leaves the image out of accessibility services as
            // decorative; it fills the width minus 32dp on each side.
            Image(
                painter = painterResource(id = R.drawable.img_integrations_fitbit_wearos),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, top = 24.dp, end = 32.dp)
            )

            // The title style comes from this typography, so composition throws if the theme
            // provides no WalkExtraTypography or a different subclass.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            Text(
                text = stringResource(R.string.dlg_integration_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                textAlign = TextAlign.Center,
                style = extraTypography.title
            )

            // Only the description sits inside AppContentAlpha, so it takes a different alpha from
            // the title.
            AppContentAlpha {
                Text(
                    text = stringResource(R.string.dlg_integration_description),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.body2,
                    textAlign = TextAlign.Center
                )
            }

            // Padding is applied before fillMaxWidth, so the button spans the full width less 16dp
            // on each side, with 20dp above it.
            WalkButton(
                text = stringResource(R.string.dlg_integration_action_go_to_integratoins),
                onClick = onGoToIntegrations,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp)
                    .fillMaxWidth()
            )

            // navigationBarsPadding lifts the last button above the system navigation bar, because
            // the sheet's bottom corners are square and it reaches the screen edge.
            WalkButton(
                text = stringResource(R.string.dlg_integration_action_skip),
                onClick = onSkip,
                modifier = Modifier
                    .padding(16.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth(),
                colors = WalkButtonColors.buttonColors()
            )
        }
    }
}

@Composable
fun IntegrationsPromoScreen(
    onGoToIntegrations: () -> Unit,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
    model: IntegrationsPromoViewModel = hiltViewModel(),
) {
    // The key is the constant Unit, so no key change between recompositions restarts this block.
    sideKeyEffect(Unit) {
        model.analyticsTracker
            .logEvent("integrations_popup__screen__load")

        model.setIntegrationPromoDialogWasShown(true)
    }

    // Remembering on both model and callback keeps the lambda identity stable across
    // recompositions, and rebuilds it when either one changes.
    IntegrationsPromoScreenContent(
        onGoToIntegrations = remember(model, onGoToIntegrations) {
            {
                // The event is logged before the caller's callback runs, so it is recorded even if
                // that callback navigates away.
                model.analyticsTracker
                    .logEventWithParams(
                        "integrations_popup__button__click",
                        "action" to "open_integrations",
                    )
                onGoToIntegrations()
            }
        },
        onSkip = debounceAction(
            remember(model, onSkip) {
                {
                    // Only the skip action goes through debounceAction; the go-to action reaches
                    // the content without it.
                    model.analyticsTracker
                        .logEventWithParams(
                            "integrations_popup__button__click",
                            "action" to "skip",
                        )
                    onSkip()
                }
            }
        ),
        modifier = modifier,
    )
}

/**
 * Calls the content directly, so the preview needs no Hilt view model and logs no analytics.
 */
@Preview
@Composable
private fun IntegrationsPromoScreenPreview() {
    IntegrationsPromoScreenContent(
        onGoToIntegrations = {},
        onSkip = {},
    )
}
