/*
 * Shows the Fitbit connect screen and links it to FitbitConnectViewModel. The stateful
 * FitbitConnectScreen sends load, back-press, new-intent and click events to handleEvent. It also
 * collects the model's one-shot effects to navigate and show toasts, and passes the collected
 * state into the stateless FitbitConnectScreenContent. The content reads only isLoading and
 * reports clicks through onEvent, so previews can drive it with a fixed state and a no-op handler.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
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
import androidx.compose.material.Text
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.DebounceAction
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.Disclaimer
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.utils.NewIntentHandler
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.model.FitbitConnectEffect
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.model.FitbitConnectEvent
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.connect.model.FitbitConnectState
import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
fun FitbitConnectScreen(
    modifier: Modifier = Modifier,
    model: FitbitConnectViewModel = hiltViewModel()
) {
    val controller: NavController = LocalNavController.current
    val context: Context = LocalContext.current
    // Keyed on Unit, this collector starts once per composition and is not restarted on
    // recomposition. It keeps using the controller and context captured when it started.
    LaunchedEffect(Unit) {
        model.effects.collect {
            when (it) {
                FitbitConnectEffect.NavigateUp -> controller.navigateUp()
                FitbitConnectEffect.OpenConfigureScreen -> {
                    // Remove this screen from the back stack when opening the configuration
                    AppNavRoute.Settings.Integrations.Fitbit.Configuration.navigate(controller) {
                        // If the current destination or its route is null, no popUpTo is applied
                        // and this screen stays on the back stack under the configuration screen.
                        controller.currentDestination?.route?.let { popUpTo(it) { inclusive = true } }
                    }
                }
                is FitbitConnectEffect.ShowSuccess -> {
                    // The parameter resource is resolved first and substituted into the message
                    // format string. For this to work, messageRes must contain a placeholder for
                    // one string argument.
                    val message = context.getString(it.messageRes, context.getString(it.paramRes))
                    ToastUtils.showSuccess(context, message)
                }
                is FitbitConnectEffect.ShowError -> ToastUtils.showError(context, it.errorRes)
                is FitbitConnectEffect.ShowErrorMessage -> ToastUtils.showErrorMessage(context, it.message)
            }
        }
    }
    SideKeyEffect(Unit) {
        model.handleEvent(FitbitConnectEvent.ScreenLoaded)
    }
    // System back is intercepted and handed to the model rather than popping the stack directly.
    // This screen leaves only through the NavigateUp or OpenConfigureScreen effects handled above.
    BackHandler {
        model.handleEvent(FitbitConnectEvent.BackPressed)
    }
    // Intents delivered to the running activity are forwarded unchanged, so the model can react to
    // data that arrives after the screen is already shown.
    NewIntentHandler {
        model.handleEvent(FitbitConnectEvent.HandleIntent(it))
    }
    // Each new state the model emits recomposes the content below.
    val state by model.state.collectAsState()
    FitbitConnectScreenContent(
        state = state,
        onEvent = model::handleEvent,
        modifier = modifier
    )
}

@Composable
fun FitbitConnectScreenContent(
    state: FitbitConnectState,
    onEvent: (FitbitConnectEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = { WalkTopAppBar() }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one after the text share the free height equally, which centres
            // the logo and instruction in the area above the disclaimer and button.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ill_fitbit_153x40),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // This fails fast during composition if the theme does not supply WalkExtraTypography,
            // instead of falling back to a default text style.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of " + WalkExtraTypography::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(R.string.fitbit_connect_instruction),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = typography.body
            )
            Spacer(modifier = Modifier.weight(1f))
            AppContentAlpha {
                Disclaimer(text = stringResource(R.string.disclaimer_integrations_text))
            }
            // The click event carries the composition's Context, so handleEvent receives it
            // together with the click.
            val context = LocalContext.current
            // While state.isLoading is true, the button shows ButtonState.Progress; otherwise it
            // is ButtonState.Enabled. These are the only two states it can take here.
            WalkButton(
                text = stringResource(R.string.fitbit_connect),
                onClick = DebounceAction {
                    onEvent(FitbitConnectEvent.ConnectClick(context))
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp, bottom = 16.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth(),
                state = if (state.isLoading) ButtonState.Progress else ButtonState.Enabled
            )
        }
    }
}

/**
 * This preview and the next one show the two button states: enabled when isLoading is false, and
 * progress when it is true.
 */
@Preview
@Composable
private fun FitbitConnectScreenContentPreview() {
    FitbitConnectScreenContent(
        state = FitbitConnectState(isLoading = false),
        onEvent = {}
    )
}

@Preview
@Composable
private fun FitbitConnectLoadingScreenContentPreview() {
    FitbitConnectScreenContent(
        state = FitbitConnectState(isLoading = true),
        onEvent = {}
    )
}
