/*
 * Shows the Fitbit connection screen and ties it to FitbitConnectViewModel. Screen start, back
 * presses, new intents and the connect button all become FitbitConnectEvent values passed to
 * handleEvent. The view model answers in two ways. It sends one-off effects, collected here, that
 * open a URL, show an error or leave the screen. It also exposes a state flow whose isLoading flag
 * turns the connect button into a progress indicator. FitbitConnectScreenContent receives only
 * that state and an event callback, so the rendering does not depend on the view model.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.TransparentTopBarWithBack
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.core_android.extensions.showError
import tech.torravel.walkfit.core_compose.utils.NewIntentHandler
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model.FitbitConnectEffect
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model.FitbitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model.FitbitConnectState

@Composable
internal fun FitbitConnectScreen(
    modifier: Modifier = Modifier,
    viewModel: FitbitConnectViewModel = hiltViewModel<FitbitConnectViewModel>(),
) {
    // Captured once per composition; the effect collector below uses it both to open URLs and to
    // show errors.
    val context = LocalContext.current
    val navController = LocalNavController.current

    // Keyed on Unit, so one collector starts when the screen enters composition and is not
    // restarted on recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is FitbitConnectEffect.OpenUrl -> UrlUtils.openUrl(context, effect.url)
                is FitbitConnectEffect.ShowError -> effect.error.showError(context)
                is FitbitConnectEffect.NavigateUp -> {
                    // Only a successful NavigateUp leaves HealthSource.FITBIT under
                    // "KEY_RESULT_INTEGRATION_SOURCE" on the entry below, so that screen can tell
                    // which source was connected; if there is no previous entry, the safe call
                    // skips storing the result.
                    if (effect.withSuccess) {
                        navController.previousBackStackEntry?.setResult(
                            key = "KEY_RESULT_INTEGRATION_SOURCE",
                            result = HealthSource.FITBIT
                        )
                    }
                    // Pops whether or not withSuccess is set, so both success and cancel close
                    // this screen.
                    navController.popBackStack()
                }
            }
        }
    }

    // Runs once the screen is shown. Back goes to the view model instead of popping directly, so
    // leaving happens only through a NavigateUp effect.
    SideKeyEffect(Unit) {
        viewModel.handleEvent(FitbitConnectEvent.ScreenLoaded)
    }
    BackHandler {
        viewModel.handleEvent(FitbitConnectEvent.BackPressed)
    }

    // The redirect arrives as a new intent, which the view model reads.
    NewIntentHandler { intent ->
        viewModel.handleEvent(FitbitConnectEvent.HandleIntent(intent))
    }

    // collectAsState recomposes the content each time the view model's state changes.
    FitbitConnectScreenContent(
        state = viewModel.state.collectAsState().value,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}

/**
 * Stateless layout: it reads only isLoading from the state and reports button clicks through
 * onEvent.
 */
@Composable
internal fun FitbitConnectScreenContent(
    state: FitbitConnectState,
    onEvent: (FitbitConnectEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = { TransparentTopBarWithBack() },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Together with the weighted spacer further down, this splits the spare height
                // equally, which centres the image and warning and pushes the description and
                // button to the bottom.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    painter = painterResource(id = R.drawable.ic_fitbit_connect),
                    contentDescription = null
                )
                // The cast fails when the theme supplies a different extra typography, and the
                // screen then throws rather than falling back to a default style.
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .padding(horizontal = 32.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.settings_choose_health_fitbit_warning),
                    textAlign = TextAlign.Center,
                    style = typography.bodyLarge
                )
                Spacer(modifier = Modifier.weight(1f))
                MediumContentAlphaProvider {
                    Text(
                        modifier = Modifier.padding(horizontal = 32.dp),
                        text = stringResource(id = R.string.settings_choose_health_fitbit_description),
                        textAlign = TextAlign.Center
                    )
                }
                // While isLoading is true the button shows ButtonState.Progress instead of
                // Enabled; navigationBarsPadding keeps it above the system navigation bar, and
                // clicks pass through debounceAction before ConnectClick is sent.
                WalkButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp, bottom = 16.dp)
                        .navigationBarsPadding()
                        .fillMaxWidth(),
                    onClick = debounceAction(
                        action = { onEvent(FitbitConnectEvent.ConnectClick) }
                    ),
                    text = stringResource(
                        id = R.string.settings_choose_health_fitbit_connect_button
                    ),
                    state = if (state.isLoading) ButtonState.Progress
                    else ButtonState.Enabled
                )
            }
        }
    )
}
