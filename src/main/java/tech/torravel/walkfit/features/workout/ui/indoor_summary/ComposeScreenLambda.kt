/*
 * Holds one payload, a Modifier and an integer case number, and renders one of twenty-six screens
 * or components from a single composable call. The caller fixes the case when building the object.
 * Later, invoke switches on that case, casts the payload to the type the chosen target expects and
 * passes it along with the modifier. The targets differ in argument order, so each branch puts the
 * modifier first or second as its target requires. Nothing is changed after construction, so one
 * instance renders the same target every time it is invoked.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.lifecycle.ViewModel
import tech.torravel.fitapps_compose_foundation.date_picker.DatePickerState
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.common.models.workout.enums.Pace
import tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerScreen
import tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerViewModel
import tech.torravel.walkfit.features.workout.ui.player.components.PaceIcon
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewScreen
import tech.torravel.walkfit.features.workout.ui.preview.WorkoutPreviewViewModel
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerScreen
import tech.torravel.walkfit.features.workout.ui.tracker.WorkoutTrackerViewModel
import tech.torravel.walkfit.features.workout.ui.tracker.components.MainMetricsPanel
import tech.torravel.walkfit.features.workout.ui.tracker.components.pages.WorkoutProgressPage
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState
import tech.torravel.walkfit.features.workout_plan.ui.congrats.CongratsReachedLevelScreen
import tech.torravel.walkfit.features.workout_plan.ui.congrats.CongratsReachedLevelViewModel
import tech.torravel.walkfit.features.workout_plan.ui.list.PlansListRoute
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramScreen
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramViewModel
import tech.torravel.walkfit.features.workout_plan.ui.program.components.items.Skeleton
import tech.torravel.walkfit.ui.onboarding.OnBoardingNavHost
import tech.torravel.walkfit.ui.onboarding.email.subscription.EmailSubscriptionViewModel
import tech.torravel.walkfit.ui.onboarding.email.subscription.ObEmailSubscriptionScreen
import tech.torravel.walkfit.ui.onboarding.feedback.BmiDescriptionSection
import tech.torravel.walkfit.ui.onboarding.feedback.BmiDescriptionSectionState
import tech.torravel.walkfit.ui.onboarding.feedback.BmiInfoSection
import tech.torravel.walkfit.ui.onboarding.feedback.BmiInfoSectionState
import tech.torravel.walkfit.ui.onboarding.feedback.BmiProgressSection
import tech.torravel.walkfit.ui.onboarding.feedback.BmiProgressSectionState
import tech.torravel.walkfit.ui.onboarding.navigation.OnBoardingNavigationController
import tech.torravel.walkfit.ui.onboarding.occasion.DatePickerRow
import tech.torravel.walkfit.ui.payment.guides.email.GuidesEmailScreen
import tech.torravel.walkfit.ui.payment.guides.email.GuidesEmailViewModel
import tech.torravel.walkfit.ui.personal_plan.complete.PersonalPlanCompleteScreen
import tech.torravel.walkfit.ui.personal_plan.complete.PersonalPlanCompletedViewModel
import tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalInfoData
import tech.torravel.walkfit.ui.personal_plan.daily_goal_info.HelpfulText
import tech.torravel.walkfit.ui.personal_plan.items.IntensityDescriptionSection
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import tech.torravel.walkfit.ui.personal_plan.items.WeightSection
import tech.torravel.walkfit.ui.personal_plan.welcome.WelcomeScreen
import tech.torravel.walkfit.ui.personal_plan.welcome.WelcomeViewModel
import tech.torravel.walkfit.ui.settings.guides.GuidesScreen
import tech.torravel.walkfit.ui.settings.guides.GuidesViewModel
import tech.torravel.walkfit.ui.start.StartScreen
import tech.torravel.walkfit.ui.start.StartViewModel
import tech.torravel.walkfit.ui.workouts.WorkoutsViewModel
import tech.torravel.walkfit.ui.workouts.workoutsScreen

/**
 * All three properties are fixed at construction and are read only by invoke. The payload is typed
 * Any because its real type depends on caseId: a ViewModel for the screens, or a state, data or
 * helper object for the smaller components.
 */
