/*
 * Shows a live list of free-walk splits inside a grey-themed box, fed by the pedometer service.
 * While the content is composed it binds to that service and takes the free-walk controller from
 * it. The controller's current splits flow is copied into the view model. The view model's items
 * and units flows then drive the list, which is drawn only once units are known. Leaving
 * composition unbinds and clears the service, so the controller turns null and collection stops.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.pxToDp
import tech.torravel.fitapps_core_android.ui.service.LocalServiceBinder
import tech.torravel.walkfit.components_compose.GreyThemeBox
import tech.torravel.walkfit.components_compose.WorkoutInfoList
import tech.torravel.walkfit.data.analytics.WalkAnalyticsTracker
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.workout.adapter.details.WorkoutInfoItem

@AndroidEntryPoint
class FreeWalkActivitySplitsFragment :
    FreeWalkActivityTrackerContentFragment() {

    @Inject
    lateinit var analyticsTracker: WalkAnalyticsTracker

    /**
     * Sets the shared loaded flag before sending the splits load event.
     */
    override fun trackLoad() {
        hasBeenLoaded = true
        analyticsTracker.track("free_walk__splits__load")
    }

    @Composable
    override fun ScreenContent() {
        GreyThemeBox {
            // Bind to the pedometer service while this content is in composition
            var service: Service? by remember { mutableStateOf(null) }
            val context = LocalContext.current
            // The key is constant, so binding happens once per entry into composition, not on
            // every recomposition.
            DisposableEffect(true) {
                val connection = object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName?, serviceBinder: IBinder?) {
                        // Assumes the binder is a LocalServiceBinder; writing the state triggers
                        // recomposition so the controller can be derived.
                        service = (serviceBinder as LocalServiceBinder<*>).service
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        service = null
                    }
                }
                // With only BIND_IMPORTANT and no BIND_AUTO_CREATE, onServiceConnected fires only
                // when the pedometer service has already been created.
                context.bindService(
                    Intent(context, PedometerService::class.java),
                    connection,
                    Context.BIND_IMPORTANT,
                )

                onDispose {
                    context.unbindService(connection)
                    // Clearing the state after unbinding makes the controller null, which drops
                    // the splits collector below.
                    service = null
                }
            }

            // Keyed on service, so a new derived state is built on every connect or disconnect; a
            // null service yields a null controller.
            val controller by remember(service) {
                derivedStateOf {
                    (service as PedometerService?)?.getFreeWalkController()
                }
            }

            val viewModel: FreeWalkActivitySplitsViewModel = viewModel()

            val listTopPadding = remember {
                // Pixel height of the content above the list, read once from the fragment
                // arguments; requireArguments throws if none were set.
                requireArguments().getInt("top_content_height")
            }

            // Set new splits to the view model on change
            controller?.let { safeController ->
                LaunchedEffect(safeController) {
                    // The effect is keyed on the controller, so this collector is cancelled when
                    // the controller changes or leaves composition.
                    launch {
                        safeController.currentSplits.collect { splits ->
                            currentCoroutineContext().ensureActive()
                            viewModel.splits.value = splits
                        }
                    }
                }
            }

            val splits by viewModel.items.collectAsState()
            // Nothing is drawn while units is still null.
            viewModel.units.collectAsState().value?.also { units ->
                WorkoutInfoList(
                    items = splits,
                    keySelector = WorkoutInfoItem::key,
                    units = units,
                    modifier = Modifier
                        .padding(top = listTopPadding.pxToDp()),
                    reverseDirection = true,
                    contentPadding = PaddingValues(
                        start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp
                    ),
                    infoItem = splitsListLambda()
                )
            }
        }
    }

    companion object
}
