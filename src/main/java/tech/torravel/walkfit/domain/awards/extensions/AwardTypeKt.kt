/*
 * Turns an AwardType into what the awards screens show for it: an unlocked icon, a locked icon, an
 * animation, a description text and, for challenge awards only, a condition string resource. Every
 * function is a `when` expression that must match every award constant, and the functions without
 * an else branch will not compile until a new award value gets a branch in each mapping that
 * covers its group. The functions share no state and never call one another, so callers can use
 * them in any order. Only getAwardDescription needs a Context, because it formats the text right
 * away. The others return resource ids or AwardAnimation values for the caller to load.
 */
package tech.torravel.walkfit.domain.awards.extensions

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tech.torravel.walkfit.R
import tech.torravel.walkfit.models.awards.AwardAnimation
import tech.torravel.walkfit.models.awards.AwardType

@DrawableRes
fun AwardType.getAwardIconRes(): Int = when (this) {
    // Each streak constant has its own icon. Branch order does not affect the result, because each
    // branch matches exactly one constant.
    AwardType.StreakAwardType.DAY_1 -> R.drawable.ic_award_icon_streak_day_1
    AwardType.StreakAwardType.DAY_3 -> R.drawable.ic_award_icon_streak_day_3
    AwardType.StreakAwardType.DAY_7 -> R.drawable.ic_award_icon_streak_day_7
    AwardType.StreakAwardType.DAY_10 -> R.drawable.ic_award_icon_streak_day_10
    AwardType.StreakAwardType.DAY_14 -> R.drawable.ic_award_icon_streak_day_14
    AwardType.StreakAwardType.DAY_21 -> R.drawable.ic_award_icon_streak_day_21
    AwardType.StreakAwardType.DAY_28 -> R.drawable.ic_award_icon_streak_day_28
    AwardType.StreakAwardType.DAY_30 -> R.drawable.ic_award_icon_streak_day_30
    AwardType.StreakAwardType.DAY_60 -> R.drawable.ic_award_icon_streak_day_60
    AwardType.StreakAwardType.DAY_100 -> R.drawable.ic_award_icon_streak_day_100
    AwardType.StreakAwardType.DAY_150 -> R.drawable.ic_award_icon_streak_day_150
    AwardType.StreakAwardType.DAY_180 -> R.drawable.ic_award_icon_streak_day_180
    AwardType.StreakAwardType.DAY_300 -> R.drawable.ic_award_icon_streak_day_300
    AwardType.StreakAwardType.DAY_365 -> R.drawable.ic_award_icon_streak_day_365

    AwardType.StepsAwardType.Amount.STEPS_5K -> R.drawable.ic_award_icon_steps_5k
    AwardType.StepsAwardType.Amount.STEPS_10K -> R.drawable.ic_award_icon_steps_10k
    AwardType.StepsAwardType.Amount.STEPS_15K -> R.drawable.ic_award_icon_steps_15k
    AwardType.StepsAwardType.Amount.STEPS_20K -> R.drawable.ic_award_icon_steps_20k

    AwardType.StepsAwardType.Goal.GOAL_200 -> R.drawable.ic_award_icon_steps_goal_200
    AwardType.StepsAwardType.Goal.GOAL_300 -> R.drawable.ic_award_icon_steps_goal_300

    AwardType.WorkoutAwardType.COMPLETE_1 -> R.drawable.ic_award_icon_complete_1
    AwardType.WorkoutAwardType.COMPLETE_5 -> R.drawable.ic_award_icon_complete_5
    AwardType.WorkoutAwardType.COMPLETE_15 -> R.drawable.ic_award_icon_complete_15
    AwardType.WorkoutAwardType.COMPLETE_30 -> R.drawable.ic_award_icon_complete_30
    AwardType.WorkoutAwardType.COMPLETE_45 -> R.drawable.ic_award_icon_complete_45
    AwardType.WorkoutAwardType.COMPLETE_60 -> R.drawable.ic_award_icon_complete_60


    AwardType.ChallengeAwardType.Additional.Intro -> R.drawable.ic_award_icon_challenge_intro
    AwardType.ChallengeAwardType.Additional.NewYear -> R.drawable.ic_award_icon_challenge_new_year
    AwardType.ChallengeAwardType.Additional.TwentyEightDay -> R.drawable.ic_award_icon_challenge_28

    // Every month has its own unlocked drawable here, whereas getAwardLockedIconRes folds the
    // twelve months into three shared locked drawables.
    AwardType.ChallengeAwardType.Monthly.JANUARY -> R.drawable.ic_award_icon_challenge_january_mistletoe
    AwardType.ChallengeAwardType.Monthly.FEBRUARY -> R.drawable.ic_award_icon_challenge_february_ice_hockey
    AwardType.ChallengeAwardType.Monthly.MARCH -> R.drawable.ic_award_icon_challenge_march_three_leaf_clover
    AwardType.ChallengeAwardType.Monthly.APRIL -> R.drawable.ic_award_icon_challenge_april_fox
    AwardType.ChallengeAwardType.Monthly.MAY -> R.drawable.ic_award_icon_challenge_may_spring_flower
    AwardType.ChallengeAwardType.Monthly.JUNE -> R.drawable.ic_award_icon_challenge_june_strawberry
    AwardType.ChallengeAwardType.Monthly.JULY -> R.drawable.ic_award_icon_challenge_july_chomomile
    AwardType.ChallengeAwardType.Monthly.AUGUST -> R.drawable.ic_award_icon_challenge_august_cactus
    AwardType.ChallengeAwardType.Monthly.SEPTEMBER -> R.drawable.ic_award_icon_challenge_september_leaf
    AwardType.ChallengeAwardType.Monthly.OCTOBER -> R.drawable.ic_award_icon_challenge_october_pumpkin
    AwardType.ChallengeAwardType.Monthly.NOVEMBER -> R.drawable.ic_award_icon_challenge_november_flamingo
    AwardType.ChallengeAwardType.Monthly.DECEMBER -> R.drawable.ic_award_icon_challenge_december_snow_flake

    // Weekly challenge awards split only into Indoor and Outdoor, and each has its own icon.
    AwardType.ChallengeAwardType.Weekly.Indoor -> R.drawable.ic_award_icon_challenge_weekly_indoor
    AwardType.ChallengeAwardType.Weekly.Outdoor -> R.drawable.ic_award_icon_challenge_weekly_outdoor
}

