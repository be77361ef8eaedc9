/*
 * Builds the app's NPS and feedback dialog on top of BaseNpsDialog, with Hilt injecting the view
 * model factory and the analytics manager. Callers pack the feedback type, rating and period with
 * createArguments. onCreate copies those values into the view model and chooses how the request
 * period is obtained. The base class then calls the track and show hooks, and this class turns
 * them into analytics events, a user property and a toast. onViewCreated restyles the inherited
 * binding and adds a clear button over the e-mail field.
 */
package tech.torravel.walkfit.ui.nps

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.setPadding
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_core.extention.dp
import tech.torravel.fitapps_core.extention.newViewId
import tech.torravel.fitapps_core_android.extention.resolveAttr
import tech.torravel.fitapps_core_android.extention.resolveAttrRipple
import tech.torravel.fitapps_core_android.extention.setMargins
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType
import tech.torravel.fitapps_nps.ui.BaseNpsDialog
import tech.torravel.fitapps_nps.ui.NpsViewModel
import tech.torravel.walkfit.core.extensions.requireValue

@AndroidEntryPoint
class NpsDialog : Hilt_NpsDialog() {

    @Inject
    lateinit var viewModelFactory: NpsViewModel.Factory
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * API 33 and above use the typed getSerializable overload. Older versions use the untyped
     * getter with a safe cast, so a value of another type becomes null before requireValue sees
     * it.
     */
    private val feedbackType: FeedbackType by lazy {
        val bundle = requireArguments()
        val serializable = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(ARG_TYPE, FeedbackType::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(ARG_TYPE) as? FeedbackType
        }
        serializable.requireValue()
    }

    /**
     * Built lazily from the injected factory, so it must not be read before Hilt has injected
     * viewModelFactory. onCreate is the first place that reads it.
     */
    override val viewModel: NpsViewModel by viewModels { viewModelFactory }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_RATING = "rating"
        private const val ARG_REQUEST_PERIOD = "period"

