/*
 * Shows a dialog where the user enters an email address and asks for their data to be sent. The
 * send, cancel and clear views each get a DownloadUserDataClickListener built with this dialog and
 * a distinct index. The view model's result and loading flows drive toasts, analytics, dismissal
 * and the progress indicator. Both flows are collected only while the view lifecycle is at least
 * STARTED. A text watcher keeps the send button, clear icon and error text in step with the email
 * field.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.download_data

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition
import tech.torravel.fitapps_core_android.extention.showKeyboard
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.features.settings.personal_details.R
import tech.torravel.walkfit.features.personal_details.databinding.DialogDownloadUserDataBinding

@AndroidEntryPoint
class DownloadUserDataDialog :
    Hilt_DownloadUserDataDialog<DialogDownloadUserDataBinding>() {

    internal val viewModel: DownloadUserDataViewModel by viewModels()

    @Inject
    lateinit var analyticsTracker: AppAnalyticsTracker

    /**
     * With no parent the binding is inflated standalone; with a parent it takes that parent's
     * layout params but is not attached here.
     */
    override fun inflateBinding(parent: ViewGroup?): ViewBinding =
        if (parent == null) {
            DialogDownloadUserDataBinding.inflate(layoutInflater)
        } else {
            DialogDownloadUserDataBinding.inflate(layoutInflater, parent, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSend.setOnClickListener(DownloadUserDataClickListener(this, 0))

        viewModel.resultFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isSuccess ->
                currentCoroutineContext().ensureActive()
                // A success toasts, tracks "success" and dismisses. A failure toasts and tracks
                // "error" but leaves the dialog open.
                if (isSuccess) {
                    ToastUtils.showSuccessToast(requireContext(), R.string.snack_download_data_success)
                    trackDownloadComplete("success")
                    dismiss()
                } else {
                    ToastUtils.showErrorToast(requireContext(), R.string.error_title)
                    trackDownloadComplete("error")
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.stateFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isLoading ->
                currentCoroutineContext().ensureActive()
                // The transition starts before the visibility changes, so the swap between
                // progress bar and send button fades.
                binding.root.beginDelayedTransition(transition = Fade())

                binding.progressBar.isVisible = isLoading
                // isInvisible keeps the button's layout space while loading, so the dialog does
                // not resize when the progress bar replaces it.
                binding.btnSend.isInvisible = isLoading

            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.btnCancel.setOnClickListener(DownloadUserDataClickListener(this, 1))
        binding.ivClear.setOnClickListener(DownloadUserDataClickListener(this, 2))


        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text counts as empty. For example, "   " hides the clear icon and disables
                // send, just like an empty field.
                val isTypingEnded = s.isNullOrBlank()

                // Animate the visibility of the clear icon
                binding.root.beginDelayedTransition(transition = Fade())
                binding.ivClear.isInvisible = isTypingEnded

                binding.btnSend.isEnabled = !isTypingEnded

                // HIDE ERROR TEXT
                binding.tvEmailError.isGone = true
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })

        showKeyboard(binding.editEmail)
    }

    /**
     * Both outcomes use the same event name, told apart only by the "status" parameter.
     */
    fun trackDownloadComplete(status: String) {
        analyticsTracker.trackEventWithParams("personal_details__down_data__complete", "status" to status)
    }
}