class ComposeScreenLambda(
    val payload: Any,
    val modifier: Modifier,
    val caseId: Int
) {

    /**
     * Lets callers that hold a ViewModel pass the modifier first. It only reorders the arguments
     * into the primary constructor, so ComposeScreenLambda(m, vm, 4) builds the same object as
     * ComposeScreenLambda(vm, m, 4). The ViewModel type narrows what can be passed, but the case
     * number must still match that ViewModel's class.
     */
    constructor(modifier: Modifier, model: ViewModel, caseId: Int) : this(model, modifier, caseId)

    /**
     * Because it is an operator function, callers can write instance() inside composition. Every
     * branch calls a composable, so it can only run from a composable context.
     */
    @Composable
    operator fun invoke() {
        // Precondition: the payload must be an instance of the type its branch casts to. For
        // example, caseId 2 with a ViewModel payload makes the cast to Pace throw
        // ClassCastException during composition.
        when (caseId) {
            // IndoorSummaryScreen and IndoorSummaryViewModel are used without an import because
            // they resolve from this same package.
            0 -> IndoorSummaryScreen(payload as IndoorSummaryViewModel, modifier)
            1 -> WorkoutPlayerScreen(modifier, payload as WorkoutPlayerViewModel)
            2 -> PaceIcon(payload as Pace, modifier)
            3 -> WorkoutPreviewScreen(modifier, payload as WorkoutPreviewViewModel)
            4 -> WorkoutTrackerScreen(payload as WorkoutTrackerViewModel, modifier)
            // Cases 5 and 6 receive nested pieces of WorkoutTrackerState rather than a ViewModel,
            // so the caller must pass that already-selected state.
            5 -> MainMetricsPanel(payload as WorkoutTrackerState.Data.Main.Pager.MainMetrics, modifier)
            6 -> WorkoutProgressPage(payload as WorkoutTrackerState.Data.Main.Pager.PagerItem.Progress, modifier)
            7 -> CongratsReachedLevelScreen(modifier, payload as CongratsReachedLevelViewModel)
            // Case 8 hands over a NestedScrollConnection instead of a ViewModel, so the list can
            // be wired into an enclosing scroll.
            8 -> PlansListRoute(payload as NestedScrollConnection, modifier)
            9 -> WorkoutProgramScreen(modifier, payload as WorkoutProgramViewModel)
            10 -> Skeleton(payload as Shimmer, modifier)
            // Case 11 passes the onboarding navigation controller, so the caller keeps and shares
            // the instance that drives this host.
            11 -> OnBoardingNavHost(payload as OnBoardingNavigationController, modifier)
            12 -> ObEmailSubscriptionScreen(modifier, payload as EmailSubscriptionViewModel)
            13 -> BmiDescriptionSection(payload as BmiDescriptionSectionState, modifier)
            14 -> BmiInfoSection(payload as BmiInfoSectionState, modifier)
            15 -> BmiProgressSection(payload as BmiProgressSectionState, modifier)
            // Case 16 takes a DatePickerState, so the picker's selection lives in an object the
            // caller owns.
            16 -> DatePickerRow(payload as DatePickerState, modifier)
            17 -> GuidesEmailScreen(modifier, payload as GuidesEmailViewModel)
            18 -> PersonalPlanCompleteScreen(modifier, payload as PersonalPlanCompletedViewModel)
            19 -> HelpfulText(payload as DailyGoalInfoData, modifier)
            20 -> IntensityDescriptionSection(payload as PersonalGoalsItems.IntensityDescriptionData, modifier)
            21 -> WeightSection(payload as PersonalGoalsItems.WeightData, modifier)
            22 -> WelcomeScreen(modifier, payload as WelcomeViewModel)
            23 -> GuidesScreen(modifier, payload as GuidesViewModel)
            // Any caseId outside 0 to 24, including negative values and 25 or above, falls to the
            // else branch, which casts the payload to WorkoutsViewModel.
            24 -> StartScreen(modifier, payload as StartViewModel)
            else -> workoutsScreen(modifier, payload as WorkoutsViewModel)
        }
    }
}
