/*
 * Shows an alert in a bottom sheet and turns the view model's effects into navigation. Button
 * clicks go to the view model's handleEvent as events; the view model answers with effects, which
 * the collector in PermissionRequestScreen handles by either popping the back stack or opening the
 * app's system settings. After opening settings, the collector suspends until the next ON_RESUME.
 * It then sets "KEY_PERMISSION_CHANGED" to true as a result and pops the sheet.
 */
@file:JvmName("OpenSettingsBottomSheetKt")

package tech.torravel.walkfit.features.free_walk.ui.open_settings

import tech.torravel.walkfit.R
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_core_android.extention.openAppSettings
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.alert.ButtonsOrientations
import tech.torravel.walkfit.components_compose.alert.SimpleAlert
import tech.torravel.walkfit.core_android.extensions.setCurrentResult
import tech.torravel.walkfit.core_compose.rememberLifecycleHistoryObservingState
import tech.torravel.walkfit.features.free_walk.ui.open_settings.model.OpenSettingsEffect
import tech.torravel.walkfit.features.free_walk.ui.open_settings.model.OpenSettingsEvent

@Composable
fun PermissionRequestScreen(
    controller: NavController,
    modifier: Modifier = Modifier,
    model: OpenSettingsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Created at composition time, before any effect arrives, so the observer made after opening
    // settings has a state to attach to.
    val state = rememberLifecycleHistoryObservingState()

    // The Unit key starts collection once when the screen enters composition. Leaving composition
    // cancels it, and that includes a pending ON_RESUME wait.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            when (effect) {
                // Cancelling pops without setting any result.
                OpenSettingsEffect.CloseBottomSheet -> {
                    controller.popBackStack()
                }
                OpenSettingsEffect.OpenSettings -> {
                    context.openAppSettings()
                    // Wait until the user comes back from the system settings
                    state.createObserver().awaitEvent(Lifecycle.Event.ON_RESUME)
                    // The result is set before popBackStack, while this sheet's controller state
                    // is still the current one.
                    controller.setCurrentResult("KEY_PERMISSION_CHANGED", true)
                    controller.popBackStack()
                }
            }
        }
    }

    PermissionRequestScreenContent(
        modifier = modifier,
        onAction = model::handleEvent,
    )
}

@Composable
internal fun PermissionRequestScreenContent(
    modifier: Modifier = Modifier,
    onAction: (OpenSettingsEvent) -> Unit,
) {
    // Uses the theme's medium shape with the bottom corners zeroed, so only the top corners are
    // rounded.
    WhiteThemeSurface(
        modifier = modifier,
        shape = {
            MaterialTheme.shapes.medium.copy(
                bottomStart = ZeroCornerSize,
                bottomEnd = ZeroCornerSize,
            )
        },
    ) {
        SimpleAlert(
            title = stringResource(R.string.beginner_plans_alert_title),
            subTitle = stringResource(R.string.beginner_plans_alert_subtitle),
            firstButtonText = stringResource(R.string.beginner_plans_alert_primary_text),
            onFirstButtonClick = debounceAction({
                // The primary button leads to the settings effect, and the secondary button below
                // leads to a plain close.
                onAction(OpenSettingsEvent.OpenSettingsClick)
            }),
            secondButtonText = stringResource(R.string.beginner_plans_alert_secondary_text),
            orientations = ButtonsOrientations.Horizontal,
            onSecondButtonClick = debounceAction({
                onAction(OpenSettingsEvent.CancelClick)
            }),
        )
    }
}