/**
 * No return type is declared, so Kotlin infers it from the common type of all branch values.
 * Changing one branch to a value of a different type can therefore widen what every caller
 * receives.
 */
fun AwardType.getAwardAnimation() = when (this) {
    AwardType.StreakAwardType.DAY_1 -> AwardAnimation.Day1
    AwardType.StreakAwardType.DAY_3 -> AwardAnimation.Day3
    AwardType.StreakAwardType.DAY_7 -> AwardAnimation.Day7
    AwardType.StreakAwardType.DAY_10 -> AwardAnimation.Day10
    AwardType.StreakAwardType.DAY_14 -> AwardAnimation.Day14
    AwardType.StreakAwardType.DAY_21 -> AwardAnimation.Day21
    AwardType.StreakAwardType.DAY_28 -> AwardAnimation.Day28
    AwardType.StreakAwardType.DAY_30 -> AwardAnimation.Day30
    AwardType.StreakAwardType.DAY_60 -> AwardAnimation.Day60
    AwardType.StreakAwardType.DAY_100 -> AwardAnimation.Day100
    AwardType.StreakAwardType.DAY_150 -> AwardAnimation.Day150
    AwardType.StreakAwardType.DAY_180 -> AwardAnimation.Day180
    AwardType.StreakAwardType.DAY_300 -> AwardAnimation.Day300
    AwardType.StreakAwardType.DAY_365 -> AwardAnimation.Day365
    AwardType.StepsAwardType.Amount.STEPS_5K -> AwardAnimation.Steps5K
    AwardType.StepsAwardType.Amount.STEPS_10K -> AwardAnimation.Steps10K
    AwardType.StepsAwardType.Amount.STEPS_15K -> AwardAnimation.Steps15K
    AwardType.StepsAwardType.Amount.STEPS_20K -> AwardAnimation.Steps20K

    AwardType.StepsAwardType.Goal.GOAL_200 -> AwardAnimation.StepsGoal200
    AwardType.StepsAwardType.Goal.GOAL_300 -> AwardAnimation.StepsGoal300

    AwardType.WorkoutAwardType.COMPLETE_1 -> AwardAnimation.Complete1
    AwardType.WorkoutAwardType.COMPLETE_5 -> AwardAnimation.Complete5
    AwardType.WorkoutAwardType.COMPLETE_15 -> AwardAnimation.Complete15
    AwardType.WorkoutAwardType.COMPLETE_30 -> AwardAnimation.Complete30
    AwardType.WorkoutAwardType.COMPLETE_45 -> AwardAnimation.Complete45
    AwardType.WorkoutAwardType.COMPLETE_60 -> AwardAnimation.Complete60

    // Challenge awards each get a distinct animation, including every month and both weekly kinds,
    // so none of the month grouping used for locked icons applies here.
    AwardType.ChallengeAwardType.Additional.Intro -> AwardAnimation.IntroChallenge
    AwardType.ChallengeAwardType.Additional.NewYear -> AwardAnimation.NewYearChallenge
    AwardType.ChallengeAwardType.Additional.TwentyEightDay -> AwardAnimation.TwentyEightDayChallenge

    AwardType.ChallengeAwardType.Monthly.JANUARY -> AwardAnimation.JanuaryChallenge
    AwardType.ChallengeAwardType.Monthly.FEBRUARY -> AwardAnimation.FebruaryChallenge
    AwardType.ChallengeAwardType.Monthly.MARCH -> AwardAnimation.MarchChallenge
    AwardType.ChallengeAwardType.Monthly.APRIL -> AwardAnimation.AprilChallenge
    AwardType.ChallengeAwardType.Monthly.MAY -> AwardAnimation.MayChallenge
    AwardType.ChallengeAwardType.Monthly.JUNE -> AwardAnimation.JuneChallenge
    AwardType.ChallengeAwardType.Monthly.JULY -> AwardAnimation.JulyChallenge
    AwardType.ChallengeAwardType.Monthly.AUGUST -> AwardAnimation.AugustChallenge
    AwardType.ChallengeAwardType.Monthly.SEPTEMBER -> AwardAnimation.SeptemberChallenge
    AwardType.ChallengeAwardType.Monthly.OCTOBER -> AwardAnimation.OctoberChallenge
    AwardType.ChallengeAwardType.Monthly.NOVEMBER -> AwardAnimation.NovemberChallenge
    AwardType.ChallengeAwardType.Monthly.DECEMBER -> AwardAnimation.DecemberChallenge

    AwardType.ChallengeAwardType.Weekly.Indoor -> AwardAnimation.IndoorWeekChallenge
    AwardType.ChallengeAwardType.Weekly.Outdoor -> AwardAnimation.OutdoorWeekChallenge
}

