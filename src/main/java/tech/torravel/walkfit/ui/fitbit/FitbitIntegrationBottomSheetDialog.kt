/*
 * Shows a Fitbit connection prompt with skip and connect choices. The load event is logged in
 * onViewCreated. Each click is logged under one shared event name with an "action" parameter
 * before navigating, and connect moves to the login destination through navigateTo. The tracker
 * comes lazily from Koin, and the binding is inflated reflectively.
 */
package tech.torravel.walkfit.ui.fitbit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.walkfit.databinding.FragmentFitbitIntegrationBinding
import app.core.main.ui.base.BaseBindingFragment
import tech.torravel.walkfit.core_android.extensions.navigateTo
import com.walkfit.weightloss.steptracker.pedometer.R
import org.koin.android.ext.android.getKoin

class FitbitIntegrationBottomSheetDialog : BaseBindingFragment<FragmentFitbitIntegrationBinding>() {

    /**
     * Looked up from Koin on first use. NONE adds no locking, so access is expected from a single
     * thread.
     */
    private val analytics by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<AnalyticsTracker>() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent("fitbit_popup__screen__load")

        with(binding) {
            btnSkip.setOnClickListener {
                // Logged before navigating, so the event is recorded even though the screen is
                // left right after.
                trackButtonClick("skip")
                // Leave this screen
                findNavController().f()
            }

            btnConnect.setOnClickListener {
                trackButtonClick("connect")
                findNavController().navigateTo(R.id.action_fitbit_integration_to_login)
            }
        }
    }

    /**
     * Both buttons share this event name and are told apart only by the action value, "skip" or
     * "connect".
     */
    private fun trackButtonClick(action: String) {
        analytics.logEventWithParam("fitbit_popup__button__click", "action" to action)
    }

    // Inflates the binding reflectively, attaching it to the container when one is given
    override fun createBinding(container: ViewGroup?): FragmentFitbitIntegrationBinding {
        val inflater = layoutInflater
        val viewBinding = if (container == null) {
            FragmentFitbitIntegrationBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            // Passing false applies the container's layout params without attaching the view.
            FragmentFitbitIntegrationBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        // invoke returns Any?, so a null or differently typed result would throw at this cast.
        return viewBinding as FragmentFitbitIntegrationBinding
    }
}
