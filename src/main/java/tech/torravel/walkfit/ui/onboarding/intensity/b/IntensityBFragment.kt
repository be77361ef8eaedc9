/*
 * Onboarding screen where the user picks a weight-loss pace on a slider and sees the matching
 * level, weekly loss and workout intensity. Two collectors on the view model's state start in
 * onViewCreated. The first reads only the first emission: it sets the slider to the saved speed,
 * or to the midpoint with a pulsing thumb and a tooltip when no speed is saved. The second redraws
 * the texts and the next button on every emission. Slider moves flow back through the progress
 * listener into viewModel.updateSpeed, with vibration when the level changes.
 */
package tech.torravel.walkfit.ui.onboarding.intensity.b

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.walkfit.weightloss.steptracker.pedometer.R
import dagger.hilt.android.AndroidEntryPoint
import i.a.a.a.v0.m.p1.c_2
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tech.torravel.common.ViewExtensions
import tech.torravel.common.resources.ColorResolver
import tech.torravel.fitapps_core_android.utils.VibrationManager
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.utils.dimens.DimenUtils
import tech.torravel.utils.math.MathUtils
import tech.torravel.walkfit.databinding.FragmentObIntensityBBinding
import tech.torravel.walkfit.domain.model.bmi.BmiCategory
import tech.torravel.walkfit.ui.onboarding.intensity.base.OnboardingBaseFragment
import tech.torravel.walkfit.ui.onboarding.intensity.base.PressPulseListener
import tech.torravel.walkfit.ui.widget.span.GradientTextSpan
import tech.torravel.walkfit.ui.widget.span.LetterSpacingSpan
import java.util.Locale

