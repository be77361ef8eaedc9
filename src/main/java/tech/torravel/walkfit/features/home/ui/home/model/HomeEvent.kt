/*
 * Defines every input the home screen's MVI layer can receive. DataUpdated delivers one bulk
 * snapshot of everything the screen shows, and the other events report clicks, scrolling, paging,
 * lifecycle changes and setup signals. Because the interface is sealed, a `when` over HomeEvent
 * can be exhaustive, so any new subtype must be handled wherever such a `when` exists. Fourteen of
 * the twenty-four events are payload-free objects, and the rest carry only the values needed to
 * act on them.
 */
package tech.torravel.walkfit.features.home.ui.home.model

import tech.torravel.walkfit.domain.streaks.models.StreakDayInfo
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.lifecycle.Lifecycle
import java.time.DayOfWeek
import java.time.LocalDate
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.integrations.Integration
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.other.DayPeriod
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.WorkoutExternal

@Stable
internal sealed interface HomeEvent : MviEvent {

    /**
     * Carries the whole screen state at once, not a delta, so each emission must be complete.
     * `today` and `selectedDate` are separate because the chosen day can differ from the current
     * one. `isOneTimeSyncFinished` is a nullable Boolean, giving three distinct states to handle.
     */
    @Immutable
    data class DataUpdated(
        val user: User,
        val dailyGoals: List<ProgressHistoryDailyGoal>,
        val isPersonalPlanButtonAnimationShown: Boolean,
        val motivationQuote: MotivationQuote?,
        val currentStreakDuration: Int,
        val bestStreakDuration: Int,
        val isStreaksScreenOpened: Boolean,
        val possibleStreakAwardType: AwardType.StreakAwardType?,
        val isStreaksBadgeAnimationShown: Boolean,
        val weeklyProgress: List<StreakDayInfo>,
        val today: LocalDate,
        val recommendedChallengeTypes: Set<ChallengeType>,
        val challengesProgressMap: Map<ChallengeType, ChallengeProgress>,
        val isOneTimeSyncFinished: Boolean?,
        val dayPeriod: DayPeriod,
        val isNeedToShowWidgetsNewBadge: Boolean,
        val isNeedToShowBatteryOptimizationAlert: Boolean,
        val isAlertShown: Boolean,
        val isWearOSAppOutdated: Boolean,
        val selectedIntegration: Integration?,
        val selectedDate: LocalDate,
        val workoutData: WorkoutData?,
    ) : HomeEvent {
        /**
         * Both variants expose `workout` and `progressIncrease`, so readers can use them without
         * matching on the case. Only NextWorkout also carries its plan position.
         */
        sealed interface WorkoutData {
            val workout: WorkoutExternal
            val progressIncrease: Int?

            data class NextWorkout(
                override val workout: WorkoutExternal,
                override val progressIncrease: Int?,
                val planPositionInCategory: Int,
            ) : WorkoutData

            data class Completed(
                override val workout: WorkoutExternal,
                override val progressIncrease: Int?,
            ) : WorkoutData
        }
    }

    @Immutable
    data class NewUnlockedAwardsInfoChanged(
        val notShownAwards: List<AwardType>,
        val lifecycleState: Lifecycle.State,
    ) : HomeEvent

    /**
     * Holds a mutable ArrayList of untyped keys. Equality compares elements with their own equals,
     * and the list must not be mutated once sent.
     */
    @Immutable
    data class ItemListScroll(val itemKeys: ArrayList<Any>) : HomeEvent

    @Immutable
    data class DailyMotivationClick(
        val quote: MotivationQuote,
    ) : HomeEvent

    @Immutable
    data object ProfileClick : HomeEvent

    @Immutable
    data object ConnectSourceClick : HomeEvent

    @Immutable
    data object StartTodayWorkoutClick : HomeEvent

    @Immutable
    data object CompletedWorkoutClick : HomeEvent

    @Immutable
    data object SourceButtonClick : HomeEvent

    @Immutable
    data class AlertClick(val type: HomeScreenItem.Alert.AlertType) : HomeEvent

    @Immutable
    data object RestDayBadgeClick : HomeEvent

    @Immutable
    data object SeeAllChallengesClick : HomeEvent

    @Immutable
    data class ChallengeCardClick(
        val challengeType: ChallengeType,
    ) : HomeEvent

    @Immutable
    data object StreaksDetailsClick : HomeEvent

    /**
     * Bundles the date, unlock flag and award type so a handler can act on the tap without looking
     * up the badge again.
     */
    @Immutable
    data class StreaksBadgeClick(
        val date: LocalDate,
        val isUnlocked: Boolean,
        val awardType: AwardType.StreakAwardType,
    ) : HomeEvent

    @Immutable
    data class CalendarDayClick(
        val info: StreakDayInfoItem,
    ) : HomeEvent

    @Immutable
    data object ShowCongratsCompleteLevel : HomeEvent

    @Immutable
    data object TryAgainToLoadProgramWorkoutClick : HomeEvent

    @Immutable
    data object ScreenLoaded : HomeEvent

    /**
     * The state is nullable, so handlers must cover a missing lifecycle state as well as every
     * Lifecycle.State value.
     */
    @Immutable
    data class LifecycleStateChanged(val state: Lifecycle.State?) : HomeEvent

    @Immutable
    data object Refresh : HomeEvent

    @Immutable
    data object SetUp : HomeEvent

    @Immutable
    data class DailyGoalPageChanged(
        val item: HomeScreenItem.DailyGoalProgressPager.DailyGoalItem,
    ) : HomeEvent

    @Immutable
    data object BatteryOptimizationRequestResultReceived : HomeEvent
}