/**
 * Returns the drawable shown while an award is still locked. Streak, steps, workout, additional
 * and weekly awards keep one locked drawable per constant, but the twelve monthly challenges reuse
 * three drawables among them.
 */
@DrawableRes
fun AwardType.getAwardLockedIconRes(): Int = when (this) {
    AwardType.StreakAwardType.DAY_1 -> R.drawable.ic_award_locked_icon_streak_day_1
    AwardType.StreakAwardType.DAY_3 -> R.drawable.ic_award_locked_icon_streak_day_3
    AwardType.StreakAwardType.DAY_7 -> R.drawable.ic_award_locked_icon_streak_day_7
    AwardType.StreakAwardType.DAY_10 -> R.drawable.ic_award_locked_icon_streak_day_10
    AwardType.StreakAwardType.DAY_14 -> R.drawable.ic_award_locked_icon_streak_day_14
    AwardType.StreakAwardType.DAY_21 -> R.drawable.ic_award_locked_icon_streak_day_21
    AwardType.StreakAwardType.DAY_28 -> R.drawable.ic_award_locked_icon_streak_day_28
    AwardType.StreakAwardType.DAY_30 -> R.drawable.ic_award_locked_icon_streak_day_30
    AwardType.StreakAwardType.DAY_60 -> R.drawable.ic_award_locked_icon_streak_day_60
    AwardType.StreakAwardType.DAY_100 -> R.drawable.ic_award_locked_icon_streak_day_100
    AwardType.StreakAwardType.DAY_150 -> R.drawable.ic_award_locked_icon_streak_day_150
    AwardType.StreakAwardType.DAY_180 -> R.drawable.ic_award_locked_icon_streak_day_180
    AwardType.StreakAwardType.DAY_300 -> R.drawable.ic_award_locked_icon_streak_day_300
    AwardType.StreakAwardType.DAY_365 -> R.drawable.ic_award_locked_icon_streak_day_365

    AwardType.StepsAwardType.Amount.STEPS_5K -> R.drawable.ic_award_locked_icon_steps_5k
    AwardType.StepsAwardType.Amount.STEPS_10K -> R.drawable.ic_award_locked_icon_steps_10k
    AwardType.StepsAwardType.Amount.STEPS_15K -> R.drawable.ic_award_locked_icon_steps_15k
    AwardType.StepsAwardType.Amount.STEPS_20K -> R.drawable.ic_award_locked_icon_steps_20k

    AwardType.StepsAwardType.Goal.GOAL_200 -> R.drawable.ic_award_locked_icon_steps_goal_200
    AwardType.StepsAwardType.Goal.GOAL_300 -> R.drawable.ic_award_locked_icon_steps_goal_300

    // COMPLETE_5 is listed before COMPLETE_1 here. Each branch matches one constant, so the order
    // has no effect on the result.
    AwardType.WorkoutAwardType.COMPLETE_5 -> R.drawable.ic_award_locked_icon_complete_5
    AwardType.WorkoutAwardType.COMPLETE_1 -> R.drawable.ic_award_locked_icon_complete_1
    AwardType.WorkoutAwardType.COMPLETE_15 -> R.drawable.ic_award_locked_icon_complete_15
    AwardType.WorkoutAwardType.COMPLETE_30 -> R.drawable.ic_award_locked_icon_complete_30
    AwardType.WorkoutAwardType.COMPLETE_45 -> R.drawable.ic_award_locked_icon_complete_45
    AwardType.WorkoutAwardType.COMPLETE_60 -> R.drawable.ic_award_locked_icon_complete_60

    AwardType.ChallengeAwardType.Additional.Intro -> R.drawable.ic_award_locked_icon_challenge_intro
    AwardType.ChallengeAwardType.Additional.NewYear -> R.drawable.ic_award_locked_icon_challenge_new_year
    AwardType.ChallengeAwardType.Additional.TwentyEightDay -> R.drawable.ic_award_locked_icon_challenge_28

    // Monthly challenges share a locked icon by the month's position within its quarter
    AwardType.ChallengeAwardType.Monthly.DECEMBER,
    AwardType.ChallengeAwardType.Monthly.MARCH,
    AwardType.ChallengeAwardType.Monthly.JUNE,
    AwardType.ChallengeAwardType.Monthly.SEPTEMBER -> R.drawable.ic_award_locked_icon_challenge_december_june_march_september

    // Worked case: JANUARY, APRIL, JULY and OCTOBER are months 1, 4, 7 and 10, the first month of
    // each quarter, so all four show this one locked drawable.
    AwardType.ChallengeAwardType.Monthly.JANUARY,
    AwardType.ChallengeAwardType.Monthly.APRIL,
    AwardType.ChallengeAwardType.Monthly.JULY,
    AwardType.ChallengeAwardType.Monthly.OCTOBER -> R.drawable.ic_award_locked_icon_challenge_april_january_october_july

    // FEBRUARY, MAY, AUGUST and NOVEMBER are the second month of each quarter. This grouping
    // differs from the one in getAwardConditionRes: FEBRUARY shares a locked icon with MAY but
    // shares a condition string with DECEMBER and JANUARY.
    AwardType.ChallengeAwardType.Monthly.FEBRUARY,
    AwardType.ChallengeAwardType.Monthly.MAY,
    AwardType.ChallengeAwardType.Monthly.AUGUST,
    AwardType.ChallengeAwardType.Monthly.NOVEMBER -> R.drawable.ic_award_locked_icon_challenge_august_february_may_november

    // Weekly awards keep separate locked drawables rather than joining any monthly group.
    AwardType.ChallengeAwardType.Weekly.Indoor -> R.drawable.ic_award_locked_icon_challenge_weekly_indoor
    AwardType.ChallengeAwardType.Weekly.Outdoor -> R.drawable.ic_award_locked_icon_challenge_weekly_outdoor
}


