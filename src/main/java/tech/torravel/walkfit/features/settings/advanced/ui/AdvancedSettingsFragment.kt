/*
 * Hilt-injected fragment whose content is the advanced settings Compose screen, shown through the
 * ComposeFragment base.
 */
package tech.torravel.walkfit.features.settings.advanced.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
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
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core_android.utils.PowerManagerUtils
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.settings.advanced.ui.model.AdvancedSettingsEffect
import tech.torravel.walkfit.features.settings.advanced.ui.model.AdvancedSettingsEvent
import tech.torravel.walkfit.features.settings.advanced.ui.model.AdvancedSettingsState

@AndroidEntryPoint
class AdvancedSettingsFragment : Hilt_AdvancedSettingsFragment() {

    @Composable
    override fun ScreenContent() {
        AdvancedSettingsScreen()
    }
}

/*
 * Builds the advanced settings screen, which offers to take step counting out of battery
 * optimization. AdvancedSettingsScreen links the Hilt view model to the UI. It passes back
 * presses, the initial screen load and the launcher's result to handleEvent as events. It collects
 * the view model's effects to navigate up or open the system battery optimization request. It
 * collects the state and hands it to the stateless AdvancedSettingsScreenContent, which draws
 * either a confirmation title or a fix button. The two previews draw that content for each value
 * of isIgnoringBatteryOptimizations.
 */
@Composable
fun AdvancedSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: AdvancedSettingsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val navigationController = currentNavController()

    // Registered once per composition so that effects can launch the system request through it.
    // The result code and intent are ignored, and the view model only learns that the activity has
    // returned.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { viewModel.handleEvent(AdvancedSettingsEvent.RequestResultReceived) },
    )

    /** Side Effects */
    LaunchedEffect(Unit) {
        // Runs inside LaunchedEffect(Unit), so there is one collector for as long as the screen is
        // composed, and recomposition does not restart it.
        viewModel.effects.collect { effect ->
            when (effect) {
                // BackHandler sends system back to the view model as BackPressed, so the screen
                // closes only when the view model emits this effect.
                AdvancedSettingsEffect.NavigateUp -> {
                    navigationController.navigateUp()
                }
                AdvancedSettingsEffect.RequestIgnoreBatteryOptimization -> {
                    // Passing the launcher sends the outcome of the system dialog back through
                    // onResult as RequestResultReceived.
                    PowerManagerUtils.requestIgnoreBatteryOptimization(context, launcher)
                }
            }
        }
    }

    /** Back Button Handler */
    BackHandler { viewModel.handleEvent(AdvancedSettingsEvent.BackPressed) }

    /** Show Screen Data */
    SideKeyEffect(Unit) { viewModel.handleEvent(AdvancedSettingsEvent.ScreenLoaded) }
    // collectAsState recomposes the content each time the view model publishes a new
    // AdvancedSettingsState.
    val state by viewModel.state.collectAsState()

    AdvancedSettingsScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}

@Composable
fun AdvancedSettingsScreenContent(
    state: AdvancedSettingsState,
    onEvent: (AdvancedSettingsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topBar = topBarTitleLambda,
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier
                .safeDrawingPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MaterialTheme.typography
            // Fails composition with an IllegalStateException when the theme's extra typography is
            // missing or is not a WalkExtraTypography, because the safe cast then yields null.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error(
                    "No instance of ${WalkExtraTypography::class.simpleName}" +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = stringResource(R.string.advanced_settings_step_counting_issue),
                style = extraTypography.body,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            )
            // Animates between two layouts on the boolean. For example, when the flag goes from
            // false to true after the user grants the exemption, the fix button fades out and the
            // step counting title fades in.
            Crossfade(
                targetState = state.isIgnoringBatteryOptimizations,
                label = "Button cross fade animation",
                modifier = Modifier.padding(vertical = 8.dp)
            ) { isIgnoringBatteryOptimizations ->
                when (isIgnoringBatteryOptimizations) {
                    true -> Surface { stepCountingTitleLambda() }
                    false -> WalkButton(
                        text = stringResource(R.string.advanced_settings_fix_step_counting),
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        onClick = debounceAction {
                            // Wrapped in debounceAction, so rapid repeated taps do not send
                            // several FixStepCountingClick events and open the system request more
                            // than once.
                            onEvent(AdvancedSettingsEvent.FixStepCountingClick)
                        }
                    )
                }
            }
            // The description is shown under either branch, whatever the optimization state, with
            // the app's content alpha applied.
            AppContentAlpha { stepCountingDescriptionLambda() }
        }
    }
}

/**
 * Shows the state where the app is still battery optimized, so the fix button is displayed, with a
 * no-op event handler.
 */
@Composable
@Preview
private fun BatteryOptimizedPreview() {
    AdvancedSettingsScreenContent(
        state = AdvancedSettingsState(isIgnoringBatteryOptimizations = false),
        onEvent = {}
    )
}

/**
 * Shows the state where the exemption is already granted, so the step counting title replaces the
 * button.
 */
@Composable
@Preview
private fun IgnoreBatteryOptimizedPreview() {
    AdvancedSettingsScreenContent(
        state = AdvancedSettingsState(isIgnoringBatteryOptimizations = true),
        onEvent = {}
    )
}
