/*
 * Supplies per-id callbacks that cast their argument to the type the id expects, so a null or
 * wrongly typed value throws. Most branches only do this check and return Unit. Two ids instead
 * turn an Int into a string, and one sets a navigation argument's type, which is why the return
 * type is Any rather than Unit.
 */
package tech.torravel.walkfit.ui.onboarding.bad_habits.a

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

import java.time.LocalDate

import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.BadHabits
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.models.user.FitnessLevelAnswer
import tech.torravel.walkfit.models.user.enums.Goal
import tech.torravel.walkfit.models.user.enums.HappyWeightFeedback
import tech.torravel.walkfit.models.user.enums.MealsFeedback
import tech.torravel.walkfit.models.user.enums.Occasion
import tech.torravel.walkfit.models.user.enums.SleepTime
import tech.torravel.walkfit.models.user.enums.TargetZone
import tech.torravel.walkfit.models.user.enums.UnfortunatelyEvent
import tech.torravel.walkfit.models.user.enums.WaterConsumption
import tech.torravel.walkfit.models.user.enums.body_type.ActualBodyType
import tech.torravel.walkfit.models.user.enums.body_type.TargetBodyType
import tech.torravel.walkfit.ui.onboarding.email.input.SendEmailArgs

// Default callbacks: most only require a non-null argument and do nothing else
class DefaultItemCallback(private val id: Int) : (Any?) -> Any {

    /**
     * In the check-only branches, the cast's result is discarded and Unit is returned. The caller
     * learns nothing except through an exception thrown on a bad argument.
     */
    override fun invoke(value: Any?): Any = when (id) {
        0 -> {
            value as String
            Unit
        }

        1 -> {
            value as BadHabits
            Unit
        }

        2 -> {
            value as ActualBodyType
            Unit
        }

        3 -> {
            value as ActualBodyType
            Unit
        }

        4 -> {
            value as TargetBodyType
            Unit
        }

        5 -> {
            value as SendEmailArgs
            Unit
        }

        6 -> {
            value as FitnessLevelAnswer
            Unit
        }

        7 -> {
            value as FitnessLevel
            Unit
        }

        8 -> {
            value as Gender
            Unit
        }

        9 -> {
            value as Goal
            Unit
        }

        10 -> {
            value as HappyWeightFeedback
            Unit
        }

        // Appends U+2019 to the number, so 5 becomes the string 5’. Id 12 does the same with
        // U+201D.
        11 -> "${value as Int}\u2019"

        12 -> "${value as Int}\u201d"

        13 -> {
            value as MealsFeedback
            Unit
        }

        14 -> {
            // This is the only branch whose cast accepts null: null passes here and Unit is
            // returned.
            value as String?
            Unit
        }

        15 -> {
            // This is the only branch that changes its argument. It mutates the NavArgumentBuilder
            // the caller passes in, so the caller's argument definition becomes an integer type.
            val builder = value as NavArgumentBuilder
            builder.type = NavType.IntType
            Unit
        }

        16 -> {
            value as LocalDate
            Unit
        }

        17 -> {
            value as Occasion
            Unit
        }

        18 -> {
            value as String
            Unit
        }

        19 -> {
            value as String
            Unit
        }

        20 -> {
            value as SleepTime
            Unit
        }

        21 -> {
            value as TargetZone
            Unit
        }

        22 -> {
            value as TargetZone
            Unit
        }

        23 -> {
            value as TargetZone
            Unit
        }

        24 -> {
            value as UnfortunatelyEvent
            Unit
        }

        25 -> {
            value as UnfortunatelyEvent
            Unit
        }

        26 -> {
            value as WaterConsumption
            Unit
        }

        27 -> {
            value as Units
            Unit
        }

        28 -> {
            value as Double
            Unit
        }

        else -> {
            // Every id above 28 or below 0 ends up here and requires a Units value, the same check
            // as id 27.
            value as Units
            Unit
        }
    }
}