/**
 * Builds the finished, localized description for an award through the given Context. Streak, step
 * amount and step goal awards fill a format argument from a property of the constant (duration,
 * stepsThousands, goalPercentage), so their wording follows that property. Workout and challenge
 * awards use a fixed string chosen per constant.
 */
fun AwardType.getAwardDescription(context: Context) = when (this) {
    is AwardType.StreakAwardType -> when (this) {
        // DAY_365 leaves the general streak string and uses the year string with the fixed
        // argument 1 instead of its duration. Every other streak constant, such as DAY_30, falls
        // to the else branch and passes its own duration. Because this inner when has an else, a
        // new streak constant compiles here without a change, unlike in the icon and animation
        // mappings.
        AwardType.StreakAwardType.DAY_365 -> context.getString(R.string.achievement_description_streak_year, 1)
        else -> context.getString(R.string.achievement_description_streak, duration)
    }
    is AwardType.StepsAwardType.Amount -> context.getString(R.string.achievement_description_steps_amount, stepsThousands)
    is AwardType.StepsAwardType.Goal -> context.getString(R.string.achievement_description_steps_goal, goalPercentage)
    is AwardType.WorkoutAwardType -> when (this) {
        // Workout descriptions take no format argument, and each count has its own string. This
        // inner when has no else, so a new WorkoutAwardType constant needs both a string resource
        // and a branch here before the code compiles.
        AwardType.WorkoutAwardType.COMPLETE_1 -> context.getString(R.string.achievement_description_workout_1)
        AwardType.WorkoutAwardType.COMPLETE_15 -> context.getString(R.string.achievement_description_workout_15)
        AwardType.WorkoutAwardType.COMPLETE_30 -> context.getString(R.string.achievement_description_workout_30)
        AwardType.WorkoutAwardType.COMPLETE_45 -> context.getString(R.string.achievement_description_workout_45)
        AwardType.WorkoutAwardType.COMPLETE_5 -> context.getString(R.string.achievement_description_workout_5)
        AwardType.WorkoutAwardType.COMPLETE_60 -> context.getString(R.string.achievement_description_workout_60)
    }
    is AwardType.ChallengeAwardType -> when (this) {
        // Challenge texts come from award_challenge_ strings. NewYear on the next line is the
        // exception: it reads an achievement_description_ string, as the streak, steps and workout
        // groups do.
        AwardType.ChallengeAwardType.Additional.Intro -> context.getString(R.string.award_challenge_intro)
        AwardType.ChallengeAwardType.Additional.NewYear -> context.getString(R.string.achievement_description_new_year_challenges)
        AwardType.ChallengeAwardType.Additional.TwentyEightDay -> context.getString(R.string.award_challenge_28_days)
        // Each month resolves to its own description string, separate from the shared locked
        // drawables and the shared condition strings.
        AwardType.ChallengeAwardType.Monthly.JANUARY -> context.getString(R.string.award_challenge_january)
        AwardType.ChallengeAwardType.Monthly.FEBRUARY -> context.getString(R.string.award_challenge_february)
        AwardType.ChallengeAwardType.Monthly.MARCH -> context.getString(R.string.award_challenge_march)
        AwardType.ChallengeAwardType.Monthly.APRIL -> context.getString(R.string.award_challenge_april)
        AwardType.ChallengeAwardType.Monthly.MAY -> context.getString(R.string.award_challenge_may)
        AwardType.ChallengeAwardType.Monthly.JUNE -> context.getString(R.string.award_challenge_june)
        AwardType.ChallengeAwardType.Monthly.JULY -> context.getString(R.string.award_challenge_july)
        AwardType.ChallengeAwardType.Monthly.AUGUST -> context.getString(R.string.award_challenge_august)
        AwardType.ChallengeAwardType.Monthly.SEPTEMBER -> context.getString(R.string.award_challenge_september)
        AwardType.ChallengeAwardType.Monthly.OCTOBER -> context.getString(R.string.award_challenge_october)
        AwardType.ChallengeAwardType.Monthly.NOVEMBER -> context.getString(R.string.award_challenge_november)
        AwardType.ChallengeAwardType.Monthly.DECEMBER -> context.getString(R.string.award_challenge_december)
        AwardType.ChallengeAwardType.Weekly.Indoor -> context.getString(R.string.award_challenge_weekly_indoor)
        AwardType.ChallengeAwardType.Weekly.Outdoor -> context.getString(R.string.award_challenge_weekly_outdoor)
    }
}

