/*
 * Shows the Google Fit connect screen and links it to its view model. User actions and activity
 * results go to handleEvent as GoogleFitConnectEvent values, and one-shot GoogleFitConnectEffect
 * values coming back drive toasts, a system activity launch and navigation. The stateful entry
 * point collects effects and state, then passes the state to a stateless content composable, which
 * the two previews also call with fixed loading flags. A connect round trip runs from the
 * ConnectClick event, through a StartActivityForResult effect and the launcher, back to the model
 * as a SetRequestResult event carrying the result code.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.DebounceAction
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.model.GoogleFitConnectEffect
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.model.GoogleFitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.connect.model.GoogleFitConnectState
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * The view model comes from hiltViewModel unless a caller passes its own instance.
 */
@Composable
fun GoogleFitConnectScreenScreen(
    modifier: Modifier = Modifier,
    model: GoogleFitConnectViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    val context = LocalContext.current

    // The launcher is registered during composition so it exists before any effect asks for it;
    // only the result code reaches the model, and the returned data intent is dropped.
    val googleApiRequestLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        model.handleEvent(GoogleFitConnectEvent.SetRequestResult(it.resultCode))
    }

    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves, so each effect is handled by a single long-running collector.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                is GoogleFitConnectEffect.ShowError -> {
                    ToastUtils.showLongError(context, effect.errorRes)
                }
                is GoogleFitConnectEffect.StartActivityForResult -> {
                    // The intent is built by the model, and the launcher's callback above turns
                    // its result into the next event.
                    googleApiRequestLauncher.launch(effect.intent)
                }
                GoogleFitConnectEffect.NavigateUp -> {
                    navController.navigateUp()
                }
                GoogleFitConnectEffect.OpenConfigureScreen -> {
                    // Replace the connect screen with the configuration screen in the back stack
                    AppNavRoute.Settings.Integrations.GoogleFit.Configuration.navigate(navController) {
                        // The connect route is popped inclusively, so back from the configuration
                        // screen skips the connect screen; if the current destination or its route
                        // is null, popUpTo is not set and the connect screen stays on the stack.
                        navController.currentDestination?.route?.let { route ->
                            popUpTo(route) { inclusive = true }
                        }
                    }
                }
                is GoogleFitConnectEffect.ShowErrorMessage -> {
                    ToastUtils.showLongErrorMessage(context, effect.message)
                }
                is GoogleFitConnectEffect.ShowSuccess -> {
                    // The paramRes string is resolved first and passed as the format argument of
                    // the messageRes string, so messageRes must contain exactly one placeholder.
                    val message = context.getString(
                        effect.messageRes,
                        context.getString(effect.paramRes)
                    )
                    ToastUtils.showLong(context, message)
                }
            }
        }
    }

    // Keyed on Unit, so ScreenLoaded is not re-sent when the state changes and the screen
    // recomposes.
    SideKeyEffect(Unit) {
        model.handleEvent(GoogleFitConnectEvent.ScreenLoaded)
    }

    // System back is intercepted so the model decides what happens; the screen leaves only when
    // the model emits NavigateUp.
    BackHandler {
        model.handleEvent(GoogleFitConnectEvent.BackPressed)
    }

    // Each new state from the model recomposes the content below.
    val state by model.state.collectAsState()
    GoogleFitConnectScreenScreenContent(
        modifier = modifier,
        state = state,
        onEvent = model::handleEvent,
    )
}

/**
 * Reads only isLoading from the state and reports user actions through onEvent, so it can be
 * rendered without a view model.
 */
@Composable
fun GoogleFitConnectScreenScreenContent(
    state: GoogleFitConnectState,
    onEvent: (GoogleFitConnectEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
            )
        }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Together with the second weighted spacer, this splits the free height equally,
            // keeping the image and instruction centred between the top bar and the disclaimer.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ill_google_fit_208x40),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
            )
            // Throws during composition unless the surrounding theme provides a
            // WalkExtraTypography, because the instruction text needs its body style.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(R.string.gfit_connect_instruction),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth(),
                style = typography.body,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.weight(1f))
            AppContentAlpha {
                // The privacy-policy callback receives a nav controller as its argument and
                // navigates with it, instead of using the one from the stateful screen.
                ComposableDisclaimerText(
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    description = stringResource(R.string.google_fit_disclaimer_part_1),
                    policyLinkText = stringResource(R.string.google_fit_privacy_policy),
                    onPrivacyPolicyClick = {
                        AppNavRoute.Settings.PrivacyPolicy.navigate(navController = it)
                    },
                    subLinkText = stringResource(R.string.google_fit_disclaimer_part_2),
                    onSubLinkClick = {}
                )
            }
            // DebounceAction drops rapid repeat taps, so one tap sends one ConnectClick; while
            // isLoading is true the button shows its progress state.
            WalkButton(
                text = stringResource(id = R.string.gfit_connect),
                onClick = DebounceAction { onEvent(GoogleFitConnectEvent.ConnectClick) },
                state = if (state.isLoading) ButtonState.Progress else ButtonState.Enabled,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp, bottom = 16.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * This preview and the next one cover both button states, Enabled and Progress.
 */
@Preview
@Composable
private fun GoogleFitConnectScreenContentPreview() {
    GoogleFitConnectScreenScreenContent(
        state = GoogleFitConnectState(
            isLoading = false,
        ),
        onEvent = {},
    )
}

@Preview
@Composable
private fun GoogleFitConnectLoadingScreenContentPreview() {
    GoogleFitConnectScreenScreenContent(
        state = GoogleFitConnectState(
            isLoading = true,
        ),
        onEvent = {},
    )
}
