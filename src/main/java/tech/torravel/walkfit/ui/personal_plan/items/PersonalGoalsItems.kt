/*
 * Defines the item models for the personal plan screen as one sealed interface, so code that
 * handles them can branch over a closed set of subtypes. Each subtype exposes a fixed key: either
 * a string literal or a string resource id. StepData is both an item of its own and an optional
 * field of DailyGoalData. It also derives the rounded steps target from its weekly list.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.PersistentList
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Distance
import tech.torravel.fitapps_core.data.units.weight.Kilograms
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.models.user.enums.IntensityLevel

@Stable
sealed interface PersonalGoalsItems {

    /**
     * Each subtype returns the same key for every instance, so two items of one subtype share a
     * key.
     */
    val key: Any

    @Immutable
    data class DailyGoalData(
        val steps: Int,
        val calories: Int,
        val time: Duration,
        val distance: Distance,
        val units: Units,
        val intensityLevel: IntensityLevel?,
        val stepData: StepData?,
        val showSectionTitle: Boolean,
        val showAnimatedTooltip: Boolean,
    ) : PersonalGoalsItems {
        override val key: Any
            get() = "daily_goal_section"
    }

    @Immutable
    data class IntensityDescriptionData(
        val intensityLevel: IntensityLevel,
        val minWeightLoss: Kilograms,
        val maxWeightLoss: Kilograms,
        val units: Units,
    ) : PersonalGoalsItems {
        override val key: Any
            get() = "intensity_description"
    }

    @Immutable
    data class StepData(
        val startWeek: Int,
        val weekSteps: PersistentList<Int>,
        val showResultLine: Boolean,
    ) : PersonalGoalsItems {
        /**
         * Reuses the resource id of the steps section title, the same id StepsSection shows as its
         * heading.
         */
        override val key: Int
            get() = R.string.attracting_title_steps

        // Rounds the last week's steps up to a multiple of STEPS_ROUND_TO; zero becomes STEPS_ROUND_TO
        val roundedTargetSteps: Int
            get() {
                // An empty weekSteps list is treated as 0 steps, which yields a target of 4000.
                val lastSteps = weekSteps.lastOrNull() ?: 0
                val remainder = lastSteps % STEPS_ROUND_TO
                // The zero check is needed because 0 % 4000 is 0, so zero would otherwise stay 0.
                // Examples: 9000 leaves 1000 and becomes 12000, while 8000 stays 8000.
                return if (lastSteps == 0 || remainder != 0) {
                    lastSteps + (STEPS_ROUND_TO - remainder)
                } else lastSteps
            }

        private companion object {
            const val STEPS_ROUND_TO = 4000
        }
    }

    @Immutable
    data class WeightData(
        val currentWeight: Double,
        val targetWeight: Double,
        val units: Units,
        val weekAmount: Int,
        val perWeek: Double?,
    ) : PersonalGoalsItems {
        override val key: Any
            get() = R.string.attracting_title_danger_zone
    }

    @Immutable
    data class WelcomeData(
        val name: String?,
        val showButtonAnimation: Boolean,
    ) : PersonalGoalsItems {
        override val key: Any
            get() = "welcome_header_new"
    }

    @Immutable
    data class WorkoutProgramData(
        val title: String,
        val previewUrl: String?,
        val total: Int,
        val current: Int?,
    ) : PersonalGoalsItems {
        /**
         * Declared in the class body rather than the constructor, so it is left out of equals,
         * hashCode and copy.
         */
        @StringRes
        val labelResId = R.string.attracting_header_title_your_workout_program_new
        override val key: Any
            get() = labelResId
    }
}
