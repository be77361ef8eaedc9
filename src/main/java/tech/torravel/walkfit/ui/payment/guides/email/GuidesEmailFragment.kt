/*
 * Collects an email address for the guides flow: each edit re-checks the text with t2_2.j, enables
 * the continue button and recolors the field, and a tap hands the text to
 * GuidesEmailViewModel.checkEmail. The view model answers through three flows that are collected
 * only while the view is at least STARTED. A loading flag swaps the button for a progress bar, an
 * emitted email navigates to the check-email screen with that address, and an error flag shows or
 * clears the field error. Typing always clears that error first, so a rejection lasts only until
 * the next edit.
 */
package tech.torravel.walkfit.ui.payment.guides.email

import tech.torravel.fitapps_analytics.AnalyticsManager
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.t2_2
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogUtils
import javax.inject.Inject
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import marker.ScreenMarker
import spans.SpannableWrapper
import tech.torravel.walkfit.core_android.extensions.navigateSafe
import tech.torravel.walkfit.databinding.FragmentGuidesEmailBinding
import tech.torravel.walkfit.ui.onboarding.OnBoardingViewModel
import text.SpannableUtils
import utils.DimensionUtils
import tech.torravel.fitapps_core_android.utils.UrlUtils

@AndroidEntryPoint
class GuidesEmailFragment : BaseFragment<FragmentGuidesEmailBinding>(), ScreenMarker {
    private val emailViewModel: GuidesEmailViewModel by viewModels()
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun createBinding(container: ViewGroup?): FragmentGuidesEmailBinding {
        // The binding is created through its generated static inflate methods
        val inflated = if (container == null) {
            FragmentGuidesEmailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
        } else {
            FragmentGuidesEmailBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, false)
        }
        return inflated as FragmentGuidesEmailBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsManager.logEvent("guides_email__screen__load", null)

        // Every error is reported back as handled by returning true, but the dialog appears only
        // for errors that pass the a_2.B check.
        DimensionUtils.handleErrors(this, emailViewModel.errorFlow) { error ->
            if (kotlinx.coroutines.a_2.B(error)) {
                DialogUtils.showErrorDialog(requireContext(), ErrorAction(this), 14)
            }
            true
        }

        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) = Unit
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val email = text.toString()
                // Clears any earlier error on every keystroke, so a message from a previous check
                // never stays beside edited text.
                setEmailError(false)
                val isValid = t2_2.j(email)
                binding.btnContinue.isEnabled = isValid
                // For example, while the text fails t2_2.j the button is disabled and both the
                // stroke and the icon use red_light_4_old; once it passes they switch back to the
                // gray tints.
                binding.inputFieldEmail.boxStrokeColor = if (isValid) {
                    DimensionUtils.getColor(this@GuidesEmailFragment, R.color.gray_light_7_old)
                } else {
                    DimensionUtils.getColor(this@GuidesEmailFragment, R.color.red_light_4_old)
                }
                binding.inputFieldEmail.startIconTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    if (isValid) R.color.gray_light_8_old else R.color.red_light_4_old
                )
            }
        })
        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.btnContinue.setOnClickListener {
            // Sends the text as typed; after any edit the button is enabled only if that text
            // passed the check.
            emailViewModel.checkEmail(binding.editEmail.text.toString())
        }
        // flowWithLifecycle stops collecting when the view drops below STARTED and restarts on
        // return, so no updates reach views in the background.
        val loadingFlow = emailViewModel.emailLoadingFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            loadingFlow.collect { loading ->
                ensureActive()
                binding.btnContinue.isInvisible = loading
                binding.progressBarContinue.isVisible = loading
            }
        }

        val nextScreenFlow = emailViewModel.nextScreenEmailFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            nextScreenFlow.collect { email ->
                ensureActive()
                // Bundles the emitted address under the key email for the check-email destination.
                val data = bundleOf("email" to email)
                findNavController().navigateSafe(
                    R.id.action_guides_email_to_check_email,
                    data
                )
            }
        }

        // Terms and privacy policies
        val privacyPolicy = getString(R.string.common_privacy_policy)
        // The privacy policy label is inserted into the terms string, and setSpan then makes that
        // same substring clickable, opening the policy page through UrlUtils.
        val terms = getString(R.string.guides_email_terms, privacyPolicy)
        val termsText = SpannableString(terms)
        SpannableUtils.setSpan(
            termsText,
            privacyPolicy,
            SpannableWrapper({
                UrlUtils.openUrl(requireContext(), "http://policy.example/android/privacy-policy-app.html")
            }, null, false)
        )
        binding.tvTerms.text = termsText
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable span.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()

        val errorFlow = emailViewModel.emailErrorFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        viewLifecycleOwner.lifecycleScope.launch {
            errorFlow.collect {
                ensureActive()
                setEmailError(it)
            }
        }
    }

    private fun setEmailError(isError: Boolean) {
        // Clearing sets an empty message and switches the error state off together, so the field
        // returns to its normal look.
        binding.inputFieldEmail.error = if (isError) getString(R.string.email_input_email_is_used) else ""
        binding.inputFieldEmail.isErrorEnabled = isError
    }
}
