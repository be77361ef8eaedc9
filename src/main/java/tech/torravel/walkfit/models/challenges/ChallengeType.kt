/*
 * Defines the set of challenge types. Each type pairs a stored key with a ChallengePeriod, which
 * turns a start moment into a date range, and with a ChallengeGoal, which says what completes it.
 * The fixed challenges are objects, while the monthly, weekly and seasonal ones are enum entries.
 * The companion maps a stored key back to its type, and titleResId maps every type to its display
 * title string.
 */
package tech.torravel.walkfit.models.challenges

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month
import tech.torravel.walkfit.R

@get:StringRes
val ChallengeType.titleResId get() = when (this) {
    ChallengeType.Special.NewYear -> R.string.midnightSantaChallengeTitle
    ChallengeType.Intro -> R.string.introChallengeTitle
    ChallengeType.TwentyEightDay -> R.string.challengeType3Title
    // Monthly challenge
    ChallengeType.Monthly.DECEMBER -> R.string.monthlyDecemberChallengeTitle
    ChallengeType.Monthly.JANUARY -> R.string.monthlyJanuaryChallengeTitle
    ChallengeType.Monthly.FEBRUARY -> R.string.monthlyFebruaryChallengeTitle
    ChallengeType.Monthly.MARCH -> R.string.monthlyMarchChallengeTitle
    ChallengeType.Monthly.APRIL -> R.string.monthlyAprilChallengeTitle
    ChallengeType.Monthly.MAY -> R.string.monthlyMayChallengeTitle
    ChallengeType.Monthly.JUNE -> R.string.monthlyJuneChallengeTitle
    ChallengeType.Monthly.JULY -> R.string.monthlyJulyChallengeTitle
    ChallengeType.Monthly.AUGUST -> R.string.monthlyAugustChallengeTitle
    ChallengeType.Monthly.SEPTEMBER -> R.string.monthlySeptemberChallengeTitle
    ChallengeType.Monthly.OCTOBER -> R.string.monthlyOctoberChallengeTitle
    ChallengeType.Monthly.NOVEMBER -> R.string.monthlyNovemberChallengeTitle
    // Weekly
    ChallengeType.Weekly.Outdoor -> R.string.walkingWeeklyChallengeStartScreenTitle
    ChallengeType.Weekly.Indoor -> R.string.fitnessWeeklyChallengeStartScreenTitle
}

/**
 * A challenge the user can join: its key (stored and sent to the API), the period its attempt runs
 * in and the goal that completes it.
 */
@Immutable
sealed interface ChallengeType {
    val key: String
    val period: ChallengePeriod
    val goal: ChallengeGoal

    data object Intro : ChallengeType {
        override val key = "intro"
        /**
         * The period is seven days counted from the join day, with a goal of 5,000 steps over 7
         * days.
         */
        override val period = ChallengePeriod.Row(days = 7)
        override val goal = ChallengeGoal.Steps(steps = 5_000, days = 7)
    }

    data object TwentyEightDay : ChallengeType {
        override val key = "challenge_28_day"
        override val period = ChallengePeriod.Row(days = 28)
        override val goal = ChallengeGoal.Steps(steps = 10_000, days = 28)
    }

    /** Runs within one calendar month; the key names the month and its daily steps. */
    enum class Monthly(override val key: String, steps: Int) : ChallengeType {
        JANUARY("january_10k_steps", 10_000),
        FEBRUARY("february_15k_steps", 15_000),
        MARCH("march_5k_steps", 5_000),
        APRIL("april_10k_steps", 10_000),
        MAY("may_15k_steps", 15_000),
        JUNE("june_5k_steps", 5_000),
        JULY("july_10k_steps", 10_000),
        AUGUST("august_15k_steps", 15_000),
        SEPTEMBER("september_5k_steps", 5_000),
        OCTOBER("october_10k_steps", 10_000),
        NOVEMBER("november_15k_steps", 15_000),
        DECEMBER("december_5k_steps", 5_000),
        ;

        /**
         * Every month uses days = 20 whatever its length, and only the step figure passed to the
         * entry varies.
         */
        override val goal = ChallengeGoal.Steps(steps = steps, days = 20)
        /**
         * Spans the whole month that holds the start: a start on the 10th of a 29-day February
         * gives the 1st at midnight to the 29th at its last instant, because lengthOfMonth follows
         * the actual month length.
         */
        override val period: ChallengePeriod = ChallengePeriod.WithinPeriod { date ->
            date.withDayOfMonth(1).with(LocalTime.MIN) to
                date.withDayOfMonth(date.toLocalDate().lengthOfMonth()).with(LocalTime.MAX)
        }

        companion object {
            /**
             * Indexes entries by Month ordinal, so it depends on the entries staying in
             * January-to-December order: Month.MARCH has ordinal 2 and picks MARCH, and reordering
             * the entries would return the wrong month.
             */
            fun getByMonth(month: Month): Monthly = entries[month.ordinal]
        }
    }

    /** Runs for a week from the day it is joined. */
    enum class Weekly(override val key: String, workoutType: ChallengeGoal.Workouts.WorkoutType) : ChallengeType {
        Outdoor("outdoor_weekly_challenge", ChallengeGoal.Workouts.WorkoutType.WALKING),
        Indoor("indoor_weekly_challenge", ChallengeGoal.Workouts.WorkoutType.FITNESS),
        ;

        /**
         * Both weekly types need three workouts, counted only for the single workout type given to
         * the entry.
         */
        override val goal = ChallengeGoal.Workouts(workouts = 3, workoutTypes = setOf(workoutType))
        override val period: ChallengePeriod = ChallengePeriod.WithinPeriod(WeeklyPeriod)
    }

    /** Seasonal challenges, offered only around their season. */
    enum class Special(override val key: String) : ChallengeType {
        NewYear("new_year_challenge"),
        ;

        override val goal = ChallengeGoal.Steps(steps = 10_000, days = 10)
        override val period: ChallengePeriod = ChallengePeriod.WithinPeriod(NewYearPeriod)

        /**
         * Checks only the month, so any day of December or January in any year qualifies.
         */
        fun isAvailable(date: LocalDate): Boolean = date.month == Month.DECEMBER || date.month == Month.JANUARY
    }

    companion object {
        /**
         * Built on first use from every object and enum entry, and fromKey returns the first match
         * in this order.
         */
        private val all: List<ChallengeType> by lazy {
            listOf(Intro, TwentyEightDay) + Monthly.entries + Weekly.entries + Special.entries
        }

        /** The type with this key, or null for a key no type has. */
        fun fromKey(key: String): ChallengeType? = all.firstOrNull { it.key == key }
    }
}
