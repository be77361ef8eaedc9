/*
 * Collects free-text feedback. The send button is enabled only while the field holds non-blank
 * text. A click shows a thanks toast, hides the keyboard, records the text through the analytics
 * tracker as both a user property and an event parameter, then pops the back stack. The tracker is
 * resolved lazily, first in onViewCreated when the load event is logged. Back presses log a close
 * event and hide the keyboard, and window insets are split between the toolbar and the root view.
 */
package tech.torravel.walkfit.ui.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import tech.torravel.fitapps_analytics.AnalyticsTracker
import app.core.common.extensions.disableScroll
import tech.torravel.fitapps_core_android.extention.showToast
import tech.torravel.walkfit.databinding.FragmentFeedbackBinding
import tech.torravel.fitapps_core_android.ui.base.viewbinding.BaseFragment
import app.core.utils.hideKeyboard
import tech.torravel.walkfit.components.extensions.setupToolbar
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.EntryPointAccessors
import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint

class FeedbackFragment : BaseFragment<FragmentFeedbackBinding>() {

    /**
     * Resolved from the application-level Hilt entry point on first access. NONE adds no locking,
     * so that first access must not race across threads.
     */
    private val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.NONE) {
        EntryPointAccessors.fromApplication(requireContext(), ToolsEntryPoint::class.java).getAppAnalyticsTracker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logEvent("feedback__screen__load")

        setupToolbar(
            binding.appBar.toolbar,
            R.string.feedback_title,
            R.drawable.ic_close
        )

        with(binding) {
            btnSend.setOnClickListener {
                showToast(R.string.feedback_thanks, 1)
                hideKeyboard()
                // Read at click time. The watcher below disables the button for blank text once
                // the field has changed, but the button's state before any edit comes from the
                // layout.
                val feedbackText = editFeedback.text.toString()

                // The same map goes to both calls, so the user property and the event carry an
                // identical "feedback" value.
                val params = mapOf("feedback" to feedbackText)

                analytics.setUserProperties(params)

                analytics.logEvent("feedback__continue__click", params)

                // Leave this screen
                findNavController().popBackStack()
            }

            with(editFeedback) {
                disableScroll(this)

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // Re-evaluated after every edit. For example, "  " is blank and disables
                        // the button, while "ok" enables it.
                        binding.btnSend.isEnabled = !s.isNullOrBlank()
                    }
                })
            }
        }
    }

    /**
     * Only logs and hides the keyboard. It does not navigate itself and returns false to its
     * caller.
     */
    override fun onBackPressed(): Boolean {
        analytics.logEvent("feedback__close__click")

        hideKeyboard()

        return false
    }

    // Inflates the binding reflectively, attaching it to the container when one is given
    override fun createBinding(container: ViewGroup?): FragmentFeedbackBinding {
        val inflater = layoutInflater
        val viewBinding = if (container == null) {
            FragmentFeedbackBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            // Passing false lets the container supply layout params without attaching the view,
            // leaving attachment to whoever adds the returned root.
            FragmentFeedbackBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        // invoke returns Any?, so a null or differently typed result would throw at this cast.
        return viewBinding as FragmentFeedbackBinding
    }

    override fun applyWindowInsets(leftInset: Int, topInset: Int, rightInset: Int, bottomInset: Int) {
        with(binding) {
            // Only the top inset goes to the app bar, replacing its top padding while keeping its
            // left, right and bottom padding.
            appBar.root.setPadding(
                appBar.root.paddingLeft,
                topInset,
                appBar.root.paddingRight,
                appBar.root.paddingBottom,
            )
        }
        // The root takes the side and bottom insets with a top of 0 so the top inset is not
        // applied twice. For example, insets (0, 24, 0, 48) give the app bar a top padding of 24
        // and the root a bottom padding of 48.
        view?.setPadding(leftInset, 0, rightInset, bottomInset)
    }
}
