/*
 * Shows an onboarding step-goal picker: a wheel of step counts from 1,000 to 20,000, and a card
 * that describes the activity level of the chosen goal. calculateRecommendedSteps works out a goal
 * from plan level, weight difference and BMI category. getActivityLevel then ranks any step count
 * against that goal. Both feed the wheel items, the card text and colours, and the analytics map.
 * The view model's user live data drives the card, and wheel scroll events write the picked count
 * back through viewModel.setSteps. Scroll tracking starts only after the first touch in each
 * resumed period and stops on pause.
 */
package tech.torravel.walkfit.ui.onboarding.step_goal.r

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.walkfit.weightloss.steptracker.pedometer.R
import com.weigan.wheelview.WheelView
import m.g0.o.b.x0.m.p1.c
import tech.torravel.walkfit.databinding.FragmentObStepsGoalRBinding
import tech.torravel.walkfit.domain.model.enums.BmiCategory
import tech.torravel.walkfit.domain.model.enums.Gender
import tech.torravel.walkfit.domain.model.enums.PlanLevel
import tech.torravel.walkfit.domain.model.user.OnboardingState
import tech.torravel.walkfit.ui.stepgoal.AbstractStepsGoalFragment
import tech.torravel.walkfit.ui.stepgoal.model.ActivityLevel
import kotlin.math.ceil
import kotlin.math.floor

class StepsGoalRFragment : AbstractStepsGoalFragment() {

    /**
     * Becomes true only through wheelScrollListener and is never reset here, so it reports whether
     * the wheel was scrolled at any time during this fragment instance's life.
     */
    var adjustedByUser = false

    /**
     * The second lambda argument is the displayed item text. Its digits are parsed so a
     * fire-prefixed or grouped label still yields the step count, and text with no usable number
     * leaves the view model unchanged.
     */
    val wheelScrollListener = WheelView.e { _, s ->
        adjustedByUser = true
        s.removeNotNumber()?.let { steps ->
            viewModel.setSteps(steps)
        }
    }

    /**
     * Returns null while the live data holds no user. The delta is the user's goal minus the
     * recommendation, e.g. 8,000 chosen against 7,000 recommended gives 1000. It is null when
     * either side is missing.
     */
    override fun getEventParams(): Map<String, Any?>? {
        return viewModel.userLiveData.value?.let { user ->
            val recommendedSteps = calculateRecommendedSteps(user)
            val userSteps = user.stepsGoal
            mapOf(
                "adjustment_of_steps_goal" to adjustedByUser,
                "recommended_steps_goal" to recommendedSteps,
                "steps_goal" to userSteps,
                "delta_steps_goal" to
                    if (recommendedSteps != null && userSteps != null) {
                        userSteps - recommendedSteps
                    } else {
                        null
                    }
            )
        }
    }

    /**
     * Keeps only digits of any script, so the fire prefix and grouping separators drop out. "🔥12,500"
     * becomes 12500. Returns null when nothing is left or the digits overflow Int.
     */
    fun String.removeNotNumber(): Int? {
        // digitToInt followed by joinToString rewrites each digit as an ASCII numeral, which is
        // what lets toIntOrNull parse digits from other scripts, such as those a locale-dependent
        // %,d may produce.
        return filter { it.isDigit() }.map { it.digitToInt() }.joinToString("").toIntOrNull()
    }

