/*
 * Shows a Compose list of workout details, fed by a WorkoutController taken from the bound
 * PedometerService. While the content is composed, the fragment binds the service and picks a
 * controller from its components. When a controller is present, the fragment first adds the
 * duration the controller has stored under its key to a shared time counter. It then sends the
 * counter's elapsed time back to the controller and passes the controller's non-null steps to the
 * view model. The counter is started and stopped through ActiveTimeTracker and bound to the
 * fragment lifecycle once the view exists.
 */
package tech.torravel.walkfit.ui.workout_tracker.adapter.details

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.ui.service.LocalServiceBinder
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.components_compose.GreyThemeBox
import tech.torravel.walkfit.components_compose.WorkoutInfoListWithDefaults
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.TimeCounter
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.workout_tracker.utils.ActiveTimeTracker

@AndroidEntryPoint
@Stable
class WorkoutExerciseActivityDetailsFragment : Hilt_WorkoutExerciseActivityDetailsFragment(), ActiveTimeTracker {

    /**
     * Returns the single counter held by timeCounterLazy, created on the first call, so tracking,
     * lifecycle binding and the screen all use the same instance.
     */
    fun getTimeCounter(): TimeCounter {
        return timeCounterLazy.value
    }

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    private val timeCounterLazy = lazyNone { TimeCounter() }

    override fun onStart() {
        super.onStart()
        // Sends the load event each time the fragment starts, not only on first creation.
        analyticsTracker.trackEventTypeOfTariff(EXERCISE_DETAILS)
    }

    override fun startTracking() {
        getTimeCounter().start()
    }

    override fun stopTracking() {
        getTimeCounter().stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the shared counter to this fragment's lifecycle once the view is created.
        getTimeCounter().bindLifecycle(lifecycle, null)
    }

    @Composable
    override fun ScreenContent() {
        GreyThemeBox {
            // Bound pedometer service, cleared on disconnect and on dispose
            val serviceState = remember { mutableStateOf<PedometerService?>(null) }
            val context = LocalContext.current
            // The constant key means the service is bound once when this content enters
            // composition and unbound only when it leaves.
            DisposableEffect(true) {
                val connection = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                        @Suppress("UNCHECKED_CAST")
                        serviceState.value = (binder as LocalServiceBinder<PedometerService>).service
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        serviceState.value = null
                    }
                }
                context.bindService(Intent(context, PedometerService::class.java), connection, Context.BIND_IMPORTANT)
                onDispose {
                    // Unbinds the same connection object that was bound and clears the state, so
                    // the controller lookup below yields null after disposal.
                    context.unbindService(connection)
                    serviceState.value = null
                }
            }
            val service = serviceState.value
            // Keyed on the service instance, so a newly connected service rebuilds the derived
            // lookup.
            val controller by remember(service) {
                derivedStateOf {
                    // Takes the first component that matches WorkoutController, or null when no
                    // service is bound.
                    serviceState.value?.components?.filterIsInstance<WorkoutController?>()?.firstOrNull()
                }
            }
            val viewModel = viewModel<WorkoutExerciseActivityDetailsViewModel>()

            // Read once per composition entry and treated as pixels; the dp conversion below
            // depends on screen density.
            val topHeaderHeight = remember { requireArguments().getInt("top_content_height") }

            controller?.let { workoutController ->
                LaunchedEffect(workoutController) {
                    // Adds the duration already stored under this key, so tracked time carries on
                    // from its previous total.
                    workoutController.analyticsStates[KEY_ANALYTICS_TIME_DETAILS]
                        ?.let { getTimeCounter().addElapsed(it) }

                    launch {
                        getTimeCounter()
                            .elapsedTime
                            .collect {
                                // Stops handling values once the effect is cancelled, for example
                                // after the controller changes or the content leaves composition.
                                currentCoroutineContext().ensureActive()
                                workoutController.putAnalyticsDuration(
                                    duration = it,
                                    key = KEY_ANALYTICS_TIME_DETAILS
                                )
                            }
                    }

                    launch {
                        workoutController.stepsFlow
                            .filterNotNull()
                            .collect {
                                currentCoroutineContext().ensureActive()
                                viewModel.setDetails(it)
                            }
                    }
                }
            }
            val items = viewModel.items.collectAsState()
            WorkoutInfoListWithDefaults(
                items = items.value,
                onItemClick = {},
                isAnimationEnabled = true,
                modifier = Modifier.padding(
                    top = with(LocalDensity.current) {
                        topHeaderHeight.toDp()
                    }
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
                detailsContent = {},
            )
        }
    }

    companion object {
        /**
         * The same key is used both to read the stored duration and to write updates back, so
         * these stay in step.
         */
        private const val KEY_ANALYTICS_TIME_DETAILS = "time_details_%"
        private const val EXERCISE_DETAILS = "tracker__details__load"
    }
}
