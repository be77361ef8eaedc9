/*
 * Shows a confirmation dialog for deleting the user's account and data. Typing the exact
 * confirmation word enables the delete button, and tapping it asks the view model to delete. Two
 * view-model flows drive the dialog. The result flow tracks analytics, then either navigates back
 * or shows an error toast. The loading flow swaps the button for a progress bar. Both flows are
 * collected only while the view is at least STARTED and stop with the view's lifecycle.
 */
package tech.torravel.walkfit.features.settings.personal_details.delete_data

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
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
import tech.torravel.walkfit.features.settings.personal_details.databinding.DialogDeleteUserDataBinding
import tech.torravel.walkfit.features.settings.personal_details.navigation.PersonalDetailsNavigator

@AndroidEntryPoint
class DeleteUserDataDialog : BaseBindingDialogFragment<DialogDeleteUserDataBinding>() {

    @Inject
    lateinit var personalDetailsNavigator: PersonalDetailsNavigator
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    private val viewModel by viewModels<DeleteUserDataViewModel>()

    /**
     * With no container the layout is inflated without a parent; otherwise it is inflated against
     * the container but not attached to it.
     */
    override fun createViewBinding(container: ViewGroup?) =
        if (container == null) {
            DialogDeleteUserDataBinding.inflate(layoutInflater)
        } else {
            DialogDeleteUserDataBinding.inflate(layoutInflater, container, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().btnDelete.setOnClickListener { viewModel.deletePersonalData() }

        viewModel.completions
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { success ->
                currentCoroutineContext().ensureActive()
                // The ensureActive call above drops an emission whose collector was already
                // cancelled, so requireContext and navigation are not reached for a torn-down
                // view.
                if (success) {
                    trackDeleteResult(status = "success")
                    personalDetailsNavigator.navigateBack()
                } else {
                    // On failure the dialog stays open, so the user can tap delete again.
                    ToastUtils.showToast(requireContext(), R.string.personal_details_dlg_delete_data_error)
                    trackDeleteResult(status = "error")
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.loadingState()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { isLoading ->
                currentCoroutineContext().ensureActive()
                with(requireBinding()) {
                    // The button is made invisible rather than gone, so it keeps its space while
                    // the progress bar shows, and the fade animates the swap.
                    root.beginDelayedTransition(transition = Fade())
                    progressBar.isVisible = isLoading
                    btnDelete.isInvisible = isLoading
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        requireBinding().btnCancel.setOnClickListener { dismiss() }
        // Clearing the text fires onTextChanged, which hides this icon and disables delete again.
        requireBinding().ivClear.setOnClickListener { requireBinding().editValidation.text = null }

        requireBinding().editValidation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The match is exact and case-sensitive: "delete" or "DELETE " leaves the button
            // disabled, and a null s becomes "null", which never matches.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireBinding().root.beginDelayedTransition(transition = Fade())
                // The clear icon is hidden for empty or whitespace-only input.
                requireBinding().ivClear.isInvisible = s.isNullOrBlank()
                // Deletion is only allowed after the user types the confirmation word
                requireBinding().btnDelete.isEnabled = "$s" == "DELETE"
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Focuses the confirmation field and opens the keyboard so the user can type straight
        // away.
        showKeyboard(requireBinding().editValidation)
    }

    /**
     * Sends one event whose status parameter is "success" or "error".
     */
    private fun trackDeleteResult(status: String) {
        analyticsTracker.trackEvent(
            "personal_details__del_data__complete",
            "status" to status
        )
    }

    companion object

}
