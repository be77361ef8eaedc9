/*
 * Models each entry of the home screen list as one of a closed set of immutable variants, and each
 * variant exposes a string key. Most variants return a fixed key, while Alert and ChallengeItem
 * build theirs from their own type. DailyGoalProgressPager pairs a list of per-date step pages
 * with totals for a selected day, and its companion builds a filled-in sample from the current
 * date. @Immutable lets Compose treat these values as stable once they are built.
 */
package tech.torravel.walkfit.features.home.ui.home.model

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.home.providers.ChallengeSmallCardUiProvider
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.other.DayPeriod

@Immutable
sealed interface HomeScreenItem {

    /**
     * Two instances of a variant with a fixed key share that key; only Alert and ChallengeItem
     * give differing keys per instance.
     */
    val key: String

    @Immutable
    data class Alert(val type: AlertType) : HomeScreenItem {

        /**
         * Built once at construction from the enum name, so BatteryOptimization gives
         * "alert_BatteryOptimization"; as a body property it is left out of the data class equals
         * and copy.
         */
        override val key: String = "alert_$type"

        enum class AlertType {
            BatteryOptimization,
            OutdatedWearOSApp
        }
    }

    @Immutable
    data class DailyGoalProgressPager(
        val items: PersistentList<DailyGoalItem>,
        val dayPeriod: DayPeriod,
        val selectedDayInfo: SelectedDayInfo,
    ) : HomeScreenItem {

        override val key: String
            get() = "daily_goal_progress_pager"

        /**
         * Holds totals and goals for one date, with distances kept as Meter and the Units value
         * carried alongside them.
         */
        @Immutable
        data class SelectedDayInfo(
            val date: LocalDate,
            val calories: Int,
            val caloriesGoal: Int,
            val distance: Meter,
            val distanceGoal: Meter,
            val time: Duration,
            val timeGoal: Duration,
            val units: Units,
        )

        /**
         * One pager page per date: either full step data or a placeholder that holds only the
         * date.
         */
        @Immutable
        sealed interface DailyGoalItem {
            val date: LocalDate

            @Immutable
            data class MissingDataSource(override val date: LocalDate) : DailyGoalItem

            @Immutable
            data class Steps(
                override val date: LocalDate,
                val steps: Int,
                val goal: Int,
                val badgeState: DailyGoalBadgeState?,
                val selectedSource: HealthSource?,
            ) : DailyGoalItem {
                /**
                 * This empty companion gives extension functions a receiver to attach to, as in
                 * Steps.Companion.
                 */
                companion object
            }
        }

        companion object {

            /**
             * Adds five Steps pages through a persistent list builder and then freezes them with
             * build(); it runs 0 to 4 through minusDays, so the pages go from today back to four
             * days ago, newest first, each at 5,000 of 10,000 steps.
             */
            fun sample(): DailyGoalProgressPager {
                val items = persistentListOf<DailyGoalItem>().builder().apply {
                    repeat(5) {
                        add(
                            DailyGoalItem.Steps(
                                date = LocalDate.now().minusDays(it.toLong()),
                                steps = 5_000,
                                goal = 10_000,
                                badgeState = null,
                                selectedSource = HealthSource.PEDOMETER,
                            )
                        )
                    }
                }.build()
                // This block uses fixed sample figures, such as 1,450 of 3,235 meters and 7 of 15
                // minutes, in metric units.
                val selectedDayInfo = SelectedDayInfo(
                    date = LocalDate.now(),
                    calories = 134,
                    caloriesGoal = 345,
                    distance = Meter(1_450),
                    distanceGoal = Meter(3_235),
                    time = 7.minutes,
                    timeGoal = 15.minutes,
                    units = Units.METRIC,
                )

                return DailyGoalProgressPager(
                    items = items,
                    dayPeriod = DayPeriod.Morning,
                    selectedDayInfo = selectedDayInfo,
                )
            }
        }
    }

    @Immutable
    data class DailyMotivationQuote(
        val quote: MotivationQuote
    ) : HomeScreenItem {
        override val key: String
            get() = "daily_motivation"

        companion object
    }

    /**
     * The two variants return different fixed keys, so changing between data and error also
     * changes the entry's key.
     */
    @Immutable
    sealed interface TodayWorkout : HomeScreenItem {
        @Immutable
        data class Data(
            val name: String,
            val imageRes: Int,
            val duration: Duration,
            val state: State,
            val progressIncrease: Int?,
        ) : TodayWorkout {

            override val key: String
                get() = "today_workout_data"

            enum class State { Default, Completed, Overdue }
        }

        @Immutable
        data class Error(
            val isLoading: Boolean,
            val type: Type,
        ) : TodayWorkout {
            override val key: String
                get() = "today_workout_error"

            enum class Type { UnknownError, NetworkError }
        }
    }

    @Immutable
    data class ChallengeItem(
        val challengeType: ChallengeType,
        val progress: ChallengeProgress?,
        override val roundedTop: Boolean,
        override val roundedBottom: Boolean,
    ) : HomeScreenItem, ChallengeSmallCardUiProvider.ChallengeSmallCardData {

        /**
         * Taken from challengeType.key and stored at construction; roundedTop and roundedBottom
         * implement the small card data interface.
         */
        override val key: String = "challenge_${challengeType.key}"
    }

    @Immutable
    data object ChallengesTitle : HomeScreenItem {
        /**
         * This is a single object, so its key is a constant.
         */
        override val key: String
            get() = "previous_challenge_title"
    }
}
