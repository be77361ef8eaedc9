/*
 * Shows the Google Fit connect screen and ties it to GoogleFitConnectViewModel in a one-way loop.
 * The content composable turns clicks into events, and the ViewModel's state sets how the connect
 * button looks. The effects stream is collected once and shows toasts, opens the Play services
 * error dialog, launches an activity for result or leaves the screen. The activity result returns
 * to the ViewModel as a SetRequestResult event that carries only the result code. The first
 * display and system back are also sent as events, so leaving the screen goes through the
 * NavigateUp effect.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.BaseTopAppBar
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.core_android.extensions.setResult
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model.GoogleFitConnectEffect
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model.GoogleFitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model.GoogleFitConnectState

/**
 * Top bar that holds only a back button, stored as a composable lambda value.
 */
private val topAppBarLambda: @Composable () -> Unit = {
    BaseTopAppBar(
        backButton = { BackButton() }
    )
}

/**
 * Caption pointing to Google Fit, padded 16dp on each side, centered and styled with captionMedium
 * from the extra typography.
 */
private val textLambda: @Composable () -> Unit = {
    MaterialTheme.typography
    // The extra typography must be provided by the theme as WalkExtraTypography
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = stringResource(id = R.string.settings_go_to_google_fit),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        style = extraTypography.captionMedium,
        textAlign = TextAlign.Center
    )
}

/**
 * Stateful entry point: it takes the ViewModel from Hilt and the nav controller from
 * LocalNavController, and it hosts all platform side effects, so the content composable below only
 * reads state and sends events.
 */
@Composable
fun GoogleFitConnectScreenScreen(
    modifier: Modifier = Modifier,
    viewModel: GoogleFitConnectViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    val context = LocalContext.current
    // The launcher is registered during composition, so it exists before any
    // StartActivityForResult effect arrives; its callback forwards only resultCode, so any data
    // Intent in the result is dropped.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        viewModel.handleEvent(GoogleFitConnectEvent.SetRequestResult(result.resultCode))
    }
    // Keyed on Unit, so effects are collected once per entry into composition, and collection is
    // cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is GoogleFitConnectEffect.ShowError -> {
                    ToastUtils.showToast(context, effect.errorRes)
                }

                is GoogleFitConnectEffect.ShowErrorMessage -> {
                    ToastUtils.showMessageToast(context, effect.message)
                }

                GoogleFitConnectEffect.OpenGooglePlayServiceErrorAlert -> {
                    // Gets the current Play services status code for this context and builds the
                    // matching error dialog on the activity found from the context.
                    val api = GoogleApiAvailability.getInstance()
                    // 99 is the request code of the Play services error dialog
                    val error = api.getErrorDialog(
                        context.findActivity(),
                        api.isGooglePlayServicesAvailable(
                            context,
                            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                        ),
                        99,
                        null
                    )
                    // getErrorDialog can return null, so a dialog is shown only when one was
                    // built.
                    error?.show()
                }

                is GoogleFitConnectEffect.StartActivityForResult -> {
                    // The outcome comes back through the launcher callback above as
                    // SetRequestResult.
                    launcher.launch(effect.intent)
                }

                is GoogleFitConnectEffect.NavigateUp -> {
                    // On success, HealthSource.GOOGLE_FIT is stored under
                    // KEY_RESULT_INTEGRATION_SOURCE on the previous back stack entry before
                    // popping, while that entry is still reachable; if there is no previous entry,
                    // the safe call skips it.
                    if (effect.withSuccess) {
                        navController.previousBackStackEntry?.setResult(
                            key = "KEY_RESULT_INTEGRATION_SOURCE",
                            result = HealthSource.GOOGLE_FIT
                        )
                    }
                    // The screen pops in both cases; withSuccess only decides whether a result is
                    // attached first.
                    navController.popBackStack()
                }
            }
        }
    }
    // Runs once the screen is shown. System back goes through the ViewModel rather than popping
    // here. Leaving goes through the NavigateUp effect, which decides whether a success result is set.
    SideKeyEffect(Unit) {
        viewModel.handleEvent(GoogleFitConnectEvent.ScreenLoaded)
    }
    BackHandler(
        onBack = {
            viewModel.handleEvent(GoogleFitConnectEvent.BackPressed)
        }
    )
    // collectAsState recomposes the content each time the ViewModel emits a new state.
    val state = viewModel.state.collectAsState()
    GoogleFitConnectScreenScreenContent(
        state = state.value,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}

/**
 * Layout that takes state and an event callback; from the state it reads only isLoading, which
 * switches the connect button into progress.
 */
@Composable
fun GoogleFitConnectScreenScreenContent(
    state: GoogleFitConnectState,
    onEvent: (GoogleFitConnectEvent) -> Unit,
    modifier: Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            WalkTopAppBar(
                text = stringResource(id = R.string.google_fit_connect_title)
            )
        }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one after the body text both take weight(1f), so they split the
            // free height equally and center the image and text above the hint and button.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.google_fit_image),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 16.dp)

            )

            // The theme must provide the walk-specific extra typography
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(id = R.string.google_fit_connect_text),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth(),
                style = typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
            // Matches the spacer above, which pushes the hint and button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            MediumContentAlphaProvider {
                Text(
                    text = stringResource(id = R.string.google_fit_connect_hint),
                    modifier = Modifier
                        .padding(horizontal = 32.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            }

            // Loading maps to Progress and everything else to Enabled, so this screen never passes
            // a disabled state.
            val buttonState = if (state.isLoading) {
                ButtonState.Progress
            } else {
                ButtonState.Enabled
            }
            // navigationBarsPadding keeps the button above the system navigation bar; its click is
            // wrapped in debounceAction before ConnectClick is sent.
            InnerWalkButton(
                onClick = debounceAction {
                    onEvent.invoke(GoogleFitConnectEvent.ConnectClick)
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp, bottom = 16.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth(),
                text = stringResource(id = R.string.google_fit_connect_button),
                state = buttonState
            )
        }
    }
}
