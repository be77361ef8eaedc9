/*
 * Defines the closed set of award kinds, grouped by category, each with a string key used to look
 * it up and a separate analytics key. Every concrete award is an enum constant, so values are
 * fixed singletons that can be compared by identity and serialized. The companion functions turn a
 * key back into an award. fromKey tries each category in turn, while fromKeyAndCategoryKey first
 * resolves the category from its own key. Both hand off to fromKeyInCategory, which scans only the
 * enums belonging to that category.
 */
package tech.torravel.walkfit.models.awards

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import java.io.Serializable
import tech.torravel.fitapps_core.enums.EnumWithKey

@Immutable
sealed interface AwardType : EnumWithKey, Serializable {
    val category: AwardCategory
    val analyticsKey: String

    @Immutable
    enum class WorkoutAwardType(val completesAmount: Int) : AwardType {
        COMPLETE_1(1),
        COMPLETE_5(5),
        COMPLETE_15(15),
        COMPLETE_30(30),
        COMPLETE_45(45),
        COMPLETE_60(60);

        /**
         * The key is built from the count, so COMPLETE_15 gives "15_workouts" with analytics key
         * "15". Lookups match this exact string, so changing the format stops earlier keys from
         * resolving.
         */
        override val key: String = "${completesAmount}_workouts"
        override val analyticsKey: String = completesAmount.toString()

        override val category: AwardCategory = AwardCategory.WORKOUTS
    }

    @Immutable
    enum class StreakAwardType(val duration: Int) : AwardType {
        DAY_1(1),
        DAY_3(3),
        DAY_7(7),
        DAY_10(10),
        DAY_14(14),
        DAY_21(21),
        DAY_28(28),
        DAY_30(30),
        DAY_60(60),
        DAY_100(100),
        DAY_150(150),
        DAY_180(180),
        DAY_300(300),
        DAY_365(365),
        ;

        /**
         * DAY_7 gives key "7d_streak" and analytics key "7".
         */
        override val key: String = "${duration}d_streak"
        override val analyticsKey: String = duration.toString()

        override val category: AwardCategory = AwardCategory.STREAKS
    }

    @Immutable
    sealed interface StepsAwardType : AwardType {
        override val category: AwardCategory
            get() = AwardCategory.STEPS

        @Immutable
        enum class Amount(val stepsAmount: Int) : StepsAwardType {
            STEPS_5K(5_000),
            STEPS_10K(10_000),
            STEPS_15K(15_000),
            STEPS_20K(20_000)
            ;

            @Stable
            val stepsThousands: Int get() = stepsAmount / 1_000

            /**
             * STEPS_10K gives key "10k_steps" and analytics key "10k".
             */
            override val key: String = "${stepsThousands}k_steps"
            override val analyticsKey: String = "${stepsThousands}k"

            override val category: AwardCategory
                get() = AwardCategory.STEPS
        }

        @Immutable
        enum class Goal(val goalPercentage: Int) : StepsAwardType {
            GOAL_200(200),
            GOAL_300(300)
            ;

            /**
             * GOAL_200 gives key "200_goal" and analytics key "200%".
             */
            override val key: String = "${goalPercentage}_goal"
            override val analyticsKey: String = "${goalPercentage}%"

            override val category: AwardCategory
                get() = AwardCategory.STEPS

            @Stable
            val scaleFactor: Float get() = goalPercentage / 100F
        }
    }

    @Immutable
    sealed interface ChallengeAwardType : AwardType {
        override val category: AwardCategory
            get() = AwardCategory.CHALLENGES
        /**
         * The interface defaults the analytics key to the key itself. Each nested enum restates
         * the same rule.
         */
        override val analyticsKey: String
            get() = this.key

        @Immutable
        enum class Weekly(override val key: String) : ChallengeAwardType {
            Outdoor("outdoor_weekly_challenge"),
            Indoor("indoor_weekly_challenge"),
            ;

            override val category: AwardCategory
                get() = AwardCategory.CHALLENGES
            override val analyticsKey: String
                get() = key
        }

        @Immutable
        enum class Monthly(override val key: String) : ChallengeAwardType {
            JANUARY("january_10k_steps"),
            FEBRUARY("february_15k_steps"),
            MARCH("march_5k_steps"),
            APRIL("april_10k_steps"),
            MAY("may_15k_steps"),
            JUNE("june_5k_steps"),
            JULY("july_10k_steps"),
            AUGUST("august_15k_steps"),
            SEPTEMBER("september_5k_steps"),
            OCTOBER("october_10k_steps"),
            NOVEMBER("november_15k_steps"),
            DECEMBER("december_5k_steps"),
            ;

            override val category: AwardCategory
                get() = AwardCategory.CHALLENGES
            override val analyticsKey: String
                get() = key
        }

        @Immutable
        enum class Additional(override val key: String) : ChallengeAwardType {
            NewYear("new_year_challenge"),
            Intro("intro"),
            TwentyEightDay("challenge_28_day"),
            ;

            override val category: AwardCategory
                get() = AwardCategory.CHALLENGES
            override val analyticsKey: String
                get() = key
        }
    }

    companion object {
        @JvmStatic
        fun fromKey(key: String): AwardType? {
            // Categories are tried in AwardCategory declaration order, and the first non-null
            // match wins. A key present in two categories therefore resolves to the earlier one,
            // and an unmatched key returns null.
            return AwardCategory.entries.firstNotNullOfOrNull { category ->
                fromKeyInCategory(key, category)
            }
        }

        @JvmStatic
        fun fromKeyAndCategoryKey(
            key: String,
            categoryKey: String,
        ): AwardType? {
            // The category is matched by its key property. An unknown categoryKey returns null
            // without searching any awards.
            val category = AwardCategory.entries.firstOrNull { it.key == categoryKey }
            return if (category != null) {
                fromKeyInCategory(key, category)
            } else {
                null
            }
        }

        @JvmStatic
        fun fromKeyInCategory(
            key: String,
            category: AwardCategory,
        ): AwardType? {
            // The when expression has no else branch, so a new AwardCategory value will not
            // compile until it gets its own branch here.
            return when (category) {
                AwardCategory.WORKOUTS -> WorkoutAwardType.entries.firstOrNull { it.key == key }
                // Amount is searched before Goal. "200_goal" misses every Amount key and falls
                // through to Goal.GOAL_200.
                AwardCategory.STEPS -> StepsAwardType.Amount.entries.firstOrNull { it.key == key } ?: StepsAwardType.Goal.entries.firstOrNull { it.key == key }
                // Additional, Monthly and Weekly are searched in that order, and the first enum
                // containing the key supplies the result.
                AwardCategory.CHALLENGES -> ChallengeAwardType.Additional.entries.firstOrNull { it.key == key } ?: ChallengeAwardType.Monthly.entries.firstOrNull { it.key == key } ?: ChallengeAwardType.Weekly.entries.firstOrNull { it.key == key }
                AwardCategory.STREAKS -> StreakAwardType.entries.firstOrNull { it.key == key }
            }
        }
    }
}
