/*
 * Shows the connect screen for the integration passed in the fragment arguments and drives its
 * connection through a ConnectController that is chosen lazily from the injected factory. The
 * controller supplies the logo and texts and starts the connection when the button is tapped. The
 * result comes back through handleIntent or onActivityResult, each running the controller call in
 * fragmentScope with progress shown, then giving a success toast or passing the exception to
 * handleConnectError. While the view is at least STARTED, a true value from
 * controller.isConnecting records a success and navigates to the configure screen. Every analytics
 * event name starts with the integration key.
 */
package tech.torravel.walkfit.ui.settings.integrations.connect

import tech.torravel.fitapps_analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_watch.exceptions.auth.AccessDeniedException
import errors.ConnectFailureException
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core_android.extention.fragmentScope
import tech.torravel.walkfit.components.extensions.setupToolbar
import integrations.BaseIntegrationFragment
import integrations.ConnectController
import integrations.ControllerFactory
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.a_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reporting.ErrorReporter
import tech.torravel.walkfit.core_android.extensions.navigateTo
import tech.torravel.walkfit.databinding.FragmentIntegrationConnectBinding
import tech.torravel.walkfit.domain.model.enums.integrations.Integration
import toasts.showSuccessToast
import tech.torravel.fitapps_core_android.extention.showToast
import utils.withConnectProgress

class IntegrationConnectFragment : BaseIntegrationFragment<FragmentIntegrationConnectBinding>() {

    @Inject
    lateinit var factory: ControllerFactory

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private val integration by lazy {
        // A missing argument makes this null, and the cast to the non-null Integration then throws
        // on first access.
        arguments?.get(ARG_INTEGRATION) as Integration
    }

    /**
     * Only FITBIT and GOOGLE_FIT map to a controller, and WEAR_OS throws here. Because the
     * property is lazy, the throw happens on first use, which is onViewCreated, not when the
     * fragment is constructed.
     */
    private val controller: ConnectController by lazy {
        when (integration) {
            Integration.FITBIT -> factory.fitbitProvider.get()
            Integration.GOOGLE_FIT -> factory.googleFitProvider.get()
            Integration.WEAR_OS -> throw IllegalStateException(
                "WearOS integration isn't supported by common connect controller, and have separate implementation"
            )
        }
    }

    override fun onInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        val b = viewBinding
        // The top inset goes onto the app bar as padding. The bottom inset is added to a 24dp base
        // in the call below.
        b.appBar.root.updatePadding(top = top)
        a_2.U(b.btnConnect, null, null, null, 24.dpToPx + bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, a key of "fitbit" gives the event "fitbit_connect__screen__load".
        analyticsTracker.track("${integration.key}_connect__screen__load", null)

        val b = viewBinding

        setupToolbar(b.appBar.toolbar)

        b.ivLogo.setImageResource(controller.getLogoRes())
        b.tvDisclaimer.text = controller.getDisclaimer()
        b.tvInstruction.text = controller.getInstruction()
        b.btnConnect.text = controller.getButtonText()

        b.btnConnect.setOnClickListener {
            controller.connect(this)
        }

        // Collection is tied to the view lifecycle and pauses below STARTED, so navigation is
        // never attempted while the view is stopped or destroyed.
        controller.isConnecting.flowWithLifecycle(
            lifecycle = viewLifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
        ).onEach { isConnecting ->
            currentCoroutineContext().ensureActive()
            // False emissions do nothing. A true emission records "success.full" and opens the
            // configure screen, passing the same integration under the same argument key this
            // fragment reads.
            if (isConnecting) {
                trackConnectClick(status = "success.full")
                findNavController().navigateTo(
                    R.id.action_connect_integration_to_configure,
                    bundleOf("arg_integration" to integration)
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onBackPressed(): Boolean {
        analyticsTracker.track("${integration.key}_connect__back__click", null)
        // This only records the back click. The result is false for every call.
        return false
    }

    override fun handleIntent(intent: Intent) {
        // Both result paths (handleIntent and onActivityResult) share the same shape: the
        // controller call and the success toast run inside withConnectProgress, which gets
        // updateConnectingProgress as its callback. Any other exception goes to
        // handleConnectError.
        fragmentScope.launch {
            try {
                withConnectProgress(::updateConnectingProgress) {
                    controller.handleIntent(intent)
                    requireContext().showSuccessToast(
                        getString(R.string.integration_connect_success, getString(controller.getIntegrationNameRes()))
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled scope stops normally instead of showing
                // an error toast and reporting.
                if (e is CancellationException) throw e
                handleConnectError(e)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result leaves the screen as it is
        if (resultCode == Activity.RESULT_CANCELED) return
        fragmentScope.launch {
            try {
                withConnectProgress(::updateConnectingProgress) {
                    controller.handleActivityResult(requestCode, resultCode)
                    requireContext().showSuccessToast(
                        getString(R.string.integration_connect_success, getString(controller.getIntegrationNameRes()))
                    )
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                handleConnectError(e)
            }
        }
    }

    override fun createViewBinding(container: ViewGroup?): FragmentIntegrationConnectBinding {
        // Without a container, the layout is inflated with no parent.
        return container?.let {
            FragmentIntegrationConnectBinding.inflate(layoutInflater, it, false)
        } ?: FragmentIntegrationConnectBinding.inflate(layoutInflater)
    }

    private fun updateConnectingProgress(isProgress: Boolean) {
        val b = viewBinding
        b.root.beginDelayedTransition()
        // isInvisible keeps the button's space in the layout, so swapping it for the progress bar
        // does not shift other views. The delayed transition animates the swap.
        b.btnConnect.isInvisible = isProgress
        b.progressBar.isVisible = isProgress
    }

    private fun handleConnectError(e: Exception) {
        // Each branch maps the exception type to an analytics status and a toast.
        // AccessDeniedException gives "error.access_denied" and SocketTimeoutException gives
        // "error.time_out". ConnectFailureException and every other type give "error.other".
        when (e) {
            is AccessDeniedException -> {
                trackConnectClick(status = "error.access_denied")
                requireContext().showToast(R.string.integration_connect_fail_access_denied)
            }
            is ConnectFailureException -> {
                trackConnectClick(status = "error.other")
                // The exception's own message is shown when present. If it is null, the generic
                // error string is used instead.
                e.message?.let { errorMsg ->
                    requireContext().showToast(errorMsg)
                } ?: requireContext().showToast(R.string.error_common)
            }
            is SocketTimeoutException -> {
                trackConnectClick(status = "error.time_out")
                requireContext().showToast(R.string.integration_connect_fail_timeout)
            }
            else -> {
                trackConnectClick(status = "error.other")
                requireContext().showToast(R.string.error_common)
            }
        }
        // This runs after every branch. Nothing is reported when onError is unset.
        ErrorReporter.onError?.invoke(e)
    }

    /**
     * Used for the success status from isConnecting as well as for the error statuses, all under
     * one event name with only "status" varying.
     */
    private fun trackConnectClick(status: String) {
        analyticsTracker.track(
            "${integration.key}_connect__button__click",
            mapOf("status" to status),
        )
    }

    companion object {
        const val ARG_INTEGRATION = "arg_integration"
    }
}
