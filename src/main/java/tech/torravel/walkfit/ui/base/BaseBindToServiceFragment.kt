/*
 * Hands each live pedometer service from the injected holder's stream of weak references to
 * subclasses through onServiceBound, collecting only while the fragment's view is at least
 * STARTED. The holder must be injected before onViewCreated runs.
 */
package tech.torravel.walkfit.ui.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.walkfit.components.base.WalkFragment
import tech.torravel.walkfit.domain.providers.PedometerServiceHolder
import tech.torravel.walkfit.ui.pedometer.PedometerService

abstract class BaseBindToServiceFragment<VB : ViewBinding> : WalkFragment<VB>() {
    @Inject
    lateinit var pedometerServiceHolder: PedometerServiceHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val serviceFlow = pedometerServiceHolder.service
        // The view's lifecycle owner, not the fragment's, so collection ends when the view is
        // destroyed.
        val owner = viewLifecycleOwner
        // Collect the bound service only while the view is at least STARTED
        owner.lifecycleScope.launch {
            serviceFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { weakService ->
                    currentCoroutineContext().ensureActive()
                    // A null emission or a cleared weak reference is skipped.
                    val service = weakService?.get()
                    if (binding != null && service != null) {
                        onServiceBound(service)
                    }
                }
        }
    }

    /**
     * This can run more than once, for example when the view returns to STARTED and the flow emits
     * again.
     */
    abstract fun onServiceBound(service: PedometerService)
}