    /**
     * Reads the wheel's current item before delegating, so the view model's goal matches the wheel
     * even when no scroll event was delivered, for example when the user never touched it.
     */
    override fun saveSelectedGoal() {
        binding.wheelView.selectedItem?.let { item ->
            item.removeNotNumber()?.let { steps ->
                viewModel.setSteps(steps)
            }
        }
        super.saveSelectedGoal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        c.X0(viewModel.userLiveData, viewLifecycleOwner) { user ->
            calculateRecommendedSteps(user)?.let { recommendedSteps ->
                val items = (1000..20_000 step 500).map { steps ->
                    val stepsText = String.format("%,d", steps)
                    // Each count is grouped with the default locale's separator and ranked against
                    // the recommendation. Only counts above it rank HIGHLY_ACTIVE and get the fire
                    // prefix, so with 7,000 recommended, 7,500 shows as "🔥7,500" while 7,000 stays
                    // plain. The range 1,000..20,000 step 500 gives 39 items.
                    val activityLevel = getActivityLevel(steps, recommendedSteps)
                    if (activityLevel == ActivityLevel.HIGHLY_ACTIVE) {
                        "\uD83D\uDD25$stepsText"
                    } else {
                        stepsText
                    }
                }
                binding.wheelView.setItems(items)

                // Without a stored goal the wheel starts on the recommendation. That value is
                // always a multiple of 500 between 6,000 and 13,000, so it is always in the list.
                val userSteps = user.stepsGoal ?: recommendedSteps
                // Matching goes through removeNotNumber so the prefixed and grouped labels compare
                // as plain numbers.
                val position = items.indexOfFirst { item ->
                    item.removeNotNumber() == userSteps
                }
                binding.wheelView.setInitPosition(position)
            }
        }

        binding.root.post {
            // Posted so it runs after layout, when the root has a measured width; a root 1080 px
            // wide gives a minimum card width of 702 px.
            binding.layoutSelectedGoal.minWidth = (binding.root.width * 0.65).toInt()
        }

        // Redraws the card on every user update, using the same recommendation and stored-goal
        // fallback as the wheel setup to pick the level shown.
        viewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            calculateRecommendedSteps(user)?.let { recommendedSteps ->
                val userSteps = user.stepsGoal ?: recommendedSteps
                getActivityLevel(userSteps, recommendedSteps)?.let { activityLevel ->
                    c.i1(binding.root, 0L, i.a0.b(), 1)

                    binding.txtSteps.text = String.format("%,d", userSteps)

                    @StringRes
                    val infoRes: Int
                    @ColorRes
                    val cardColor: Int
                    // Stays null for HIGHLY_ACTIVE, which clears the category label's tint below.
                    @ColorRes
                    var colorStateList: Int? = null

                    when (activityLevel) {
                        ActivityLevel.HIGHLY_ACTIVE -> {
                            infoRes = R.string.step_goal_highly_active
                            cardColor = R.color.white

                            binding.txtDescription.setText(R.string.step_goal_r_highly_active_description)
                        }
                        ActivityLevel.ACTIVE -> {
                            infoRes = R.string.step_goal_r_we_recommend_walking
                            cardColor = R.color.green_a7
                            colorStateList = R.color.green

                            val targetWeight = user.targetWeight
                            val age = user.age

                            // Age is floored to its decade, so 34 maps to 30 and the 30s string.
                            // Ages under 10 land on 0 and leave agePeriod empty.
                            @StringRes
                            val stringRes = when ((10 * floor(age / 10.0)).toInt()) {
                                in 10..19 -> R.string.fitness_level_n_age_period_10s
                                in 20..29 -> R.string.fitness_level_n_age_period_20s
                                in 30..39 -> R.string.fitness_level_n_age_period_30s
                                in 40..49 -> R.string.fitness_level_n_age_period_40s
                                in 50..59 -> R.string.fitness_level_n_age_period_50s
                                in 60..69 -> R.string.fitness_level_n_age_period_60s
                                in 70..79 -> R.string.fitness_level_n_age_period_70s
                                in 80..89 -> R.string.fitness_level_n_age_period_80s
                                in 90..99 -> R.string.fitness_level_n_age_period_90s
                                in 100..Int.MAX_VALUE -> R.string.fitness_level_n_age_period_100s
                                else -> 0
                            }
                            val agePeriod = if (stringRes != 0) getString(stringRes) else ""

                            // Target weight is bracketed by the surrounding multiples of ten: 72.5
                            // gives 70 and 80, while exactly 70 gives 70 for both.
                            val weightFloor = (10 * floor(targetWeight / 10.0)).toInt()
                            val weightCeil = (10 * ceil(targetWeight / 10.0)).toInt()
                            // A missing or unlisted gender leaves the word empty rather than
                            // breaking the formatted sentence.
                            val gender = when (user.gender) {
                                Gender.MALE -> getString(R.string.step_goal_r_men)
                                Gender.FEMALE -> getString(R.string.step_goal_r_women)
                                Gender.OTHER -> getString(R.string.step_goal_r_individuals)
                                else -> ""
                            }

                            val stepsInfo = getString(
                                R.string.step_goal_r_active_description,
                                gender,
                                agePeriod,
                                weightFloor,
                                weightCeil,
                                user.bmi
                            )

                            binding.txtDescription.text = stepsInfo
                        }
                        ActivityLevel.SOMEWHAT_ACTIVE -> {
                            infoRes = R.string.step_goal_somewhat_active
                            cardColor = R.color.orange_very_light
                            colorStateList = R.color.orange

                            binding.txtDescription.text =
                                Html.fromHtml(
                                    getString(
                                        R.string.step_goal_r_somewhat_active_description,
                                        String.format("%,d", recommendedSteps)
                                    ),
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                        }
                        ActivityLevel.LOW_ACTIVITY -> {
                            infoRes = R.string.step_goal_r_low_active
                            cardColor = R.color.red_very_light
                            colorStateList = R.color.red

                            // Same rounding as in getActivityLevel: half the recommendation,
                            // raised to the next multiple of 500. So 9,500 recommended gives 4,750
                            // and then 5,000, while 7,000 gives 3,500 unchanged.
                            val halfRecommendedSteps = recommendedSteps / 2
                            val desiredSteps = halfRecommendedSteps.let {
                                val rem = it % 500
                                if (rem != 0) {
                                    it - rem + 500
                                } else {
                                    it
                                }
                            }
                            binding.txtDescription.text =
                                getString(
                                    R.string.step_goal_r_low_active_description,
                                    String.format("%,d", desiredSteps)
                                )
                        }
                    }

                    // Only the HIGHLY_ACTIVE card glows; every other level turns the glow off, so
                    // a previous level's state does not linger.
                    binding.glowView.setGlowingEnabled(activityLevel == ActivityLevel.HIGHLY_ACTIVE)

                    // A null id sets a null tint, removing any colour left from a previously shown
                    // level.
                    binding.txtCategoryName.backgroundTintList = colorStateList?.let {
                        requireContext().getColorStateList(it)
                    }
                    binding.txtCategoryName.setText(infoRes)

                    binding.txtEmoji.text = activityLevel.emoji.symbol

                    binding.layoutSelectedGoal.backgroundTintList =
                        requireContext().getColorStateList(cardColor)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Selection changes are tracked only after the user first touches the wheel
        binding.wheelView.setOnTouchDownListener {
            binding.wheelView.k.add(wheelScrollListener)
            // Clearing the touch listener means the scroll listener is added only once per resume;
            // onPause removes it before the next resume can add it again.
            binding.wheelView.setOnTouchDownListener(null)
        }
    }

    override fun onPause() {
        super.onPause()
        binding.wheelView.k.remove(wheelScrollListener)
    }

    /**
     * Adds a bonus to a base set by plan level, with a missing plan counted as INTERMEDIATE. The
     * bonus is picked by the current-minus-target weight difference and the BMI category from
     * BmiCategory.fromBmi; any category other than the three handled gives null. Example:
     * BEGINNER, 80 to 72 (difference 8) and OVERWEIGHT gives 6,000 + 1,000 = 7,000.
     */
    @Suppress("ComplexMethod")
    fun calculateRecommendedSteps(user: OnboardingState): Int? {
        val baseSteps = when (user.planLevel ?: PlanLevel.INTERMEDIATE) {
            PlanLevel.INVALID,
            PlanLevel.BEGINNER -> 6_000
            PlanLevel.INTERMEDIATE -> 9_000
            PlanLevel.ADVANCE -> 11_000
        }
        val currentWeight = user.currentWeight
        val targetWeight = user.targetWeight

        val weeklyWeightLoss = currentWeight - targetWeight
        val weeklyWeightLossBMIGroup = when {
            // A difference of zero or less, where the target is not below the current weight,
            // still adds 500 for overweight and obese users.
            weeklyWeightLoss <= 0 -> {
                WeightLoseByBmiGroup(
                    normal = 0,
                    overweight = 500,
                    obese = 500
                )
            }
            weeklyWeightLoss > 0 && weeklyWeightLoss <= 5 -> {
                WeightLoseByBmiGroup(
                    normal = 0,
                    overweight = 500,
                    obese = 1000
                )
            }
            weeklyWeightLoss > 5 && weeklyWeightLoss <= 10 -> {
                WeightLoseByBmiGroup(
                    normal = 500,
                    overweight = 1000,
                    obese = 1500
                )
            }
            weeklyWeightLoss > 10 && weeklyWeightLoss <= 15 -> {
                WeightLoseByBmiGroup(
                    normal = 1000,
                    overweight = 1500,
                    obese = 1500
                )
            }
            weeklyWeightLoss > 15 && weeklyWeightLoss <= 20 -> {
                WeightLoseByBmiGroup(
                    normal = 1500,
                    overweight = 1500,
                    obese = 1500
                )
            }
            weeklyWeightLoss > 20 -> {
                WeightLoseByBmiGroup(
                    normal = 2000,
                    overweight = 2000,
                    obese = 2000
                )
            }
            else -> {
                null
            }
        }
        // Only NORMAL, OVERWEIGHT and OBESE map to a bonus below; any other result makes the whole
        // recommendation null, and callers then skip building the wheel and the card.
        val bmiCategory = BmiCategory.fromBmi(user.bmi)

        return weeklyWeightLossBMIGroup?.let { group ->
            when (bmiCategory) {
                BmiCategory.NORMAL -> group.normal
                BmiCategory.OVERWEIGHT -> group.overweight
                BmiCategory.OBESE -> group.obese
                else -> null
            }?.let { bmiGroupSteps ->
                baseSteps + bmiGroupSteps
            }
        }
    }

    /**
     * Ranks a count against the goal. Above it is HIGHLY_ACTIVE and equal is ACTIVE. From
     * desiredSteps up to just below the goal is SOMEWHAT_ACTIVE, and below desiredSteps is
     * LOW_ACTIVITY. With a 7,000 goal desiredSteps is 3,500, so 3,500 is SOMEWHAT_ACTIVE and 3,000
     * is LOW_ACTIVITY.
     */
    fun getActivityLevel(steps: Int, stepGoal: Int): ActivityLevel? {
        // Lazy so the rounding runs only when the first two branches do not match.
        val desiredSteps = lazy {
            stepGoal.div(2).let {
                val rem = it % 500
                if (rem != 0) {
                    it - rem + 500
                } else {
                    it
                }
            }
        }
        return when {
            steps > stepGoal -> ActivityLevel.HIGHLY_ACTIVE
            steps == stepGoal -> ActivityLevel.ACTIVE
            desiredSteps.value <= steps && stepGoal > steps -> ActivityLevel.SOMEWHAT_ACTIVE
            steps < desiredSteps.value -> ActivityLevel.LOW_ACTIVITY
            else -> null
        }
    }

    /**
     * Bonus steps for each BMI group within one weight-difference band, added to the plan-level
     * base.
     */
    data class WeightLoseByBmiGroup(
        val normal: Int,
        val overweight: Int,
        val obese: Int,
    )

    /**
     * Throws if viewBinding is null; the cast assumes inflateBinding produced this binding type.
     */
    private val binding: FragmentObStepsGoalRBinding
        get() = viewBinding!! as FragmentObStepsGoalRBinding

    override fun inflateBinding(container: ViewGroup?): ViewBinding {
        // The binding's inflate methods are resolved by name
        val inflated = if (container == null) {
            FragmentObStepsGoalRBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater)
        } else {
            // The three-argument form passes false for attachToParent, so the container only
            // supplies layout parameters and the fragment adds the view itself. Both forms are
            // static, hence the null receiver.
            FragmentObStepsGoalRBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, container, false)
        }
        return inflated as FragmentObStepsGoalRBinding
    }

    companion object {
        const val INDEX_DEFAULT = 0
    }
}
