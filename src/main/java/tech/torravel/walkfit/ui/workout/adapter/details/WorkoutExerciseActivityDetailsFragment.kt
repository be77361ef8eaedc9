/*
 * Shows the current workout's details list while binding to the pedometer service to reach its
 * workout controller. The screen's active time is counted by a lifecycle-attached counter that
 * ActiveTimeTracker callers start and stop. Once a controller is available, a time saved earlier
 * under "time_details_%" is restored into the counter, and each new count is written back to the
 * controller. Non-null detail summaries from the controller go to the view model, whose items flow
 * drives the list. The top padding comes from the "top_content_height" fragment argument, and
 * requireArguments throws if the fragment has no arguments bundle.
 */
package tech.torravel.walkfit.ui.workout.adapter.details

import android.app.Service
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.pxToDp
import tech.torravel.fitapps_core_android.ui.service.LocalServiceBinder
import tech.torravel.walkfit.components_compose.GreyThemeBox
import tech.torravel.walkfit.components_compose.WorkoutInfoList
import tech.torravel.walkfit.core.utils.lazyDelegate
import tech.torravel.walkfit.core_android.TimeCounter
import tech.torravel.walkfit.data.analytics.WalkAnalyticsTracker
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.workout.utils.ActiveTimeTracker

/**
 * Fragment that displays the details list of the current workout.
 */
@AndroidEntryPoint
@Stable
class WorkoutExerciseActivityDetailsFragment : Hilt_WorkoutExerciseActivityDetailsFragment(), ActiveTimeTracker {
    companion object

    /**
     * Analytics tracker for monitoring fragment usage and user interactions.
     */
    @Inject
    internal lateinit var analyticsTracker: WalkAnalyticsTracker

    /**
     * Counts the time the details screen is active.
     */
    private val activeTimeCounter by lazyDelegate { TimeCounter.create() }

    /**
     * Tracks the details screen load event.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.track("tracker__details__load")
    }

    /**
     * Starts the active time counter.
     */
    override fun start() {
        activeTimeCounter.start()
    }

    /**
     * Stops the active time counter.
     */
    override fun stop() {
        activeTimeCounter.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activeTimeCounter.attachToLifecycle(lifecycle, null)
    }

    @Composable
    override fun ScreenContent() {
        // Monitor connected pedometer service
        GreyThemeBox {
            // Holds the bound service. It is null before the connection completes, after a
            // disconnect and after dispose.
            val serviceState = remember { mutableStateOf<Service?>(null) }
            val context = LocalContext.current
            // The constant key binds once when the box enters composition and unbinds when it
            // leaves.
            DisposableEffect(key1 = true) {
                val connection = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                        // The binder is cast to the in-process LocalServiceBinder, which hands
                        // over the service object itself.
                        serviceState.value = (binder as LocalServiceBinder<Service>).service
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        serviceState.value = null
                    }
                }
                val intent = Intent(context, PedometerService::class.java)
                // Without BIND_AUTO_CREATE this binding does not create the service, so
                // serviceState stays null unless the pedometer service is running by other means.
                context.bindService(intent, connection, Context.BIND_IMPORTANT)

                onDispose {
                    context.unbindService(connection)
                    // Android does not call onServiceDisconnected on an explicit unbind, so the
                    // state is cleared here.
                    serviceState.value = null
                }
            }

            // Workout controller of the bound pedometer service
            val serviceController = remember(serviceState.value) {
                // The controller is null while no service is bound, and then none of the effects
                // below are launched.
                derivedStateOf { (serviceState.value as PedometerService?)?.workoutController }
            }

            val viewModel = viewModel<WorkoutExerciseActivityDetailsViewModel>()

            val topContentHeight = remember {
                requireArguments().getInt("top_content_height")
            }

            // The effect is keyed by the controller, so a new controller cancels both collectors
            // and repeats the time restore.
            serviceController.value?.let { controller ->
                LaunchedEffect(key1 = controller) {
                    (controller.analyticsTrackerState["time_details_%"] as Long?)
                        ?.also { time ->
                            activeTimeCounter.restoreTime(time)
                        }

                    // Both launches are children of the effect's scope, so they stop together when
                    // the controller changes or the box leaves composition.
                    launch {
                        activeTimeCounter.observeTime()
                            .collect { seconds ->
                                currentCoroutineContext().ensureActive()
                                // Saving each count lets the next controller session restore it.
                                // For example, a stored 42 is passed to restoreTime, and counting
                                // continues from there.
                                controller.putAnalyticsTimestamp(seconds.value, "time_details_%")
                            }
                    }

                    launch {
                        controller.workoutDetailsSummary
                            .filterNotNull()
                            .collect { details ->
                                currentCoroutineContext().ensureActive()
                                // filterNotNull skips null summaries, so the list keeps the last
                                // details it received.
                                viewModel.updateDetails(details)
                            }
                    }
                }
            }

            val displayedList by viewModel.items.collectAsState()
            // Items are keyed by item.key. The top padding converts the pixel height from the
            // arguments to dp, so the list starts below the host's top content.
            WorkoutInfoList(
                displayedList,
                { item -> item.key },
                true,
                Modifier.padding(top = topContentHeight.pxToDp()),
                PaddingValues(horizontal = 16.dp, vertical = 20.dp)
            ) { item ->
                WorkoutInfoItemView(item)
            }
        }
    }
}