        /**
         * These keys must match the ones read in onCreate. For example, (NPS, 9, 30) is stored as
         * type=NPS, rating=9, period=30.
         */
        fun createArguments(type: FeedbackType, rating: Int, period: Int): Bundle {
            return bundleOf(
                ARG_TYPE to type,
                ARG_RATING to rating,
                ARG_REQUEST_PERIOD to period
            )
        }
    }

    override fun trackNpsScreenLoad(npsDay: Int) {
        analyticsManager.logEventWithParams("nps__screen__load", "nps_day" to npsDay)
    }

    override fun trackNpsSubmitClick(npsDay: Int, score: Int) {
        // The group is computed once and sent twice: as an event parameter and as a user property,
        // so later events can also be split by group.
        val npsGroup = BaseNpsDialog.getNpsGroup(score)
        analyticsManager.logEventWithParams(
            "nps__submit__click",
            "nps_day" to npsDay,
            "score" to score,
            "nps_group" to npsGroup
        )
        analyticsManager.setUserProperties("nps_group" to npsGroup)
    }

    override fun trackFeedbackScreenLoad(day: Int, score: Int) {
        // day and score are ignored; only the feedback type's key is sent as the source.
        analyticsManager.logEventWithParams("feedback__screen__load", "source" to feedbackType.key)
    }

    override fun trackFeedbackContinueClick(
        feedback: String?,
        score: Int,
        okToChat: Boolean,
        npsDay: Int
    ) {
        // score and npsDay are not reported here; only the text, the chat consent and the source
        // are.
        analyticsManager.logEventWithParams(
            "feedback__continue__click",
            "feedback" to feedback,
            "ok_to_chat" to okToChat,
            "source" to feedbackType.key
        )
    }

    override fun trackFeedbackThanksScreenLoad(day: Int, score: Int) {
        analyticsManager.logEvent("feedback_thanks__screen__load")
    }

    override fun trackEmailThanksScreenLoad(npsDay: Int, okToChat: Boolean, score: Int) {
        analyticsManager.logEvent("feedback_thanks_email__screen__load")
    }

    override fun trackEmailContinueClick(day: Int, score: Int) {
        // email_left is always true, because this hook only fires on the continue action.
        analyticsManager.logEventWithParams("feedback_thanks_email__continue__click", "email_left" to true)
    }

    override fun showThanksToast(show: Boolean) {
        // A toast appears only when the base class passes true.
        if (show) {
            ToastUtils.showToast(requireActivity(), R.string.nps_thanks_we_will_contat_you)
        }
    }

    /**
     * Empty on purpose, because feedback text needs no extra handling here.
     */
    override fun onFeedbackText(text: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()

        val type = feedbackType
        // The view model is updated only when the value differs. If it already holds this type,
        // for example after a configuration change, no update is made.
        if (type != viewModel.feedback.type) {
            viewModel.updateFeedback(viewModel.feedback.copy(type = type))
        }

        // getInt returns 0 when the key is missing. With a rating of 7 in the arguments and 7
        // already in the view model, nothing is updated.
        val rating = args.getInt(ARG_RATING)
        if (rating != viewModel.feedback.rating) {
            viewModel.updateFeedback(viewModel.feedback.copy(rating = rating))
        }

        // NPS loads the period through the view model, and RATE_US takes it from the arguments.
        // CANCELATION_REASON throws IllegalStateException from error(), and any other type does
        // nothing.
        when (feedbackType) {
            FeedbackType.NPS -> viewModel.loadPeriod()
            FeedbackType.RATE_US -> viewModel.setPeriod(args.getInt(ARG_REQUEST_PERIOD))
            FeedbackType.CANCELATION_REASON -> error("unsupported type $feedbackType")
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // resolveAttr returns a nullable value, so each colour is applied only when the theme
            // defines the attribute.
            requireContext().resolveAttr(R.attr.textColorInactive)?.let { colorInactive ->
                etFeedback.setHintTextColor(colorInactive)
                etEmail.setHintTextColor(colorInactive)
            }

            requireContext().resolveAttr(android.R.attr.textColorSecondary)?.let { colorSecondary ->
                tvEmailDescription.setTextColor(colorSecondary)
                tvEmailTitle.setTextColor(colorSecondary)
                tvWhatImprove.setTextColor(colorSecondary)
                tvDescription.setTextColor(colorSecondary)
            }

            // Spacing values are dp converted to pixels and truncated by toInt.
            tvTitle.setMargins(marginTop = 32f.dp.toInt())
            tvTitle.gravity = Gravity.CENTER
            etFeedback.setBackgroundResource(R.drawable.bg_rounded_stroke_gray_light_9)
            etFeedback.setMargins(marginTop = 28f.dp.toInt())
            etFeedback.setPadding(16f.dp.toInt())
            layoutRate.setMargins(marginTop = 12f.dp.toInt())
            scoreBar.updatePadding(top = 12f.dp.toInt())

            tvWhatImprove.setMargins(marginTop = 12f.dp.toInt())
            tvWhatImprove.gravity = Gravity.CENTER
            tvDescription.setMargins(marginTop = 12f.dp.toInt())
            tvDescription.gravity = Gravity.CENTER
            cbChatConsent.setMargins(marginTop = 8f.dp.toInt(), marginBottom = 16f.dp.toInt())

            // The selector gives the checkbox different tints depending on its checked state.
            cbChatConsent.setButtonTintList(
                requireContext().getColorStateList(R.color.selector_grey_3_to_primary_color)
            )

            cbChatConsent.setTextAppearance(R.style.TextAppearance_NPS_Caption1)

            etEmail.setBackgroundResource(R.drawable.bg_rounded_stroke_gray_light_9)

            btnAction.setMargins(marginBottom = 16f.dp.toInt())

            // Clear button placed over the end of the e-mail field
            val clear = ImageView(root.context)
            // A fresh id is needed because ConstraintSet addresses views only by id, so the
            // connect calls below need it to find this view.
            clear.id = clear.newViewId()
            clear.setImageResource(R.drawable.ic_close_24)
            root.context.resolveAttrRipple(android.R.attr.selectableItemBackgroundBorderless)
                ?.let { res ->
                    clear.setBackgroundResource(res)
                }

            clear.setPadding(16f.dp.toInt())
            // Clears the text in place; the TextWatcher then hides this button.
            clear.setOnClickListener {
                etEmail.text?.clear()
            }

            etEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {}

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    // The button is shown only while the field has text.
                    clear.visibility = if (p0.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                override fun afterTextChanged(p0: Editable?) {}
            })

            // The view must be added before clone(layoutEmail), or the cloned set would have no
            // entry for it.
            layoutEmail.addView(clear)

            // A right padding of 56dp keeps the typed text from running under the clear button at
            // the end of the field.
            etEmail.setPadding(
                etEmail.paddingLeft,
                etEmail.paddingTop,
                56f.dp.toInt(),
                etEmail.paddingBottom
            )

            val set = ConstraintSet()

            with(set) {
                clone(layoutEmail)

                // Pinned to the end, top and bottom of etEmail, so the button overlays the field
                // instead of sitting beside it.
                connect(
                    clear.id,
                    ConstraintSet.END,
                    etEmail.id,
                    ConstraintSet.END
                )

                connect(
                    clear.id,
                    ConstraintSet.TOP,
                    etEmail.id,
                    ConstraintSet.TOP
                )

                connect(
                    clear.id,
                    ConstraintSet.BOTTOM,
                    etEmail.id,
                    ConstraintSet.BOTTOM
                )

                // With MATCH_CONSTRAINT in both directions and the 1:1 ratio below, the height
                // spans etEmail from top to bottom and the width equals that height, making a
                // square.
                getConstraint(clear.id)
                    .layout
                    .mWidth = ConstraintSet.MATCH_CONSTRAINT

                getConstraint(clear.id)
                    .layout
                    .mHeight = ConstraintSet.MATCH_CONSTRAINT

                // Starts hidden because the field is assumed empty; only later text changes make
                // it visible.
                setVisibility(clear.id, ConstraintSet.GONE)

                setDimensionRatio(clear.id, "1:1")

                // Writes the cloned constraints plus the new ones back to layoutEmail, so existing
                // children keep their layout.
                applyTo(layoutEmail)
            }
        }
    }
}
