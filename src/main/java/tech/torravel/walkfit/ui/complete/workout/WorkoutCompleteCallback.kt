/*
 * Extension functions give WorkoutCompleteFragment two Compose callbacks: a dispose effect that
 * removes the view model's GPS routes, and a share handler.
 */
package tech.torravel.walkfit.ui.complete.workout

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

fun WorkoutCompleteFragment.OnDisposeEffect(
    viewModel: WorkoutCompleteViewModel
): DisposableEffectScope.() -> DisposableEffectResult = {
    onDispose {
        viewModel.removeGpsRoutes()
    }
}

/**
 * Only logs the share event, tagged with the channel the caller passes.
 */
fun WorkoutCompleteFragment.OnShareClick(
    viewModel: WorkoutCompleteViewModel
): (String) -> Unit = { channel ->
    viewModel.analyticsTracker.trackEventWithParams(
        "gps_summary__share__complete",
        "channel" to channel
    )
}
