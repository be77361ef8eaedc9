/*
 * Runs an onboarding screen where the user picks a weekly weight-loss intensity on a slider, and
 * keeps that value as `intensity` in the shared view model's user profile. Each slider change is
 * written back to the profile as a copy. A profile observer then redraws the continue button, the
 * progress bar, the per-week amount text and a three-level feedback panel. The per-week amount
 * comes from `getBmiFactor`, which picks a ceiling by BMI category and unit system, scaled by
 * `calcKgPerWeek`.
 */
package tech.torravel.walkfit.ui.onboarding.intensity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.walkfit.weightloss.steptracker.pedometer.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import n.g0.o.b.x0.m.p1.c1
import n.g0.o.b.x0.m.p1.n1
import tech.torravel.core.extensions.applySpan
import tech.torravel.walkfit.common.models.tools.Units as UnitSystem
import tech.torravel.walkfit.data.model.bmi.BmiCategory
import tech.torravel.walkfit.databinding.FragmentObIntensityABinding
import tech.torravel.walkfit.ui.onboarding.OnboardingFragment

class IntensityAFragment : OnboardingFragment() {

    /**
     * Casts the base class's nullable binding, so it throws if read while no view exists.
     */
    private val binding get() = _binding!! as FragmentObIntensityABinding

    /**
     * Holds the coroutine that moves the slider to its starting position; it is cancelled before a
     * new one starts and whenever the user drags, so the animation cannot override the user's
     * input.
     */
    private var updateJob: Job? = null

    /**
     * Last level shown in the feedback panel; it is reset in `onViewCreated` so the first emission
     * on a fresh view always fills the panel.
     */
    private var feedbackLevel: IntensityLevel? = null

    /**
     * Returns null until an intensity exists; `kg_per_week` always uses the metric factor,
     * whatever units the user chose.
     */
    override fun getAnalyticsParams(): Map<String, Any?>? {
        val user = viewModel.userProfile.value ?: return null
        val w = user.intensity ?: return null
        val bmiFactor = getBmiFactor(user.calculateBmi(), UnitSystem.METRIC)
        return mapOf(
            "percent_per_week" to (100 * w).toInt(),
            "kg_per_week" to calcKgPerWeek(w, bmiFactor),
            "readiness" to IntensityLevel.fromProgress(w).readiness
        )
    }

