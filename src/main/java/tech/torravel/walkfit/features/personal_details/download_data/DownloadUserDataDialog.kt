/*
 * A dialog fragment that takes an email address and asks the view model to send a data-download
 * request for it. The send button passes the trimmed text to sendRequest. The dialog then watches
 * two view-model flows while its view is at least started. The result flow shows a toast, logs a
 * completion analytics event and closes the dialog on success. The loading flow swaps the send
 * button for a progress bar. Typing in the field toggles the clear icon and the send button and
 * hides the error text.
 */
package tech.torravel.walkfit.features.personal_details.download_data

import tech.torravel.fitapps_analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.features.settings.personal_details.delete_data.BaseBindingDialogFragment
import extensions.animateLayout
import tech.torravel.fitapps_core_android.extention.showKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import tech.torravel.walkfit.features.personal_details.databinding.DialogDownloadUserDataBinding
import tech.torravel.fitapps_core_android.utils.ToastUtils
import transitions.AnimationTransition

@AndroidEntryPoint
class DownloadUserDataDialog : BaseBindingDialogFragment<DialogDownloadUserDataBinding>() {

    /**
     * The view model is scoped to this fragment, so it outlives configuration changes but not the
     * fragment itself.
     */
    private val viewModel by viewModels<DownloadUserDataViewModel>()

    /**
     * Hilt fills this field when the fragment is attached, so it is set before any click or
     * collector logs an event.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    // The binding is created through its generated static inflate methods, looked up by name.
    override fun inflateBinding(container: ViewGroup?): ViewBinding {
        val inflater = layoutInflater
        // With no container the one-argument inflate is used; otherwise the three-argument form
        // takes attachToParent false, so the container only supplies layout params and the root is
        // not added to it here.
        return if (container == null) {
            DialogDownloadUserDataBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as DialogDownloadUserDataBinding
        } else {
            DialogDownloadUserDataBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as DialogDownloadUserDataBinding
        }
    }

    private fun sendCompletionEvent(status: String) {
        // This class passes only two status values, success and error.
        analyticsTracker.logEvent("personal_details__down_data__complete", "status" to status)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSend.setOnClickListener {
            // The text listener disables the button while the field is blank, so a click normally
            // sends a non-blank, trimmed address.
            val email = binding.editEmail.text.toString().trim()
            viewModel.sendRequest(email)
        }

        val stateOwner = viewLifecycleOwner
        // Collection pauses when the view drops below STARTED and resumes when it returns, so
        // toasts and dismissal do not run in the background.
        val stateFlow = viewModel.state
            .flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
        stateOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            stateFlow.collect { success ->
                currentCoroutineContext().ensureActive()
                if (success) {
                    ToastUtils.showSuccess(
                        requireContext(),
                        R.string.personal_details_dlg_download_data_request_success
                    )
                    sendCompletionEvent(status = "success")
                    // The dialog closes only on success; on error it stays open so the user can
                    // retry.
                    dismiss()
                } else {
                    ToastUtils.showError(
                        requireContext(),
                        R.string.personal_details_dlg_download_data_request_error
                    )
                    sendCompletionEvent(status = "error")
                }
            }
        }

        val loadingOwner = viewLifecycleOwner
        val loadingFlow = viewModel.loading()
            .flowWithLifecycle(loadingOwner.lifecycle, Lifecycle.State.STARTED)
        loadingOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            loadingFlow.collect { loading ->
                currentCoroutineContext().ensureActive()
                // The layout animation is started before the visibility changes so the swap is
                // animated. isInvisible keeps the button's space, so the layout does not shift.
                binding.root.animateLayout(transition = AnimationTransition())
                binding.progressBar.isVisible = loading
                binding.btnSend.isInvisible = loading
            }
        }

        binding.cancel.setOnClickListener { dismiss() }
        binding.ivClear.setOnClickListener {
            // Clearing the text triggers onTextChanged, which hides the clear icon and disables
            // send.
            binding.editEmail.text = null
        }

        binding.editEmail.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                val textIsNullOrBlank = text.isNullOrBlank()
                binding.root.animateLayout(transition = AnimationTransition())
                binding.ivClear.isInvisible = textIsNullOrBlank
                binding.btnSend.isEnabled = !textIsNullOrBlank
                binding.tvEmailError.isGone = true
            }
        )
        // The keyboard opens as soon as the view is created.
        showKeyboard(binding.editEmail)
    }
}
