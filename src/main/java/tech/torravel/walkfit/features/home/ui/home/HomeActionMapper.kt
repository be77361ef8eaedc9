/*
 * Serves as a single-argument callback for the home screen in two modes: kind 0 reacts to a
 * returned activity result by notifying the view model, and any other kind rebuilds a workout
 * error item.
 */
package tech.torravel.walkfit.features.home.ui.home

import androidx.activity.result.ActivityResult
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

// kind 0: forwards a battery optimization result to the view model; otherwise maps a workout error to its final type.
internal class HomeActionMapper(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                // Only the cast matters here, because the result's contents do not affect the
                // event sent.
                value as ActivityResult
                viewModel.onEvent(HomeEvent.BatteryOptimizationRequestResultReceived)
                Unit
            }
            else -> {
                value as HomeScreenItem.TodayWorkout.Error
                // The incoming error's fields are discarded, so the new item always stops loading
                // and takes its type from connectivity as checked at this moment.
                HomeScreenItem.TodayWorkout.Error(
                    isLoading = false,
                    type = if (!viewModel.networkStateManager.isConnected()) {
                        HomeScreenItem.TodayWorkout.Error.Type.NetworkError
                    } else {
                        HomeScreenItem.TodayWorkout.Error.Type.UnknownError
                    },
                )
            }
        }
    }
}
