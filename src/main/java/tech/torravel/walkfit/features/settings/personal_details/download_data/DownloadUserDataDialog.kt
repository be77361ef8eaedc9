/*
 * Shows a dialog where the user enters an email to request a download of their data, then reacts
 * to the view model's results. Each button click goes through a shared listener class, created
 * with a different index per button. Two view-model flows drive the UI. The result flow shows a
 * toast, logs an analytics event and closes the dialog on success. The loading flow swaps the send
 * button for a progress bar. A text watcher enables sending only for non-blank input.
 */
package tech.torravel.walkfit.features.settings.personal_details.download_data

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.viewbinding.ViewBinding
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition
import tech.torravel.fitapps_core_android.extention.showKeyboard
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.features.settings.personal_details.databinding.DialogDownloadUserDataBinding

@AndroidEntryPoint
class DownloadUserDataDialog : BaseDialog<DialogDownloadUserDataBinding>() {

    /**
     * Hilt injects this; it is only used by trackDownloadStatus.
     */
    @Inject lateinit var analyticsTracker: AnalyticsTracker

    private val viewModel: DownloadUserDataViewModel by viewModels()

    override fun inflateBinding(container: ViewGroup?): ViewBinding {
        // With a parent, the binding is inflated against it for layout params but not attached.
        // Without one, it is inflated standalone.
        return container?.let { DialogDownloadUserDataBinding.inflate(layoutInflater, it, false) }
            ?: DialogDownloadUserDataBinding.inflate(layoutInflater)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index selects which action the shared click listener performs.
        val clickListener = DownloadDialogClickListener(this, 0)
        binding.btnSend.setOnClickListener(clickListener)

        // flowWithLifecycle stops collecting when the view drops below STARTED and resumes when it
        // is STARTED again.
        viewModel.downloadResult
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isSuccess ->
                currentCoroutineContext().ensureActive()

                if (isSuccess) {
                    ToastUtils.showSuccess(
                        requireContext(),
                        R.string.personal_details_dlg_download_data_request_success
                    )

                    trackDownloadStatus(status = "success")

                    // Only success closes the dialog; on error it stays open so the user can try
                    // again.
                    dismiss()
                } else {
                    ToastUtils.showError(
                        requireContext(),
                        R.string.personal_details_dlg_download_data_request_error
                    )

                    trackDownloadStatus(status = "error")
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isLoading ->
                currentCoroutineContext().ensureActive()

                binding.root.beginDelayedTransition(transition = Fade())

                binding.progressBar.isVisible = isLoading
                // isInvisible keeps the button's space, so the layout does not shift while the
                // progress bar shows.
                binding.btnSend.isInvisible = isLoading
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val backClickListener = DownloadDialogClickListener(this, 1)
        binding.btnBack.setOnClickListener(backClickListener)

        val ivClearClickListener = DownloadDialogClickListener(this, 2)
        binding.ivClear.setOnClickListener(ivClearClickListener)

        binding.editEmail.addTextChangedListener(
            afterTextChanged = {},
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { text, _, _, _ ->
                val isEmpty = text.isNullOrBlank()
                binding.root.beginDelayedTransition(transition = Fade())
                binding.ivClear.isInvisible = isEmpty
                binding.btnSend.isEnabled = !isEmpty
                binding.tvEmailError.isVisible = false
            }
        )

        // Focuses the email field with the keyboard open, so the user can type at once.
        showKeyboard(binding.editEmail)
    }

    /**
     * Sends one event whose "status" parameter is "success" or "error", as passed by the result
     * collector.
     */
    private fun trackDownloadStatus(status: String) {
        analyticsTracker.trackEvent(
            event = "personal_details__down_data__complete",
            "status" to status
        )
    }
}
