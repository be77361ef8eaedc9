/*
 * A bottom-sheet dialog collects feedback in up to three steps: a score bar, a comment with a
 * consent checkbox, then an email/thanks step. Every input is copied into the view model's
 * mutableFeedback, which it rebuilds with copy on each change. The scene field drives the single
 * submit button, and each click moves one step forward. The same field tells onCancel whether
 * there is anything to send. Styling comes from theme attributes read through
 * requireDialogContext, so the view setup depends on the dialog already existing.
 */
package tech.torravel.fitapps_nps.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.extention.dpToPx
import tech.torravel.fitapps_core_android.extention.getFloatFromAttr
import tech.torravel.fitapps_core_android.extention.getIntFromAttr
import tech.torravel.fitapps_core_android.extention.getResIdFromAttr
import tech.torravel.fitapps_core_android.extention.getTypedValueFromAttr
import tech.torravel.fitapps_core_android.ui.base.dialog.BaseExpandedBottomSheetDialog
import tech.torravel.fitapps_nps.R
import tech.torravel.fitapps_nps.databinding.DialogNpsBinding
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType

abstract class BaseNpsDialog : BaseExpandedBottomSheetDialog<DialogNpsBinding>() {

    /**
     * Starts as RATE and is reset in onViewCreated from the feedback type. It only ever moves
     * forward, through RATE, FEEDBACK and EMAIL.
     */
    private var scene = Scene.RATE

    abstract val viewModel: NpsViewModel

    abstract fun onRatingSelected()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets a SavedStateHandle be created for this dialog. The lifecycle library accepts this
        // call only while the owner is still initialized or created, which is why it runs in
        // onCreate.
        enableSavedStateHandles()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Treats the attribute as a flag: a missing attribute (null) or 0 means false, and any
        // other value means true.
        val isUpperCaseButtonText = requireDialogContext().getIntFromAttr(R.attr.upperCaseButtonText)
            .let { it != null && it != 0 }

        with(binding) {
            // Uses the themed dimension in pixels when it is defined. Otherwise it uses 4dp
            // converted to pixels and truncated to Int, so a factor of 2.5 gives 10.
            val elevationWithAnimation: Number = requireDialogContext().getTypedValueFromAttr(R.attr.elevationWithAnimation)
                ?.getDimension(requireDialogContext().resources.displayMetrics)
                ?: 4f.dpToPx().toInt()

            val appNameRes = requireDialogContext().getTypedValueFromAttr(R.attr.appName)?.resourceId ?: 0
            val textColorAlpha66 = requireDialogContext().getIntFromAttr(R.attr.textColorAlpha66)

            // A resource id of 0 means the attribute is absent, and getString(0) would throw, so
            // the title is formatted with an empty name instead.
            val appName = if (appNameRes == 0) {
                ""
            } else {
                getString(appNameRes)
            }

            txtTitle.text = resources.getString(R.string.nps_rate_title, appName)
            txtTitle.isAllCaps = isUpperCaseButtonText
            eTxtEmail.elevation = elevationWithAnimation.toFloat()
            eTxtComment.elevation = elevationWithAnimation.toFloat()
            // Lets the multi-line feedback field scroll inside the bottom sheet
            eTxtComment.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Hands touch interception back to the sheet once the finger lifts. Returning
                // false keeps the text field's own cursor and selection handling.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }

            // These colors are overridden only when the theme supplies one; otherwise the layout
            // colors stay.
            if (textColorAlpha66 != null) {
                txtScore0.setTextColor(textColorAlpha66)
                txtTotal.setTextColor(textColorAlpha66)
                txtWouldLoveHear.setTextColor(textColorAlpha66)
                txtHint.setTextColor(textColorAlpha66)
            }
        }

        with(binding) {
            bSubmit.text = getString(R.string.nps_button_cancel)
            bSubmit.isAllCaps = isUpperCaseButtonText

            // Types other than NPS skip the score step, so the button is enabled at once. For NPS,
            // the rating listener decides whether the button is enabled.
            scene = if (viewModel.mutableFeedback.type == FeedbackType.NPS) {
                Scene.RATE
            } else {
                bSubmit.isEnabled = true
                Scene.FEEDBACK
            }

            // The first click moves RATE to FEEDBACK and the second moves FEEDBACK to EMAIL. The
            // third click sends the feedback, passing null when the email box is blank, and then
            // dismisses the dialog.
            bSubmit.setOnClickListener {
                when (scene) {
                    Scene.RATE -> {
                        scene = Scene.FEEDBACK
                        applyScene(Scene.FEEDBACK)
                    }

                    Scene.FEEDBACK -> {
                        scene = Scene.EMAIL
                        applyScene(Scene.EMAIL)
                    }

                    Scene.EMAIL -> {
                        viewModel.sendFeedback(eTxtEmail.text.toString().ifEmpty { null })
                        dismiss()
                    }
                }
            }
        }

        // Falls back from the custom attribute to the platform primary text color, then to black.
        val checkboxTextColor = requireDialogContext().getIntFromAttr(R.attr.checkboxTextColor)
            ?: requireDialogContext().getIntFromAttr(android.R.attr.textColorPrimary)
            ?: Color.BLACK

        binding.checkBox.setTextColor(checkboxTextColor)

