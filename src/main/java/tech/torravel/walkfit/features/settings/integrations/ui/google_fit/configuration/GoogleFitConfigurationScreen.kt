/*
 * Renders a screen with a single disconnect button and a confirmation bottom sheet, and wires it
 * to GoogleFitConfigurationViewModel. The entry composable collects the view model's uiState and
 * its one-shot effects, turning them into navigation, sheet show/hide calls and toasts. The
 * stateless content only reports user actions as GoogleFitConfigurationEvent values through
 * onEvent, so the view model decides every state change, including when the sheet opens or closes.
 * The same sheetState object is shared by the effect collector and the layout.
 */
package tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tech.torravel.fitapps_compose_core.navigation.LocalNavController
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.model.GoogleFitConfigurationEffect
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.model.GoogleFitConfigurationEvent
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.configuration.model.GoogleFitConfigurationState
import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
fun GoogleFitConfigurationScreen(
    modifier: Modifier = Modifier,
    viewModel: GoogleFitConfigurationViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val navController = LocalNavController.current

    // Created here rather than inside the content so the effect collector below and
    // ModalBottomSheetLayout drive the same sheet; if each made its own state, show() and hide()
    // calls from effects would not affect the visible sheet.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    val uiState by viewModel.state.collectAsState()
    // Keyed on Unit, so collection starts once when the screen enters composition, is not
    // restarted on recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                GoogleFitConfigurationEffect.NavigateUp -> {
                    navController.navigateUp()
                }

                GoogleFitConfigurationEffect.OpenConfirmDialog -> {
                    // show() and hide() are suspend calls that run inside the collector, so a
                    // sheet animation must finish before the next effect is handled.
                    sheetState.show()
                }

                GoogleFitConfigurationEffect.CloseConfirmDialog -> {
                    sheetState.hide()
                }

                GoogleFitConfigurationEffect.ShowError -> {
                    ToastUtils.showToast(context, R.string.error_common)
                }

                GoogleFitConfigurationEffect.ShowSuccess -> {
                    // The success message takes the integration name as a format argument, so the
                    // same template can be reused for other integrations.
                    ToastUtils.showTextToast(
                        context, context.getString(
                            R.string.integration_config_disconnect_success,
                            context.getString(R.string.integration_gfit),
                        )
                    )
                }
            }
        }
    }

    // System back is routed to the view model instead of navigating directly; the screen only
    // leaves when the view model answers with NavigateUp.
    BackHandler { viewModel.handleEvent(GoogleFitConfigurationEvent.BackPressed) }
    SideKeyEffect(Unit) {
        viewModel.handleEvent(GoogleFitConfigurationEvent.ScreenLoaded)
    }

    GoogleFitConfigurationScreenContent(
        state = uiState,
        modifier = modifier,
        sheetState = sheetState,
        onEvent = viewModel::handleEvent,
    )
}

/**
 * Takes all data through parameters and reports actions through onEvent, so the previews can
 * render it with fixed state and a no-op handler.
 */
@Composable
private fun GoogleFitConfigurationScreenContent(
    state: GoogleFitConfigurationState,
    onEvent: (GoogleFitConfigurationEvent) -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
) {
    GreyTheme {
        // Only the top corners keep the theme's medium rounding; the bottom corners are square
        // because the sheet sits against the bottom edge of the screen.
        val modalSheetShape = MaterialTheme.shapes.medium.copy(
            bottomStart = ZeroCornerSize,
            bottomEnd = ZeroCornerSize,
        )

        ModalBottomSheetLayout(
            sheetContent = {
                SimpleAlert(
                    title = stringResource(R.string.integration_configure_disconnecting),
                    subTitle = stringResource(R.string.gfit_config_disconnect_are_you_sure),
                    orientations = ButtonsOrientations.Horizontal,
                    secondButtonText = stringResource(R.string.action_cancel),
                    onSecondButtonClick = rememberDebounceAction {
                        // Neither sheet button closes the sheet itself; the sheet hides only when
                        // the view model emits CloseConfirmDialog.
                        onEvent(GoogleFitConfigurationEvent.CancelClick)
                    },
                    firstButtonText = stringResource(R.string.action_disconnect),
                    onFirstButtonClick = rememberDebounceAction {
                        onEvent(GoogleFitConfigurationEvent.DisconnectConfirmClick)
                    },
                )
            },
            modifier = modifier,
            sheetState = sheetState,
            sheetShape = modalSheetShape,
        ) {
            Scaffold(
                modifier = Modifier,
                topBar = { topAppBarLambda() },
            ) { paddings ->
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Surface(
                        modifier = Modifier.padding(top = 12.dp),
                    ) {
                        contentLambda()
                    }

                    // The button is the only control on the main screen, and it shows progress
                    // while a disconnect is in flight.
                    WalkButton(
                        text = stringResource(R.string.action_disconnect),
                        state = if (state.isLoading) ButtonState.Progress else ButtonState.Enabled,
                        onClick = rememberDebounceAction {
                            // This click does not disconnect. It only asks the view model to
                            // respond, for example with OpenConfirmDialog. The actual disconnect
                            // request comes from DisconnectConfirmClick on the sheet.
                            onEvent(GoogleFitConfigurationEvent.DisconnectClick)
                        },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 24.dp)
                            .fillMaxWidth(),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun GoogleFitConfigurationScreenContentPreview() {
    // Relies on the default hidden sheet state, so this preview shows just the main screen with an
    // enabled button.
    GoogleFitConfigurationScreenContent(
        state = GoogleFitConfigurationState(isLoading = false),
        onEvent = {},
    )
}

@Preview
@Composable
private fun AlertGoogleFitConfigurationScreenContentPreview() {
    // Starts Expanded so the preview shows the confirmation sheet open over the screen, with the
    // button in its loading state.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
    GoogleFitConfigurationScreenContent(
        state = GoogleFitConfigurationState(isLoading = true),
        sheetState = sheetState,
        onEvent = {},
    )
}
