/*
 * Defines the closed set of inputs the home screen's MVI store can receive, all deriving from
 * MviEvent. Objects carry no data and stand for single taps or screen moments, while data classes
 * carry the values a handler needs. One large snapshot class delivers all loaded home data at
 * once. Because the interface is sealed, every subtype lives here, so any exhaustive when over it
 * must be extended whenever a case is added.
 */
package tech.torravel.walkfit.features.home.ui.home.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.lifecycle.Lifecycle
import java.time.LocalDate
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal

@Stable
sealed interface HomeUIEvent : MviEvent {
    /**
     * The state is nullable, so a handler must accept a missing lifecycle state, and equality
     * compares only that value.
     */
    @Immutable
    data class LifecycleStateChanged(
        val state: Lifecycle.State?,
    ) : HomeUIEvent

    data object TryAgainToLoadProgramWorkoutClick : HomeUIEvent

    /**
     * As a data class it compares by every property, so two snapshots differ if any one field
     * differs. The star-projected collections can only be read as Any? elements, and the last flag
     * has three states: null, true and false.
     */
    @Immutable
    data class OnDataUpdated(
        val user: User,
        val history: List<TrainingPlanWithWorkoutExternal>,
        val unlockedFeatures: PersistentSet<*>,
        val selectedDay: LocalDate,
        val lastCompletedWorkoutOfDate: TrainingPlanWithWorkoutExternal?,
        val nextWorkoutFromProgramOfDate: PlanInCategoryWithWorkout?,
        val isPersonalPlanButtonAnimationShown: Boolean,
        val dailyMotivationQuote: MotivationQuote?,
        val isStreaksEnabled: Boolean,
        val currentStreaksDuration: Int,
        val bestStreakDuration: Int,
        val wasStreaksScreenOpened: Boolean,
        val todayPossibleNewStreakAward: AwardType.StreakAwardType?,
        val wasStreaksBadgeAnimationShown: Boolean,
        val weeklyProgress: List<*>,
        val today: LocalDate,
        val todayChallengeTypes: Set<ChallengeType>,
        val challengeProgresses: Map<ChallengeType, *>,
        val isOneTimeSyncTrainingPlanWorkSuccessfullyFinished: Boolean?,
    ) : HomeUIEvent

    @Immutable
    data class NewUnlockedAwardsInfoChanged(
        val notShownAwards: List<*>,
        val lifecycleState: Lifecycle.State,
    ) : HomeUIEvent

    @Immutable
    data object ScreenLoaded : HomeUIEvent

    /**
     * Equality of two scroll events relies on each key's own equals, since the keys are typed only
     * as Any.
     */
    @Immutable
    data class ItemListScroll(
        val itemKeys: List<Any>,
    ) : HomeUIEvent

    @Immutable
    data object WorkoutProgramClick : HomeUIEvent

    @Immutable
    data object ShowCongratsCompleteLevel : HomeUIEvent

    @Immutable
    data object StartTodayWorkoutClick : HomeUIEvent

    @Immutable
    data object EditPersonalPlanClick : HomeUIEvent

    @Immutable
    data object DailyGoalUnlockFreemiumClick : HomeUIEvent

    @Immutable
    data object WorkoutUnlockFreemiumClick : HomeUIEvent

    @Immutable
    data object RestDayBadgeClick : HomeUIEvent

    @Immutable
    data object StreaksDetailsClick : HomeUIEvent

    @Immutable
    data class StreaksBadgeClick(
        val date: LocalDate,
        val isUnlocked: Boolean,
        val awardType: AwardType.StreakAwardType,
    ) : HomeUIEvent

    @Immutable
    data class DailyMotivationClick(
        val quote: MotivationQuote,
    ) : HomeUIEvent

    @Immutable
    data object CompletedWorkoutClick : HomeUIEvent

    @Immutable
    data class CalendarDayClick(
        val info: StreakDayInfoItem,
    ) : HomeUIEvent

    @Immutable
    data object WorkoutCardClick : HomeUIEvent

    @Immutable
    data object SeeAllChallengesClick : HomeUIEvent

    @Immutable
    data class ChallengeCardClick(
        val challengeType: ChallengeType,
    ) : HomeUIEvent

    @Immutable
    data object SetUp : HomeUIEvent
}