        val checkboxButtonDrawable = requireDialogContext().getResIdFromAttr(R.attr.checkboxButtonDrawable)
        if (checkboxButtonDrawable != null) {
            binding.checkBox.setButtonDrawable(requireDialogContext().getDrawable(checkboxButtonDrawable))
        }

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.mutableFeedback = viewModel.mutableFeedback.copy(consentReceived = isChecked)
        }

        val ratingCornerRadius = requireDialogContext().getFloatFromAttr(R.attr.ratingItemCornerRadius)
        if (ratingCornerRadius != null) {
            // The attribute value is divided by the size of 1dp in pixels, so 12 at a factor of 3
            // is passed on as 4.
            binding.scoreBar.setItemCornerRadius(ratingCornerRadius / 1f.dpToPx())
        }

        // Runs after the listeners are set up. A dialog that starts on FEEDBACK therefore reports
        // onFeedbackSceneShown right away.
        binding.applyScene(scene)

        // A rating of 0 or less disables the button. Re-selecting the same rating does not rebuild
        // mutableFeedback.
        binding.scoreBar.setRatingChangeListener { rating ->
            val isRated = if (rating > 0) {
                if (rating != viewModel.mutableFeedback.rating) {
                    viewModel.mutableFeedback = viewModel.mutableFeedback.copy(rating = rating)
                }
                true
            } else {
                false
            }
            binding.bSubmit.isEnabled = isRated
        }

        val owner = viewLifecycleOwner

        // Collection pauses whenever the view lifecycle drops below STARTED and resumes when it
        // returns.
        val dayNumberFlow = viewModel.dayNumber.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        owner.lifecycleScope.launch {
            dayNumberFlow.collect { dayNumber ->
                ensureActive()
                // Only while the user is still on the score step does each emitted day number call
                // onRatingSelected.
                if (scene == Scene.RATE) {
                    mapOf("nps_day" to dayNumber)
                    onRatingSelected()
                }
            }
        }

        // Null emissions are dropped, and a chip number equal to the stored one causes no copy.
        val chipNumberFlow = viewModel.chipNumber.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .filterNotNull()
        owner.lifecycleScope.launch {
            chipNumberFlow.collect { chipNumber ->
                ensureActive()
                if (chipNumber != viewModel.mutableFeedback.chipNumber) {
                    viewModel.mutableFeedback = viewModel.mutableFeedback.copy(chipNumber = chipNumber)
                }
            }
        }
    }

    /**
     * Cancelling on the score step sends nothing. After it, the comment is saved here, because the
     * EMAIL step may not have run yet, and the feedback is sent with the email or null.
     */
    final override fun onCancel(dialog: DialogInterface) {
        if (scene != Scene.RATE) {
            viewModel.mutableFeedback = viewModel.mutableFeedback.copy(feedback = binding.eTxtComment.text.toString())
            val email = binding.eTxtEmail.text.toString().ifEmpty { null }
            viewModel.sendFeedback(email)
        }
    }

    /**
     * Without a container, the layout is inflated with no parent to attach to.
     */
    final override fun inflateBinding(container: ViewGroup?): DialogNpsBinding {
        return if (container == null) {
            DialogNpsBinding.inflate(layoutInflater)
        } else {
            DialogNpsBinding.inflate(layoutInflater, container, false)
        }
    }

    /**
     * Throws a NullPointerException when the dialog has not been created yet or has been released.
     */
    fun requireDialogContext(): Context {
        return dialog?.context!!
    }

    /**
     * Shows exactly one of the three layouts. The FEEDBACK and EMAIL branches also report to the
     * view model each time they run.
     */
    private fun DialogNpsBinding.applyScene(scene: Scene) {
        when (scene) {
            Scene.RATE -> {
                layoutScore.isVisible = true
                layoutSubmitFeedback.isVisible = false
                layoutThanks.isVisible = false
            }

            Scene.FEEDBACK -> {
                layoutScore.isVisible = false
                layoutSubmitFeedback.isVisible = true
                layoutThanks.isVisible = false
                txtTitle.text = getString(R.string.nps_feedback_title)
                bSubmit.text = getString(R.string.nps_button_done)
                viewModel.onFeedbackSceneShown()
            }

            Scene.EMAIL -> {
                // Stores the comment before its layout is hidden, and copies only when the text
                // changed.
                val message = eTxtComment.text.toString()
                if (message != viewModel.mutableFeedback.feedback) {
                    viewModel.mutableFeedback = viewModel.mutableFeedback.copy(feedback = message)
                }

                layoutScore.isVisible = false
                layoutSubmitFeedback.isVisible = false
                layoutThanks.isVisible = true
                // The email field appears only when consent was given and the view model reports
                // no stored email.
                eTxtEmail.isVisible = viewModel.mutableFeedback.consentReceived && !viewModel.hasEmail
                txtTitle.text = getString(R.string.nps_feedback_title)

                if (viewModel.mutableFeedback.consentReceived && !viewModel.hasEmail) {
                    viewModel.onEmailInputShown()
                }

                // Closes the keyboard opened for the comment field, using that field's window
                // token.
                val context: Context = requireActivity()
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(eTxtComment.windowToken, 0)

                // Waits the platform short animation time so the layout swap settles before the
                // email field takes focus.
                root.postDelayed(
                    { eTxtEmail.requestFocus() },
                    resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                )

                viewModel.onEmailSceneShown()
            }
        }
    }

    companion object
}
