/*
 * Stores a case index, two untyped arguments and a Modifier, and on invocation calls one of thirty
 * composables chosen by that index. Each case casts first and second to the types its composable
 * expects, so the caller must build the object with arguments that match the index. A mismatch
 * throws ClassCastException during composition. The two public constructors take the same values
 * in different orders and both forward to the private primary one, so call sites can pass modifier
 * before or after second.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import androidx.navigation.NavController
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.history.HistoryNavigationData
import tech.torravel.walkfit.components_compose.history.Map
import tech.torravel.walkfit.features.achievements.ui.components.StreakHistoryCalendar
import tech.torravel.walkfit.features.achievements.ui.details.recovering.RecoveringScreen
import tech.torravel.walkfit.features.achievements.ui.details.recovering.RecoveringScreenContent
import tech.torravel.walkfit.features.achievements.ui.details.recovering.RecoveringViewModel
import tech.torravel.walkfit.features.achievements.ui.details.recovering.model.RecoveringState
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.StreaksDetailsItem
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.GoalAchievementScreenContent
import tech.torravel.walkfit.features.achievements.ui.goal_achievement.model.GoalAchievementState
import tech.torravel.walkfit.features.achievements.ui.info.LockedAwardScreenContent
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoState
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.CurrentStreakShareScreen
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.CurrentStreakShareViewModel
import tech.torravel.walkfit.features.auth.ui.check_mail.CheckMailScreenContent
import tech.torravel.walkfit.features.auth.ui.check_mail.model.CheckTempPasswordMailState
import tech.torravel.walkfit.features.auth.ui.login.LoginScreenContent
import tech.torravel.walkfit.features.auth.ui.login.model.LoginUiState
import tech.torravel.walkfit.features.auth.ui.reset.ResetPasswordScreenContent
import tech.torravel.walkfit.features.auth.ui.reset.model.ResetPasswordUiState
import tech.torravel.walkfit.features.battery.ui.battery.BatteryOptimisationScreen
import tech.torravel.walkfit.features.battery.ui.battery.BatteryOptimizationViewModel
import tech.torravel.walkfit.features.challenges.ui.accepted.ChallengeAcceptedContent
import tech.torravel.walkfit.features.challenges.ui.accepted.model.ChallengeAcceptedState
import tech.torravel.walkfit.features.challenges.ui.list.ChallengesListScreenContent
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengesListState
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewScreen
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewScreenContent
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengePreviewViewModel
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState
import tech.torravel.walkfit.features.challenges.ui.previous.PreviousChallengesScreenContent
import tech.torravel.walkfit.features.challenges.ui.previous.model.PreviousChallengesState
import tech.torravel.walkfit.features.free_walk.ui.complete.FreeWalkCompleteScreenContent
import tech.torravel.walkfit.features.free_walk.ui.complete.model.FreeWalkCompleteState
import tech.torravel.walkfit.features.free_walk.ui.components.SecondaryGoalInfo
import tech.torravel.walkfit.features.free_walk.ui.config.ConfigFreeWalkScreenContent
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkState
import tech.torravel.walkfit.features.free_walk.ui.open_settings.OpenSettingsViewModel
import tech.torravel.walkfit.features.free_walk.ui.open_settings.PermissionRequestScreen
import tech.torravel.walkfit.features.free_walk.ui.summary.FreeWalkSummaryScreenContent
import tech.torravel.walkfit.features.free_walk.ui.summary.model.FreeWalkSummaryState
import tech.torravel.walkfit.features.history.ui.calendar.Month
import tech.torravel.walkfit.features.home.ui.home.components.AlertItem
import tech.torravel.walkfit.features.home.ui.home.components.DailyMotivationQuoteItem
import tech.torravel.walkfit.features.home.ui.home.components.TodayWorkoutErrorItem
import tech.torravel.walkfit.features.home.ui.home.components.daily_goal.healthSourceLabel
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.home.ui.motivation.details.MotivationQuoteDetailsScreenContent
import tech.torravel.walkfit.features.home.ui.motivation.details.model.MotivationQuoteDetailsUIState
import tech.torravel.walkfit.features.home.ui.motivation.share.ShareMotivationPreviewScreenContent
import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIState
import tech.torravel.walkfit.features.nps.ui.NpsScreen
import tech.torravel.walkfit.features.nps.ui.NpsViewModel
import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * Recompose callback that calls one of several composables, chosen by [caseIndex],
 * with [first], [second] and [modifier].
 */