/**
 * The line under a challenge award that tells what wins it. Months share strings in three-month
 * blocks: December to February, March to May, June to August and September to November.
 */
@StringRes
fun AwardType.ChallengeAwardType.getAwardConditionRes(): Int = when (this) {
    is AwardType.ChallengeAwardType.Additional -> R.string.challenges_preview_additional_award_subtitle
    // Additional is matched with `is` above, so all of its constants share one subtitle. The
    // months are then listed one by one, and together with Weekly they must cover every
    // ChallengeAwardType for this when to compile. Worked case: DECEMBER, JANUARY and FEBRUARY all
    // resolve to the center subtitle.
    AwardType.ChallengeAwardType.Monthly.DECEMBER,
    AwardType.ChallengeAwardType.Monthly.JANUARY,
    AwardType.ChallengeAwardType.Monthly.FEBRUARY -> R.string.challenges_preview_monthly_fitness_award_center_subtitle
    // MARCH gets the left subtitle here, although its locked drawable is shared with DECEMBER,
    // JUNE and SEPTEMBER. The two groupings are independent, so regrouping one leaves the other
    // unchanged.
    AwardType.ChallengeAwardType.Monthly.MARCH,
    AwardType.ChallengeAwardType.Monthly.APRIL,
    AwardType.ChallengeAwardType.Monthly.MAY -> R.string.challenges_preview_monthly_fitness_award_left_subtitle
    AwardType.ChallengeAwardType.Monthly.JUNE,
    AwardType.ChallengeAwardType.Monthly.JULY,
    AwardType.ChallengeAwardType.Monthly.AUGUST -> R.string.challenges_preview_monthly_fitness_award_summer_subtitle
    // SEPTEMBER to NOVEMBER use the right subtitle. The Weekly branch after them matches by type,
    // so Indoor and Outdoor also share a single subtitle.
    AwardType.ChallengeAwardType.Monthly.SEPTEMBER,
    AwardType.ChallengeAwardType.Monthly.OCTOBER,
    AwardType.ChallengeAwardType.Monthly.NOVEMBER -> R.string.challenges_preview_monthly_fitness_award_right_subtitle
    is AwardType.ChallengeAwardType.Weekly -> R.string.challenges_preview_weekly_challenge_award_subtitle
}
