/*
 * Lets the user pick a weekly weight-loss intensity during onboarding and shows the result of that
 * choice as it changes. The view model's state flow drives two collectors started in
 * onViewCreated. The first reads only the first emission: it sets the seek bar, or schedules a
 * delayed bounce hint when no intensity exists yet. The second re-renders the button, progress
 * view, weekly loss text, readiness feedback and card position on every emission. Seek bar changes
 * go back into the view model through updateIntensity, which makes the second collector render
 * again.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.a

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.lifecycle.lifecycleScope
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.extention.applyBoldSpan
import tech.torravel.fitapps_core.extention.applyTextStyle
import tech.torravel.fitapps_core_android.extention.viewLifecycleScope
import tech.torravel.fitapps_core.fadeIn
import tech.torravel.fitapps_core_android.utils.VibrationManager
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.databinding.FragmentObIntensityABinding

@AndroidEntryPoint
class IntensityAFragment : BaseBindingFragment<FragmentObIntensityABinding>() {

    /**
     * Readiness last rendered into the feedback card. The feedback block runs only when the new
     * band differs from this, so the fade-in and resource loads happen once per band change, not
     * on every emission.
     */
    private var lastReadiness: Readiness? = null
    /**
     * Hint animation that is pending or running, launched by the first collector. It is cancelled
     * as soon as the seek bar reports progress or a new hint is scheduled.
     */
    private var animationJob: Job? = null

    @Inject
    lateinit var vibrationManager: VibrationManager

    /**
     * Chooses between two inflation paths according to whether a parent container is given.
     */
    override fun createBinding(
        container: ViewGroup?,
    ): FragmentObIntensityABinding = if (container == null) {
        FragmentObIntensityABinding.a(layoutInflater)
    } else {
        FragmentObIntensityABinding.c(
            layoutInflater, container, false
        )
    }

    /**
     * Builds analytics parameters only once an intensity is chosen and returns null otherwise.
     * Weight is always taken in metric units, so kg_per_week stays in kilograms whatever units the
     * user picked.
     */
    override fun getEventParams(): Map<String, Any>? {
        val objectives = viewModel.currentState

        val intensity = objectives.intensity ?: return null
        val weight = objectives.weight().displayWeight(Units.METRIC)

        // Intensity is a fraction, so 0.0125 gives 1.25, which toInt below truncates to 1.
        val percentPerWeek = intensity * 100
        val kgPerWeek = weeklyLoss(intensity, weight)
        val readiness = Readiness.fromIntensity(intensity).key

        return mapOf(
            "percent_per_week" to percentPerWeek.toInt(),
            "kg_per_week" to kgPerWeek,
            "readiness" to readiness,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset because a recreated view starts with an unfilled feedback card. The first emission
        // must fill it even when its band matches the one the previous view showed.
        lastReadiness = null

        val state = viewModel.state
        // Apply only the initial state, then stop collecting
        viewLifecycleOwner.lifecycleScope.launch {
            // The cancel() below ends this coroutine after the first emission, so the second
            // collector handles every later state change.
            state.collect { objectives ->
                val intensity = objectives.intensity

                if (intensity == null) {
                    animationJob?.cancel()
                    // Waits two seconds before hinting so the user can drag first. A progress
                    // callback cancels this job during the wait.
                    animationJob = viewLifecycleScope.launch {
                        delay(2000)

                        // Hint the user by bouncing the seek bar up and back down
                        val seekBar = binding.intensitySeekBar
                        val riseAnimator = ValueAnimator.ofFloat(seekBar.progress, 0.15f)
                        riseAnimator.duration = 500L
                        riseAnimator.addUpdateListener(RisingUpdateListener(seekBar))
                        val fallAnimator = ValueAnimator.ofFloat(0.15f, 0f)
                        fallAnimator.duration = 500L
                        fallAnimator.interpolator = BounceInterpolator()
                        fallAnimator.addUpdateListener(FallingUpdateListener(seekBar))

                        // Stops any earlier hint still running on the seek bar so two animator
                        // sets never drive it at once. The new set is stored so the next hint can
                        // cancel it.
                        seekBar.animatorSet?.cancel()
                        val animatorSet = AnimatorSet()
                        animatorSet.playSequentially(riseAnimator, fallAnimator)
                        animatorSet.start()
                        seekBar.animatorSet = animatorSet
                    }
                } else {
                    // Passes isDragging false because the value comes from saved state, not from a
                    // touch.
                    binding.intensitySeekBar.updateProgress(
                        newProgress = intensity,
                        isDragging = false,
                    )
                }

                cancel()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            state.collect { objectives ->
                val intensity = objectives.intensity
                val units = objectives.units

                binding.apply {
                    // Continue stays disabled until an intensity is picked. A null intensity is
                    // still rendered below as 0.
                    continueButton.isEnabled = intensity != null

                    val newIntensity = intensity ?: 0f

                    progressView.progress = newIntensity

                    val displayWeight = objectives.weight().displayWeight(units)
                    val weekLoss = weeklyLoss(newIntensity, displayWeight)

                    val unitsString = when (units) {
                        Units.IMPERIAL -> getString(R.string.units_imperial_lb)
                        Units.METRIC -> getString(R.string.units_metric_kg)
                    }
                    val toInsert = "$weekLoss $unitsString"
                    val value = getString(R.string.intensity_per_week, toInsert)
                    val spannable = SpannableString(value)

                    // Only the inserted amount is styled and bolded; it is found by its text
                    // inside the full formatted string.
                    spannable.applyTextStyle(
                        requireContext(),
                        toInsert,
                        R.dimen.text_16,
                    )
                    spannable.applyBoldSpan(toInsert)
                    valueText.text = spannable

                    val newReadiness = Readiness.fromIntensity(newIntensity)

                    if (lastReadiness != newReadiness) {
                        lastReadiness = newReadiness

                        containerLayoutFeedback.fadeIn()

                        when (newReadiness) {
                            Readiness.NOT_VERY_READY -> {
                                feedbackTitle.setText(R.string.intensity_not_very_ready)
                                feedbackIcon.setImageResource(R.drawable.ic_ob_not_ready)
                                feedbackContainer.backgroundTintList = requireContext()
                                    .getColorStateList(R.color.red_a10)
                            }
                            Readiness.READY -> {
                                feedbackTitle.setText(R.string.intensity_ready)
                                feedbackIcon.setImageResource(R.drawable.ic_ob_ready)
                                feedbackContainer.backgroundTintList = requireContext()
                                    .getColorStateList(R.color.orange_a10)
                            }
                            Readiness.EXTREMELY_READY -> {
                                feedbackTitle.setText(R.string.intensity_extremely_ready)
                                feedbackIcon.setImageResource(R.drawable.ic_ob_extremely_ready)
                                feedbackContainer.backgroundTintList = requireContext()
                                    .getColorStateList(R.color.green_a10)
                            }
                        }
                    }

                    // Move the feedback card up with the progress, never below its resting place
                    val dateTop = -(progressView.height * newIntensity)
                    // Example: a progressView height of 400 and intensity 0.5 give dateTop -200.
                    // With a card height of 100, margin is -150, so the card moves up 150. At
                    // intensity 0.1, margin is -40 + 50 = 10, so translation stays 0.
                    val margin = dateTop + (feedbackCard.height / 2f)

                    val newTranslation = when {
                        margin < 0 -> margin
                        else -> 0f
                    }

                    feedbackCard.translationY = newTranslation
                }
            }
        }

        // Reads the view model's previous intensity before calling updateIntensity. Swapping that
        // order would compare the new band with itself and suppress the band-change vibration.
        binding.intensitySeekBar.setProgressListener { progress ->
            val oldIntensity = viewModel.currentState.intensity
            val oldReadiness = Readiness.fromIntensity(oldIntensity ?: 0f)
            val newReadiness = Readiness.fromIntensity(progress)

            // Vibrates when progress crosses into another readiness band, and on every callback at
            // the maximum value 1.
            if (newReadiness != oldReadiness || progress == 1f) {
                vibrationManager.vibrate()
            }

            // Any progress change cancels the pending hint, so the hint never animates over the
            // user's choice.
            animationJob?.cancel()

            viewModel.updateIntensity(progress)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