@AndroidEntryPoint
class IntensityBFragment :
    OnboardingBaseFragment<FragmentObIntensityBBinding, IntensityViewModel>() {

    @Inject
    lateinit var vibrationManager: VibrationManager

    /**
     * Each weightFactor equals the lower bound that fromProgress uses for that level: 0.0, 0.33
     * and 0.66.
     */
    @Suppress("MagicNumber")
    enum class IntensityLevel(val label: String, val weightFactor: Float) {
        SLOW("slow", 0.0f),
        AVERAGE("average", 0.33f),
        FAST("fast", 0.66f);

        companion object {
            /**
             * Bands are half-open. For example, 0.32 gives SLOW, exactly 0.33 gives AVERAGE, and
             * 0.66 or anything above, including values over 1, gives FAST.
             */
            fun fromProgress(progress: Float): IntensityLevel {
                return when {
                    progress < 0.33f -> SLOW
                    progress < 0.66f -> AVERAGE
                    else -> FAST
                }
            }
        }
    }

    /**
     * The static inflate methods of the generated binding are looked up by name. getMethod throws
     * NoSuchMethodException if the expected signature is absent.
     */
    override fun onInflateBinding(container: ViewGroup?): ViewBinding {
        val inflater = layoutInflater
        // Методы inflate биндинга ищутся по имени через рефлексию
        val inflated = if (container == null) {
            FragmentObIntensityBBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            // With a container, the three-argument overload is used with attachToParent false, so
            // the layout params come from the parent but adding the view is left to the fragment.
            FragmentObIntensityBBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        // invoke returns Any?, so the result is cast back to the concrete binding type.
        return inflated as FragmentObIntensityBBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This coroutine is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val speed = state.speed

                // A null speed means nothing has been chosen yet. The tooltip is shown and the
                // thumb starts at the centre.
                if (speed == null) {
                    binding.tooltip.isVisible = true
                    binding.seekBar.updateProgress(0.5f, fromUser = false)

                    // Пульсация ползунка, пока значение не выбрано
                    val seekBar = binding.seekBar
                    // Any earlier animator is cancelled before a new one is stored, so two
                    // infinite animations never drive the same seek bar.
                    seekBar.pulseAnimator?.cancel()
                    // The animated value runs from 1.0 to 1.3 in 400 ms, then reverses, forever,
                    // until cancelled.
                    seekBar.pulseAnimator = ValueAnimator.ofFloat(1.0f, 1.3f).apply {
                        duration = 400L
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                        addUpdateListener(PressPulseListener(seekBar))
                        start()
                    }
                } else {
                    // Whichever branch runs, the cancel() below ends this coroutine after the
                    // first emission. Later state changes caused by dragging therefore never push
                    // the slider back programmatically.
                    binding.seekBar.updateProgress(speed, fromUser = false)
                }

                // Нужно только первое значение
                cancel()
            }
        }

        // This collector runs for every emission and keeps the screen in step with the current
        // speed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                binding.nextButton.isEnabled = state.speed != null

                val speed = state.speed
                // While speed is null, the tooltip and the data layout keep whatever visibility
                // they already had.
                if (speed != null) {

                    // Скрыть подсказку
                    binding.tooltip.isGone = true
                    // Показать данные
                    binding.layoutData.isVisible = true

                    val level = IntensityLevel.fromProgress(speed)

                    // Заголовок
                    val titleResId = when (level) {
                        IntensityLevel.SLOW -> R.string.intensity_b_slow
                        IntensityLevel.AVERAGE -> R.string.intensity_b_average
                        IntensityLevel.FAST -> R.string.intensity_b_fast
                    }
                    binding.levelTitle.setText(titleResId)

                    // На сколько хочет сбросить веса
                    val kgSpeed = speed.weightLossPerWeek(state.weight.toKilograms(state.units))
                    // The unit label follows state.units, so the same number string reads as kg or
                    // lb.
                    val unitResId = when (state.units) {
                        Units.METRIC -> R.string.units_metric_kg
                        Units.IMPERIAL -> R.string.units_imperial_lb
                    }
                    // The per-week phrase, for example the kgSpeed value followed by the unit, is
                    // embedded in the lose-weight sentence. The same perWeek string is then passed
                    // with the SpannableString to c_2.b1.
                    val perWeek = getString(R.string.intensity_per_week, "$kgSpeed ${getString(unitResId)}")
                    val loseWeightLabel = getString(R.string.intensity_b_lose_weight, perWeek)
                    val loseWeightText = SpannableString(loseWeightLabel)
                    // resolveColorAttr may return null. In that case the text is shown without
                    // that call.
                    ViewExtensions.resolveColorAttr(requireContext(), R.attr.colorPrimary)?.let { color ->
                        c_2.b1(loseWeightText, perWeek, color)
                    }
                    binding.weightLoss.text = loseWeightText

                    // Интенсивность тренировок
                    val workoutIntensityResId = when (level) {
                        IntensityLevel.SLOW -> R.string.intensity_b_relaxed
                        IntensityLevel.AVERAGE -> R.string.intensity_b_active
                        IntensityLevel.FAST -> R.string.intensity_b_hight
                    }
                    val workoutIntensity = getString(workoutIntensityResId)
                    val workoutIntensityLabel = getString(R.string.intensity_b_workout_intensity, workoutIntensity)
                    val workoutIntensityText = SpannableString(workoutIntensityLabel)
                    ViewExtensions.resolveColorAttr(requireContext(), R.attr.colorPrimary)?.let { color ->
                        c_2.b1(workoutIntensityText, workoutIntensity, color)
                    }
                    binding.workoutIntensity.text = workoutIntensityText

                    // Only AVERAGE builds a styled description. SLOW and FAST use plain strings.
                    val description = when (level) {
                        IntensityLevel.SLOW -> getString(R.string.intensity_b_slow_descripiton)
                        IntensityLevel.AVERAGE -> {
                            val slownessFactor = with(state) {
                                val bmi = weight

                                // The state's weight, held as bmi, is compared with 35.0. Values
                                // of 35 or more skip the category lookup and use the widest range.
                                if (bmi < 35.0) {
                                    // Any category other than NORMAL, OVERWEIGHT or OBESE makes
                                    // error() throw IllegalStateException. That exception ends
                                    // this collector's coroutine.
                                    when (BmiCategory.fromBmi(bmi)) {
                                        BmiCategory.NORMAL -> when (units) {
                                            Units.IMPERIAL -> 0.9f to 2f
                                            Units.METRIC -> 0.45f to 0.9f
                                        }
                                        BmiCategory.OVERWEIGHT -> when (units) {
                                            Units.IMPERIAL -> 1.6f to 3.3f
                                            Units.METRIC -> 0.75f to 1.5f
                                        }
                                        BmiCategory.OBESE -> when (units) {
                                            Units.IMPERIAL -> 2.2f to 4.4f
                                            Units.METRIC -> 1.0f to 2.0f
                                        }
                                        else -> error("Incorrect BMI: $bmi")
                                    }
                                } else {
                                    // BMI >= 35
                                    when (units) {
                                        Units.IMPERIAL -> 2.7f to 5.5f
                                        Units.METRIC -> 1.25f to 2.5f
                                    }
                                }
                            }

                            // For example, OVERWEIGHT with METRIC gives the pair 0.75 to 1.5. That
                            // pair is shown as "0.75-1.5" followed by the kg unit label.
                            val (minValue, maxValue) = slownessFactor
                            val slowness = "$minValue-$maxValue ${getString(unitResId)}"

                            val descriptionRecommended = getString(R.string.intensity_b_average_description, slowness)
                            // Locale.ROOT keeps the upper-casing independent of the device
                            // locale's special casing rules.
                            val recomended = getString(R.string.step_goal_recommended).toUpperCase(Locale.ROOT)
                            // The badge text and the description are joined with two spaces. The
                            // exact recomended and slowness substrings are later passed to the
                            // span calls.
                            val label = "$recomended  $descriptionRecommended"

                            SpannableString(label).apply {

                                // Разрядка букв надписи «рекомендуется»
                                c_2.Z0(this, recomended, LetterSpacingSpan(0.1f))
                                c_2.c1(this, recomended, 1)

                                // Применение изменения размера текста
                                ColorResolver.applyTextSize(this, requireContext(), recomended, R.dimen.text_10)

                                // Фон и цвет надписи «рекомендуется»
                                val startColor = ColorResolver.colorOf(this@IntensityBFragment, R.color.green)
                                val endColor = ColorResolver.colorOf(this@IntensityBFragment, R.color.white)
                                // The radius comes from c_2.V(3.0f) and the padding from 6 dp.
                                // Both go to GradientTextSpan with green as the start colour and
                                // white as the end colour.
                                val radius = c_2.V(3.0f)
                                val padding = DimenUtils.dp(6)
                                c_2.Z0(this, recomended, GradientTextSpan(startColor, endColor, padding, radius))

                                // Выделение диапазона веса
                                c_2.c1(this, slowness, 1)
                            }
                        }
                        IntensityLevel.FAST -> {
                            getString(R.string.intensity_b_fast_description)
                        }
                    }
                    binding.description.text = description
                }
            }
        }

        // The old level is read from the state before updateSpeed runs. Reversing these steps
        // would compare the new level with itself, and the boundary vibration would be lost.
        binding.seekBar.setProgressListener { progress ->
            val oldLevel = IntensityLevel.fromProgress(viewModel.currentState().speed ?: 0.0f)
            val newLevel = IntensityLevel.fromProgress(progress)

            // Vibration fires when the drag crosses a band edge, for example from 0.30 (SLOW) to
            // 0.35 (AVERAGE). It also fires whenever the progress equals exactly 1.
            if (newLevel != oldLevel || progress == 1f) {
                vibrationManager.vibrate()
            }

            // The new progress goes to the view model. The second collector redraws once the state
            // reflects the new value.
            viewModel.updateSpeed(progress)
        }
    }

    /**
     * The weight is always converted with Units.METRIC, so the reported speed is in kilograms.
     * Without a chosen speed, 0.1 is used, which counts as SLOW.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        val kg = viewModel.currentState().weight.toKilograms(Units.METRIC)
        val speed = viewModel.currentState().speed ?: 0.1f
        val kgSpeed = speed.weightLossPerWeek(kg)
        val level = IntensityLevel.fromProgress(speed).label

        // The percentage is 100 times speed, passed through MathUtils.percentRange.clamp and
        // truncated with toInt(). For example, a speed of 0.457 gives 45.
        return mapOf(
            "weight_lose_speed_kg" to kgSpeed,
            "weight_lose_speed_%" to MathUtils.percentRange.clamp(100 * speed).toInt(),
            "weight_lose_speed" to level
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