    /**
     * Here `bmi` is the factor from `getBmiFactor`, not a BMI: a factor of 1.5 at progress 0.5
     * gives (1.4 × 0.5) + 0.1 = 0.8, reported as 0.80.
     */
    fun calcKgPerWeek(progress: Float, bmi: Float): Float =
        // from 0.1 at zero progress up to the bmi factor at full progress,
        // rounded to 2 positions after dot
        BigDecimal(((bmi - 0.1f) * progress + 0.1f).toDouble())
            .setScale(2, RoundingMode.HALF_UP)
            .toFloat()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        feedbackLevel = null
        // This observer only positions the slider: with no intensity it animates to
        // `INITIAL_INDEX` inside a coroutine, otherwise it jumps to the stored value without
        // animation.
        viewModel.userProfile.c1(viewLifecycleOwner) {
            val w = it.intensity
            if (w == null) {
                updateJob?.cancel()
                updateJob = lifecycleScope.launch {
                    binding.sliderIntensity.setProgress(INITIAL_INDEX.toFloat(), true)
                }
            } else {
                binding.sliderIntensity.setProgress(w, false)
            }
        }
        viewModel.userProfile.observe(viewLifecycleOwner) {
            binding.btnContinue.isEnabled = it.intensity != null
            // A missing intensity is drawn as 0 while the continue button stays disabled.
            val w = it.intensity ?: 0F
            binding.progress.setProgress(w)
            val kgPerWeek = calcKgPerWeek(w, getBmiFactor(it.calculateBmi(), it.units))

            val units = when (it.units) {
                UnitSystem.METRIC -> R.string.units_metric_kg
                UnitSystem.IMPERIAL -> R.string.units_imperial_lb
            }
            // The float is formatted by `toString`, so 0.80 appears as "0.8".
            val measureUnit = "$kgPerWeek ${getString(units)}"
            val description = getString(R.string.intensity_per_week, measureUnit)
            val context = requireContext()
            // Enlarges and bolds only the amount inside the localized sentence.
            binding.txtValue.text = SpannableString(description).apply {
                applySpan(
                    measureUnit,
                    AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.text_16), false)
                )
                applySpan(measureUnit, StyleSpan(Typeface.BOLD))
            }
            val currentLevel = IntensityLevel.fromProgress(w)
            // The panel is rebuilt only when the band changes, not on every slider tick.
            if (feedbackLevel != currentLevel) {
                feedbackLevel = currentLevel
                binding.containerLayoutFeedback.n1()
                binding.apply {
                    when (currentLevel) {
                        IntensityLevel.RED -> {
                            txtFeedback.setText(R.string.intensity_not_very_ready)
                            imgFeedback.setImageResource(R.drawable.ic_emoji_sad)
                            layoutFeedback.backgroundTintList =
                                requireContext().getColorStateList(R.color.red_a10)
                        }
                        IntensityLevel.ORANGE -> {
                            txtFeedback.setText(R.string.intensity_ready)
                            imgFeedback.setImageResource(R.drawable.ic_emoji_ok)
                            layoutFeedback.backgroundTintList =
                                requireContext().getColorStateList(R.color.orange_a10)
                        }
                        IntensityLevel.GREEN -> {
                            txtFeedback.setText(R.string.intensity_extremely_ready)
                            imgFeedback.setImageResource(R.drawable.ic_emoji_strong)
                            layoutFeedback.backgroundTintList =
                                requireContext().getColorStateList(R.color.green_a10)
                        }
                    }
                }
            }

            // Raises the value block by the filled share of the bar, offset by half its own height
            // and clamped at 0: a bar of 400 px, w 0.5 and a block of 100 px give −200 + 50 =
            // −150, while w 0.1 gives 10, clamped to 0.
            val translationIntensityDescriptionProgress = -(binding.progress.height * w)
            val translationIntensityDescription =
                (binding.layoutValueFeedback.height / 2f) + translationIntensityDescriptionProgress
            binding.layoutValueFeedback.translationY =
                if (translationIntensityDescription < 0) translationIntensityDescription else 0F
        }

        binding.sliderIntensity.setProgressListener { value ->
            val previous =
                IntensityLevel.fromProgress(
                    viewModel.userProfile.value?.intensity
                        ?: INITIAL_INDEX.toFloat()
                )
            // Vibrates for 50 ms with the default amplitude when the dragged value lands in a
            // different band from the stored one, or reaches 1.
            if ((IntensityLevel.fromProgress(value) != previous) || value == 1F) {
                val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (vibrator.hasVibrator()) {
                    vibrator.cancel()
                    vibrator.vibrate(VibrationEffect.createOneShot(50, -1))
                }
            }

            // Stops any pending start animation so the drag wins.
            updateJob?.cancel()
            val onboardingViewModel = viewModel
            // Writes only on a real change to avoid redundant emissions; if the profile is null,
            // the copy is null and null is written.
            if (value != onboardingViewModel.userProfile.value?.intensity) {
                onboardingViewModel.mutableUserProfile.value =
                    onboardingViewModel.userProfile.value?.copy(intensity = value)
            }
        }
    }

    // the binding is inflated through its static inflate methods looked up by name
    override fun createViewBinding(container: ViewGroup?): ViewBinding {
        // Without a container the one-argument inflate is used; otherwise `attachToParent` is
        // false, leaving the attachment to the fragment machinery.
        val inflater = layoutInflater
        val viewBinding = if (container == null) {
            FragmentObIntensityABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentObIntensityABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        return viewBinding as FragmentObIntensityABinding
    }

    /**
     * Below BMI 35 the factor follows the category, and any category other than the three listed,
     * or a null lookup, throws via `error`; BMI 35 and above uses 2.5 kg or 5.5 lb. Each imperial
     * value is the metric one times 2.2.
     */
    fun getBmiFactor(bmi: Double, units: UnitSystem): Float = when {
        bmi < 35 -> BmiCategory.fromBmi(bmi)?.let {
            when (it) {
                BmiCategory.ATHLETIC -> {
                    when (units) {
                        UnitSystem.METRIC -> 1f
                        UnitSystem.IMPERIAL -> 2.2f
                    }
                }
                BmiCategory.NORMAL -> {
                    when (units) {
                        UnitSystem.METRIC -> 1.5f
                        UnitSystem.IMPERIAL -> 3.3f
                    }
                }
                BmiCategory.OVERWEIGHT -> {
                    when (units) {
                        UnitSystem.METRIC -> 2f
                        UnitSystem.IMPERIAL -> 4.4f
                    }
                }
                else -> null
            }
        } ?: error("Incorrect BMI: $bmi")
        else -> {
            when (units) {
                UnitSystem.METRIC -> 2.5f
                UnitSystem.IMPERIAL -> 5.5f
            }
        }
    }

    companion object {

        /**
         * Starting slider progress, also used as the fallback when finding the previous band for
         * vibration.
         */
        const val INITIAL_INDEX = 0
    }
}
