/*
 * Runs the Fitbit connect screen: the button starts the web sign-in through the view model, and
 * the redirect comes back through handleIntent, which hands the callback to the view model while
 * showing progress. Success analytics and navigation to configuration are not driven by the
 * callback; they follow from the view model's connected flow, collected for the view's lifetime.
 * Failures are mapped to an analytics status and a user message, then reported. Window insets pad
 * the app bar and lift the connect button.
 */
package tech.torravel.walkfit.ui.settings.fitbit.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import tech.torravel.fitapps_analytics.AnalyticsTracker
import app.shared.common.util.ErrorReporter
import app.shared.common.util.showErrorMessage
import app.shared.common.util.showErrorToast
import app.shared.common.util.showSuccessToast
import app.shared.common.view.dp
import tech.torravel.fitapps_core_android.extention.updateMargins
import tech.torravel.walkfit.core_android.extensions.navigateSafely
import tech.torravel.walkfit.components.extensions.setupToolbar
import app.shared.extensions.withProgress
import app.shared.fitbit.data.errors.FitbitAccessDeniedException
import app.shared.fitbit.data.errors.FitbitOtherErrorException
import app.shared.fitbit.di.FitbitComponent
import tech.torravel.walkfit.databinding.FragmentFitbitConnectBinding
import app.shared.main.domain.model.fitbit.FitbitStatus
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import m.g0.o.b.x0.m.p1.i1
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import java.net.SocketTimeoutException
import kotlin.coroutines.EmptyCoroutineContext

class FitbitConnectFragment : BaseFragment<FragmentFitbitConnectBinding>() {

    /**
     * Built on first access from the FitbitComponent taken from Koin, so the component must be
     * registered before the view or an intent touches it.
     */
    private val viewModel by lazy { get<FitbitComponent>().connectViewModel() }
    private val analytics by inject<AnalyticsTracker>()

    private fun trackButtonClick(status: String) {
        analytics.trackEventWithParam("fitbit_connect__button__click", "status" to status)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.trackEvent("fitbit_connect__screen__load")
        setupToolbar(binding.appBar.toolbar)
        // This call only starts the web flow; the result arrives later through handleIntent.
        binding.btnConnect.setOnClickListener { viewModel.connectWithWeb(requireContext()) }

        val state = viewModel.fitbitConnectedFlow
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            state.collect { connected ->
                if (connected) {
                    trackButtonClick("success.full")
                    analytics.setUserProperties("fitbit" to FitbitStatus.CONNECTED)
                    // The navigation helper is called because the flow can emit true again, for
                    // example when the view is recreated.
                    findNavController().navigateSafely(R.id.action_fitbit_login_to_configuration)
                }
            }
        }
    }

    // Inflates the binding through its static factory methods, looked up by name
    override fun createViewBinding(container: ViewGroup?): FragmentFitbitConnectBinding {
        val inflater = layoutInflater
        // With no container the one-argument inflate is used; otherwise the parent is passed with
        // attach set to false so the parent supplies layout params without adding the view.
        val inflated = if (container == null) {
            FragmentFitbitConnectBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentFitbitConnectBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return inflated as FragmentFitbitConnectBinding
    }

    override fun applyWindowInsets(left: Int, top: Int, right: Int, bottom: Int) {
        binding.appBar.root.updatePadding(top = top)
        // The 24 dp base margin is kept, with the bottom inset added on top, e.g. a 48 px inset
        // gives 24.dp + 48.
        binding.btnConnect.updateMargins(bottom = 24.dp + bottom)
    }

    override fun handleIntent(intent: Intent) {
        lifecycleScope.launch {
            try {
                // Progress is switched on around the callback handling, and the success toast is
                // shown only if the view model call returns without throwing.
                withProgress(::updateConnectingProgress) {
                    viewModel.handleFitbitCallback(intent)
                    requireContext().showSuccessToast(R.string.fitbit_connect_success)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so it is not shown or reported as a connection error.
                if (e is CancellationException) throw e
                when (e) {
                    is FitbitAccessDeniedException -> {
                        trackButtonClick("error.access_denied")
                        requireContext().showErrorToast(R.string.fitbit_connect_fail_access_denied)
                    }
                    is FitbitOtherErrorException -> {
                        trackButtonClick("error.other")
                        // A FitbitOtherErrorException with a message shows that text; with a null
                        // message it falls back to the common error toast.
                        e.message?.let {
                            requireContext().showErrorMessage(it)
                        } ?: requireContext().showErrorToast(R.string.error_common)
                    }
                    is SocketTimeoutException -> {
                        trackButtonClick("error.time_out")
                        requireContext().showErrorToast(R.string.fitbit_connect_fail_timeout)
                    }
                    else -> {
                        trackButtonClick("error.other")
                        requireContext().showErrorToast(R.string.error_common)
                    }
                }
                // Runs for every non-cancellation failure, after the user has been told, and only
                // if a handler is set.
                ErrorReporter.onError?.invoke(e)
            }
        }
    }

    private fun updateConnectingProgress(isConnecting: Boolean) {
        with(binding) {
            root.i1()
            btnConnect.isInvisible = isConnecting
            progressBar.isVisible = isConnecting
        }
    }

    override fun onBackPressed(): Boolean {
        analytics.trackEvent("fitbit_connect__back__click")
        // Records the back click and returns false without navigating itself.
        return false
    }
}