class ScreenContentLambda5 private constructor(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
    val modifier: Modifier,
) {
    /**
     * Parameter order is first, second, modifier, then the index.
     */
    constructor(
        first: Any?,
        second: Any?,
        modifier: Modifier,
        caseIndex: Int,
    ) : this(caseIndex, first, second, modifier)

    /**
     * Same as the constructor above but with modifier before second. The two have different JVM
     * signatures because Modifier and Any? change places.
     */
    constructor(
        first: Any?,
        modifier: Modifier,
        second: Any?,
        caseIndex: Int,
    ) : this(caseIndex, first, second, modifier)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Indexes 0 through 28 each pick a specific composable. Any other value, including
        // negative ones, falls through to NpsScreen.
        when (caseIndex) {
            // first must be a String and second an EmailInputState.
            0 -> EmailTextField((first as String), (second as EmailInputState), modifier)
            // Map here is the composable imported from the history package. The explicit import
            // takes precedence over the default kotlin.collections.Map.
            1 -> Map((first as String), (second as HistoryNavigationData), modifier)
            // The calendar scope and drawer types here are the unqualified names from this
            // package, unlike the fully qualified history.ui.calendar types in case 22. The
            // lambda's receiver and return types are erased, so only its function arity is
            // checked.
            2 -> StreakHistoryCalendar((first as StreaksDetailsItem.StreaksHistory), modifier, (second as @Composable CalendarMonthScope.(ImmutableHolder<LocalDate>) -> CalendarMonthDayDrawer))
            // For cases 3, 11, 14 and 20, first is the navigation argument and second the view
            // model, and modifier goes in the middle.
            3 -> RecoveringScreen((first as NavController), modifier, (second as RecoveringViewModel))
            // In cases 4, 5, 8, 9, 10, 12, 13, 15, 16, 17, 19, 21, 27 and 28, second is an event
            // handler. The cast only checks that it is a Function1, so a lambda expecting a
            // narrower event type fails only when it is called with a value of the wrong type.
            4 -> RecoveringScreenContent((first as RecoveringState), (second as Function1<Any?, Unit>), modifier)
            5 -> GoalAchievementScreenContent((first as GoalAchievementState), (second as Function1<Any?, Unit>), modifier)
            // In cases 6, 23, 24, 25 and 26, second is a no-argument callback.
            6 -> LockedAwardScreenContent((first as AwardInfoState.LockedAward), (second as Function0<Unit>), modifier)
            // Unlike the other navigation cases, first is the view model here and second is the
            // NavController.
            7 -> CurrentStreakShareScreen((first as CurrentStreakShareViewModel), modifier, (second as NavController))
            8 -> CheckMailScreenContent((first as CheckTempPasswordMailState), (second as Function1<Any?, Unit>), modifier)
            9 -> LoginScreenContent((first as LoginUiState), (second as Function1<Any?, Unit>), modifier)
            10 -> ResetPasswordScreenContent((first as ResetPasswordUiState), (second as Function1<Any?, Unit>), modifier)
            11 -> BatteryOptimisationScreen((first as NavController), modifier, (second as BatteryOptimizationViewModel))
            12 -> ChallengeAcceptedContent((first as ChallengeAcceptedState), (second as Function1<Any?, Unit>), modifier)
            13 -> ChallengesListScreenContent((first as ChallengesListState), (second as Function1<Any?, Unit>), modifier)
            14 -> ChallengePreviewScreen((first as ChallengeType), modifier, (second as ChallengePreviewViewModel))
            15 -> ChallengePreviewScreenContent((first as ChallengePreviewState), (second as Function1<Any?, Unit>), modifier)
            16 -> PreviousChallengesScreenContent((first as PreviousChallengesState), (second as Function1<Any?, Unit>), modifier)
            17 -> FreeWalkCompleteScreenContent((first as FreeWalkCompleteState), (second as Function1<Any?, Unit>), modifier)
            // castTo takes its target type from SecondaryGoalInfo's first parameter, and no check
            // happens inside castTo itself.
            18 -> SecondaryGoalInfo(first.castTo(), (second as Units), modifier)
            19 -> ConfigFreeWalkScreenContent((first as ConfigFreeWalkState), (second as Function1<Any?, Unit>), modifier)
            20 -> PermissionRequestScreen((first as NavController), modifier, (second as OpenSettingsViewModel))
            21 -> FreeWalkSummaryScreenContent((first as FreeWalkSummaryState), (second as Function1<Any?, Unit>), modifier)
            // As in case 18, castTo lets Month's parameter type decide the cast for first. The
            // second argument uses the history.ui.calendar scope and drawer types.
            22 -> Month(first.castTo(), (second as @Composable tech.torravel.walkfit.features.history.ui.calendar.CalendarMonthScope.(ImmutableHolder<LocalDate>) -> tech.torravel.walkfit.features.history.ui.calendar.CalendarMonthDayDrawer), modifier)
            23 -> AlertItem((first as HomeScreenItem.Alert), (second as Function0<Unit>), modifier)
            24 -> DailyMotivationQuoteItem((first as HomeScreenItem.DailyMotivationQuote), (second as Function0<Unit>), modifier)
            25 -> TodayWorkoutErrorItem((first as HomeScreenItem.TodayWorkout.Error), (second as Function0<Unit>), modifier)
            // healthSourceLabel is called here with the same three-argument shape as the Function0
            // item cases above.
            26 -> healthSourceLabel((first as HealthSource), (second as Function0<Unit>), modifier)
            27 -> MotivationQuoteDetailsScreenContent((first as MotivationQuoteDetailsUIState), (second as Function1<Any?, Unit>), modifier)
            // The fallback branch that follows passes modifier last, after the NavController and
            // the view model.
            28 -> ShareMotivationPreviewScreenContent((first as ShareMotivationQuotePreviewUIState), (second as Function1<Any?, Unit>), modifier)
            else -> NpsScreen((first as NavController), (second as NpsViewModel), modifier)
        }
    }

    // Unchecked cast whose target type is taken from the parameter it is passed to.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.castTo(): T = this as T
}
