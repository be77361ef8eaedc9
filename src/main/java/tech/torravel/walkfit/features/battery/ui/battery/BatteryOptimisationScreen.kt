/*
 * Shows the battery-optimisation prompt and wires it to BatteryOptimizationViewModel. Button
 * clicks and back presses go to the view model as events. The effects it emits come back here and
 * become navigation, the system exemption request, or a toast. The activity-result launcher closes
 * the loop: when the system screen returns, its arrival is reported as RequestResultReceived, and
 * the view model then decides whether to leave. BatteryOptimisationScreenContent takes only an
 * event callback, so it holds no view model or context.
 */
package tech.torravel.walkfit.features.battery.ui.battery

import tech.torravel.walkfit.R
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_core_android.utils.PowerManagerUtils
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.alert.SimpleImageAlert
import tech.torravel.walkfit.features.battery.ui.battery.model.BatteryOptimizationEffect
import tech.torravel.walkfit.features.battery.ui.battery.model.BatteryOptimizationEvent

@Composable
fun BatteryOptimisationScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: BatteryOptimizationViewModel = hiltViewModel(),
) {
    // Registered during composition so the launcher already exists when a
    // RequestIgnoreBatteryOptimization effect needs it. The returned result is ignored and only
    // its arrival is reported, because the view model re-reads the real setting itself.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { viewModel.handleEvent(BatteryOptimizationEvent.RequestResultReceived) }
    )
    val context = LocalContext.current

    // Keyed on Unit, so effect collection starts once and runs for as long as the screen stays
    // composed. It is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.effects
            .collect { effect ->
                when (effect) {
                    BatteryOptimizationEffect.NavigateUp -> navController.navigateUp()
                    BatteryOptimizationEffect.RequestIgnoreBatteryOptimization -> {
                        // Passing the launcher makes the system screen's return arrive in the
                        // callback registered above.
                        PowerManagerUtils.requestIgnoreBatteryOptimizations(context, launcher)
                    }
                    BatteryOptimizationEffect.ShowSuccessToast -> {
                        ToastUtils.showToast(context, R.string.battery_optimization_success)
                    }
                }
            }
    }

    // Hardware back goes through the view model as BackPressed, so it is tracked as "cancel" just
    // like "Not now". The first composition reports the screen as loaded.
    BackHandler { viewModel.handleEvent(BatteryOptimizationEvent.BackPressed) }
    // ScreenLoaded makes the view model log the load event and mark the prompt as shown.
    SideKeyEffect(Unit) { viewModel.handleEvent(BatteryOptimizationEvent.ScreenLoaded) }

    BatteryOptimisationScreenContent(
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}

/**
 * Stateless counterpart of the screen: it renders the alert and reports user actions only through
 * onEvent.
 */
@Composable
fun BatteryOptimisationScreenContent(
    onEvent: (BatteryOptimizationEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    WhiteThemeSurface(
        modifier = modifier,
        shape = { MaterialTheme.shapes.medium.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize) }
    ) {
        SimpleImageAlert(
            title = stringResource(R.string.battery_optimization_title),
            subtitle = stringResource(R.string.battery_optimization_description),
            imagePainter = painterResource(R.drawable.img_battery_optimisation),
            primaryButtonText = stringResource(R.string.battery_optimization_positive_button),
            onPrimaryButtonClick = debounceAction {
                // The primary button asks for the exemption, which the view model turns into the
                // RequestIgnoreBatteryOptimization effect.
                onEvent(BatteryOptimizationEvent.UpdateClick)
            },
            secondaryButtonText = stringResource(R.string.battery_optimization_negative_button),
            onSecondaryButtonClick = debounceAction {
                // The secondary button dismisses the prompt, taking the same path as a hardware
                // back press.
                onEvent(BatteryOptimizationEvent.NotNowClick)
            },
        )
    }
}
