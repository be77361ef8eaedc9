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
     * Steps run RATE, then FEEDBACK, then EMAIL; cancelling past RATE still sends feedback.
     */
    private var scene = Scene.RATE

    abstract val viewModel: NpsViewModel

    abstract fun onRatingSelected()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets view models created for this dialog use a SavedStateHandle.
        enableSavedStateHandles()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing attribute or a value of 0 means no upper-casing.
        val isUpperCaseButtonText = requireDialogContext().getIntFromAttr(R.attr.upperCaseButtonText)
            .let { it != null && it != 0 }

        with(binding) {
            // Number holds either the Float dimension or the Int fallback; 4dp at density 2.75
            // gives 11px.
            val elevationWithAnimation: Number = requireDialogContext().getTypedValueFromAttr(R.attr.elevationWithAnimation)
                ?.getDimension(requireDialogContext().resources.displayMetrics)
                ?: 4f.dpToPx().toInt()

            val appNameRes = requireDialogContext().getTypedValueFromAttr(R.attr.appName)?.resourceId ?: 0
            val textColorAlpha66 = requireDialogContext().getIntFromAttr(R.attr.textColorAlpha66)

            // Without the attribute the title is formatted with an empty app name.
            val appName = if (appNameRes == 0) {
                ""
            } else {
                getString(appNameRes)
            }

            dialogNpsTitleTextView.text = resources.getString(R.string.nps_rate_title, appName)
            dialogNpsTitleTextView.isAllCaps = isUpperCaseButtonText
            etEmail.elevation = elevationWithAnimation.toFloat()
            etFeedback.elevation = elevationWithAnimation.toFloat()
            // Lets the multi-line feedback field scroll inside the bottom sheet
            etFeedback.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Hands interception back once the finger lifts; returning false leaves the touch
                // to the EditText itself.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }

            // Without the attribute the layout's own colours stay.
            if (textColorAlpha66 != null) {
                delaySubtitleTextView.setTextColor(textColorAlpha66)
                emailSubtitleTextView.setTextColor(textColorAlpha66)
                feedbackSubtitleTextView.setTextColor(textColorAlpha66)
                rateSubtitleTextView.setTextColor(textColorAlpha66)
            }
        }

        with(binding) {
            cancelButton.text = getString(R.string.nps_button_cancel)
            cancelButton.isAllCaps = isUpperCaseButtonText

            // Non-NPS types need no rating, so the button works at once; on RATE it waits for a
            // rating above 0.
            scene = if (viewModel.mutableFeedback.type == FeedbackType.NPS) {
                Scene.RATE
            } else {
                cancelButton.isEnabled = true
                Scene.FEEDBACK
            }

            cancelButton.setOnClickListener {
                when (scene) {
                    Scene.RATE -> {
                        scene = Scene.FEEDBACK
                        applyScene(Scene.FEEDBACK)
                    }

                    Scene.FEEDBACK -> {
                        scene = Scene.EMAIL
                        applyScene(Scene.EMAIL)
                    }

                    // A blank email is sent as null.
                    Scene.EMAIL -> {
                        viewModel.sendFeedback(etEmail.text.toString().ifEmpty { null })
                        dismiss()
                    }
                }
            }
        }

        // Falls back to the theme's primary text colour, then black.
        val checkboxTextColor = requireDialogContext().getIntFromAttr(R.attr.checkboxTextColor)
            ?: requireDialogContext().getIntFromAttr(android.R.attr.textColorPrimary)
            ?: Color.BLACK

        binding.checkBox.setTextColor(checkboxTextColor)

        val checkboxButtonDrawable = requireDialogContext().getResIdFromAttr(R.attr.checkboxButtonDrawable)
        if (checkboxButtonDrawable != null) {
            binding.checkBox.setButtonDrawable(requireDialogContext().getDrawable(checkboxButtonDrawable))
        }

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.mutableFeedback = viewModel.mutableFeedback.copy(isContactAllowed = isChecked)
        }

        val ratingCornerRadius = requireDialogContext().getFloatFromAttr(R.attr.ratingItemCornerRadius)
        if (ratingCornerRadius != null) {
            // Divides by one dp in pixels, so 24 at density 3 becomes 8.
            binding.ratingView.setItemCornerRadius(ratingCornerRadius / 1f.dpToPx())
        }

        // For non-NPS types this reports the feedback scene as shown during view creation.
        binding.applyScene(scene)

        binding.ratingView.setRatingChangeListener { rating ->
            val isRated = if (rating > 0) {
                if (rating != viewModel.mutableFeedback.rating) {
                    viewModel.mutableFeedback = viewModel.mutableFeedback.copy(rating = rating)
                }
                true
            } else {
                false
            }
            binding.cancelButton.isEnabled = isRated
        }

        val owner = viewLifecycleOwner

        val dayNumberFlow = viewModel.dayNumber.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
        owner.lifecycleScope.launch {
            dayNumberFlow.collect { dayNumber ->
                ensureActive()
                // Emissions after leaving the rating scene are ignored.
                if (scene == Scene.RATE) {
                    mapOf("nps_day" to dayNumber)
                    onRatingSelected()
                }
            }
        }

        // Null chip numbers are dropped, and only changed ones are stored.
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

    final override fun onCancel(dialog: DialogInterface) {
        // Cancelling on the rating scene sends nothing.
        if (scene != Scene.RATE) {
            val email = binding.etEmail.text.toString().ifEmpty { null }
            viewModel.sendFeedback(email)
        }
    }

    final override fun inflateBinding(container: ViewGroup?): DialogNpsBinding {
        // With no container the view is inflated without a parent.
        return if (container == null) {
            DialogNpsBinding.inflate(layoutInflater)
        } else {
            DialogNpsBinding.inflate(layoutInflater, container, false)
        }
    }

    fun requireDialogContext(): Context {
        // Throws when no dialog exists, so call it only once the dialog is created.
        return dialog?.context!!
    }

    private fun DialogNpsBinding.applyScene(scene: Scene) {
        when (scene) {
            Scene.RATE -> {
                layoutRate.isVisible = true
                layoutFeedback.isVisible = false
                layoutEmail.isVisible = false
            }

            Scene.FEEDBACK -> {
                layoutRate.isVisible = false
                layoutFeedback.isVisible = true
                layoutEmail.isVisible = false
                dialogNpsTitleTextView.text = getString(R.string.nps_feedback_title)
                cancelButton.text = getString(R.string.nps_button_done)
                // Reported on every entry to this scene.
                viewModel.onFeedbackSceneShown()
            }

            Scene.EMAIL -> {
                // The feedback text is saved on leaving the feedback scene, before sending.
                val message = etFeedback.text.toString()
                if (message != viewModel.mutableFeedback.message) {
                    viewModel.mutableFeedback = viewModel.mutableFeedback.copy(message = message)
                }

                layoutRate.isVisible = false
                layoutFeedback.isVisible = false
                layoutEmail.isVisible = true
                // The email field shows only if contact is allowed and no email is known.
                etEmail.isVisible = viewModel.mutableFeedback.isContactAllowed && !viewModel.hasEmail
                dialogNpsTitleTextView.text = getString(R.string.nps_feedback_title)

                if (viewModel.mutableFeedback.isContactAllowed && !viewModel.hasEmail) {
                    viewModel.onEmailInputShown()
                }

                // requireActivity throws if the dialog is detached.
                val context: Context = requireActivity()
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(etFeedback.windowToken, 0)

                // Waits the short animation time so focus lands after the layout switch.
                root.postDelayed(
                    { etEmail.requestFocus() },
                    resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                )

                viewModel.onEmailSceneShown()
            }
        }
    }

    companion object
}
