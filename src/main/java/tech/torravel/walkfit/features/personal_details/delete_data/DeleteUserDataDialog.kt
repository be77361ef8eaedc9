/*
 * Shows a dialog that deletes the user's data once they type an exact confirmation word, then
 * reacts to the outcome. The delete button only asks the view model to start; two view-model
 * flows, collected while the view is at least STARTED, deliver the result and the loading state. A
 * true result records success analytics and logs out, while false shows an error toast and records
 * an error. A text watcher keeps the delete button disabled until the field matches, and
 * createBinding builds the view binding that all of this reads.
 */
package tech.torravel.walkfit.features.personal_details.delete_data

import tech.torravel.fitapps_analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import tech.torravel.walkfit.features.settings.personal_details.delete_data.BaseBindingDialogFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logout.LogoutHandler
import tech.torravel.walkfit.features.personal_details.databinding.DialogDeleteUserDataBinding
import tech.torravel.fitapps_core_android.extention.showToast
import tech.torravel.fitapps_core_android.extention.beginDelayedTransition
import tech.torravel.fitapps_core_android.extention.showKeyboard

@AndroidEntryPoint
internal class DeleteUserDataDialog : BaseBindingDialogFragment<DialogDeleteUserDataBinding>() {

    private val viewModel: DeleteUserDataViewModel by viewModels()

    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var logoutHandler: LogoutHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDelete.setOnClickListener {
            // This call returns nothing to the caller, so the outcome is handled only by the
            // collection of viewModel.state below.
            viewModel.deleteUserData()
        }

        val stateOwner = viewLifecycleOwner
        // Collection is tied to viewLifecycleOwner rather than the fragment, so it stops when the
        // dialog's view is destroyed and never touches a stale binding.
        val deleteResults = viewModel.state.flowWithLifecycle(stateOwner.lifecycle, Lifecycle.State.STARTED)
        stateOwner.lifecycleScope.launch {
            deleteResults.collect { userDeleted ->
                currentCoroutineContext().ensureActive()
                // On success the event is tracked before logout runs; on failure the toast is
                // shown first and then the error is tracked.
                if (userDeleted) {
                    trackDeleteComplete("success")
                    logoutHandler.logout(requireContext())
                } else {
                    requireActivity().showToast(R.string.personal_details_dlg_delete_data_error)
                    trackDeleteComplete("error")
                }
            }
        }

        val loadingOwner = viewLifecycleOwner
        val loadingStates = viewModel.isLoading().flowWithLifecycle(loadingOwner.lifecycle, Lifecycle.State.STARTED)
        loadingOwner.lifecycleScope.launch {
            loadingStates.collect { isLoading ->
                currentCoroutineContext().ensureActive()
                // This animates the swap between the progress bar and the button, and isInvisible
                // keeps the button's space so the layout does not jump.
                binding.root.beginDelayedTransition(transition = AutoTransition())
                binding.progressBar.isVisible = isLoading
                binding.btnDelete.isInvisible = isLoading
            }
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.ivClear.setOnClickListener {
            binding.editValidation.text?.clear()
        }

        binding.editValidation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.root.beginDelayedTransition(transition = AutoTransition())
                // The clear icon hides when the text is null, empty or whitespace only, and it
                // still keeps its space.
                binding.ivClear.isInvisible = s.isNullOrBlank()

                // The match is exact and case-sensitive, so "delete" or "DELETE " with a trailing
                // space leaves the button disabled.
                binding.btnDelete.isEnabled =
                    s.toString() == "DELETE"
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        showKeyboard(binding.editValidation)
    }

    override fun createBinding(container: ViewGroup?): DialogDeleteUserDataBinding {
        val inflater = layoutInflater
        // Inflates the binding through its generated static inflate methods
        val inflated = if (container == null) {
            // With no parent, the one-argument inflate(LayoutInflater) is called; null is passed
            // as the receiver because the method is static.
            DialogDeleteUserDataBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            // With a parent, attachToParent is false, so the container only supplies layout
            // parameters and the dialog framework attaches the root itself.
            DialogDeleteUserDataBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return inflated as DialogDeleteUserDataBinding
    }

    /**
     * The status is either "success" or "error", as passed by the state collector above.
     */
    fun trackDeleteComplete(status: String) {
        analyticsTracker.track("personal_details__del_data__complete", "status" to status)
    }

}
