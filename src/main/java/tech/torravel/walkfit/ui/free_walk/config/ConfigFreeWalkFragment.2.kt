/*
 * Builds the free-walk configuration screen with Jetpack Compose. A stateful entry composable gets
 * a Hilt view model and passes its state and event handler to a stateless content composable,
 * which shows a scaffold with a top bar and a body. Clicks in the body become events sent to the
 * view model's handleEvent. One-off effects from the view model are collected in a coroutine tied
 * to the composition. They either open the freemium unlock flow or, through the permission and
 * pedometer-service callbacks, navigate to the tracker.
 */
package tech.torravel.walkfit.ui.free_walk.config

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import tech.torravel.walkfit.di.entry_points.ActivityEntryPoint
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkEffect
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkEvent
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkState
import tech.torravel.walkfit.utils.compose.rememberFreemiumNavigator
import tech.torravel.walkfit.utils.extension.startPedometerService
import tech.torravel.walkfit.utils.extension.tryEnableFineLocationPermission
import com.walkfit.weightloss.steptracker.pedometer.R

/**
 * Stateless renderer: it holds no state, so the same state and callback always give the same UI.
 * It maps the body's two callbacks to UnlockClicked and ActiveCheckChanged events.
 */
@Composable
fun ConfigFreeWalkScreenContent(
    state: ConfigFreeWalkState,
    onEvent: (ConfigFreeWalkEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { ConfigFreeWalkTopBar() },
    ) { innerPadding: PaddingValues ->
        ConfigFreeWalkScreenContentBody(
            state = state,
            onUnlockClick = { onEvent(ConfigFreeWalkEvent.UnlockClicked) },
            onActiveCheckedChange = { active -> onEvent(ConfigFreeWalkEvent.ActiveCheckChanged(active)) },
        )
    }
}

@Composable
fun ConfigFreeWalkScreen(
    modifier: Modifier = Modifier,
    viewModel: ConfigFreeWalkViewModel = hiltViewModel(),
) {
    SideKeyEffect(Unit) { viewModel.handleEvent(ConfigFreeWalkEvent.ScreenLoad) }

    val context = LocalContext.current
    val navController = currentNavController()
    val navigator = rememberFreemiumNavigator()
    // The entry point is looked up from the hosting activity on each recomposition, but the
    // remember below keeps the permissionsManager from the first composition.
    val activityEntryPoint = EntryPoints.get(context.findActivity(), ActivityEntryPoint::class.java)
    val permissionsManager = remember { activityEntryPoint.permissionsManager() }
    // Keyed on Unit, the collector starts once and keeps running while this composable stays in
    // composition, so each effect is handled a single time.
    LaunchedEffect(key1 = Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is ConfigFreeWalkEffect.OpenFreemiumUnlock -> {
                    // The host activity must be a FragmentActivity, or this cast throws
                    // ClassCastException.
                    navigator.openFreemiumUnlock(
                        context.findActivity() as FragmentActivity,
                        navController,
                        effect.trigger,
                    )
                }

                ConfigFreeWalkEffect.OpenTracker -> {
                    // Navigation is nested in callbacks, so it can happen only when the permission
                    // helper and then the pedometer-service helper call their lambdas.
                    permissionsManager.tryEnableFineLocationPermission({
                        startPedometerService(context.findActivity() as FragmentActivity, permissionsManager) {
                            navController.navigateSafe(R.id.action_bottom_navigation_to_free_walk_tracker)
                        }
                    })
                }
            }
        }
    }

    // Reading the delegated state subscribes this composable, so each new state from the view
    // model triggers recomposition.
    val state by viewModel.state.collectAsState()
    ConfigFreeWalkScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}
