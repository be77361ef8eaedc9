/*
 * Shows the free-walk progress view and connects it to the pedometer service's free-walk
 * controller. The view binding is inflated reflectively, and the progress view's listeners are set
 * once the view exists. When the service connects, a coroutine in the view lifecycle scope waits
 * for a route strategy, configures the view with it, and then runs the strategy's binder on the
 * view. Every resume sends an analytics event.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core_android.extention.viewLifecycleScope
import tech.torravel.walkfit.core.extensions.awaitFirst
import tech.torravel.walkfit.databinding.FragmentFreeWalkTrackerProgressBinding
import tech.torravel.walkfit.ui.pedometer.PedometerService

@AndroidEntryPoint
class FreeWalkTrackerProgressFragment :
    HiltPedometerServiceBoundFragment<FragmentFreeWalkTrackerProgressBinding>() {

    companion object

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun createBinding(container: ViewGroup?): ViewBinding {
        // The binding is created through the generated static inflate methods, looked up reflectively
        val inflater = layoutInflater
        // With no container the one-argument inflate is used; otherwise the three-argument form is
        // called with attach set to false, because the fragment framework adds the returned view
        // itself.
        return if (container == null) {
            FragmentFreeWalkTrackerProgressBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentFreeWalkTrackerProgressBinding
        } else {
            FragmentFreeWalkTrackerProgressBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as FragmentFreeWalkTrackerProgressBinding
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers listener setup to a later pass of the main thread's message loop, after
        // the view is attached.
        binding.progress.post {
            binding.progress.setupListeners()
        }
    }

    override fun onServiceConnected(service: PedometerService) {
        val pedometerController = service.freeWalkController
        viewLifecycleScope.launch {
            // Suspends until the route state flow yields a strategy; only that single value is
            // used here.
            val strategy = pedometerController.routeStateFlow.awaitFirst()

            binding.progress.setUp(strategy)
            // The binder gets the view lifecycle owner, so its work follows the view's lifecycle
            // rather than the fragment's.
            strategy.progressBinder(viewLifecycleOwner).invoke(binding.progress)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning to this screen logs the event again.
        analyticsManager.track("free_walk__pedometer__load")
    }
}
