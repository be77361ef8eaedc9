/*
 * Specializes the shared workout tracker map screen for free walks by supplying its analytics
 * event names and its Hilt view model. After the base class builds the view, it tweaks the layout.
 * When the pedometer service connects, it streams the service's recorded routes into the view
 * model, but only while the view is at least STARTED.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.extention.setMargins
import tech.torravel.walkfit.core_android.extensions.hide
import tech.torravel.walkfit.core_android.extensions.show
import tech.torravel.walkfit.databinding.FragmentWorkoutTrackerMapBinding
import tech.torravel.walkfit.ui.pedometer.PedometerService
import tech.torravel.walkfit.ui.workout.adapter.map.base.BaseWorkoutTrackerMapFragment

@AndroidEntryPoint
class FreeWalkTrackerMapFragment : BaseWorkoutTrackerMapFragment<FreeWalkTrackerMapViewModel>() {

    override val trackerScreenName: String = "free_walk__gps_map__interaction"

    override val dotsEventName: String = "free_walk__gps_map__load"

    override val permissionEventName: String = "free_walk__no_gps__load"

    private val viewModelDelegate by viewModels<FreeWalkTrackerMapViewModel>()
    override val viewModel: FreeWalkTrackerMapViewModel
        get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read only after the base class returns, and the !! cast throws if the
        // base has left viewBinding null.
        super.onViewCreated(view, savedInstanceState)
        (viewBinding!! as FragmentWorkoutTrackerMapBinding).also { binding ->
            binding.viewBottomGradient.hide()
            // Hides the map view's descendant tagged "GoogleWatermark" if one exists. The safe
            // call makes this a no-op when no such view is found.
            binding.mapView.findViewWithTag<View?>("GoogleWatermark")
                ?.setVisibility(View.GONE)
            // The bottom margin is set to the value from getBottomContentHeight, so the error
            // layout stays above that bottom content.
            binding.errorLayout.setMargins(
                bottom = getBottomContentHeight()
            )
            binding.dividerError.show()
        }
    }

    override fun onServiceConnected(service: PedometerService) {
        // The view lifecycle owner is captured once, so collection is tied to this view instance
        // and is cancelled when the view is destroyed, not when the fragment is.
        val owner = viewLifecycleOwner
        // flowWithLifecycle stops collecting the upstream routes when the lifecycle drops below
        // STARTED and resubscribes when it returns.
        val routesFlow = service.tracker.routes.flowWithLifecycle(
            lifecycle = owner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        )
        owner.lifecycleScope.launch {
            routesFlow.collect { routes ->
                currentCoroutineContext().ensureActive()
                viewModelDelegate.updateRoutes(routes)
            }
        }
    }

    companion object
}
