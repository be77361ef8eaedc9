/*
 * Turns an integer code plus an untyped target into one deferred call: invoke picks a branch by
 * id, casts target to the type that branch expects and runs a single action on it. Most low codes
 * pass one fixed event to a view model, navigate back through a navigator or navigate a route with
 * a NavController, and yield Unit; code 10 yields a page count; codes from 13 up return a
 * NavController taken from a navigator's activity. Whoever builds an instance must pair id and
 * target correctly, since nothing checks them before the cast. As a zero-argument function type,
 * an instance can be stored and invoked later like a lambda.
 */
package tech.torravel.walkfit.features.settings.account.ui.create

import androidx.navigation.NavController
import androidx.navigation.findNavController

import tech.torravel.walkfit.common.navigation.AppNavRoute
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountEvent
import tech.torravel.walkfit.features.settings.account.ui.edit.EditAccountViewModel
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountEvent
import tech.torravel.walkfit.features.settings.personal_details.navigation.PersonalDetailsNavigator
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.DeleteDataWarningViewModel
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model.DeleteDataWarningEvent
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsViewModel
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model.PersonalGoalsEvent
import tech.torravel.walkfit.features.settings.profile.ui.settings.SettingsViewModel
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsUiEvent
import tech.torravel.walkfit.features.settings.widgets.ui.intro.WidgetsIntroViewModel
import tech.torravel.walkfit.features.settings.widgets.ui.intro.model.WidgetsIntroEvent
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.WidgetsViewModel
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.model.WidgetsEvent
import tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerViewModel
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEvent
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState
import tech.torravel.walkfit.features.workout_plan.ui.congrats.CongratsReachedLevelViewModel
import tech.torravel.walkfit.features.workout_plan.ui.congrats.models.CongratsReachedLevelEvent
import tech.torravel.walkfit.features.workout_plan.ui.list.PlansListViewModel
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEvent
import tech.torravel.walkfit.navigation.AccountSettingsNavigatorImpl
import tech.torravel.walkfit.navigation.AchievementsNavigatorImpl
import tech.torravel.walkfit.navigation.CancelFlowNavigator
import tech.torravel.walkfit.navigation.ChallengesNavigatorImpl
import tech.torravel.walkfit.navigation.FreeWalkNavigatorImpl
import tech.torravel.walkfit.navigation.HistoryNavigatorImpl
import tech.torravel.walkfit.navigation.HomeNavigatorImpl
import tech.torravel.walkfit.navigation.IntegrationsNavigatorImpl
import tech.torravel.walkfit.navigation.PersonalDetailsNavigatorImpl
import tech.torravel.walkfit.navigation.PlanDetailsNavigatorImpl
import tech.torravel.walkfit.navigation.PlansNavigatorImpl
import tech.torravel.walkfit.navigation.ProductTourNavigatorImpl
import tech.torravel.walkfit.navigation.ProfileNavigatorImpl
import tech.torravel.walkfit.navigation.SettingsWidgetsNavigatorImpl
import tech.torravel.walkfit.navigation.StatisticsNavigatorImpl
import tech.torravel.walkfit.navigation.WorkoutNavigatorImpl
import tech.torravel.walkfit.navigation.WorkoutProgramNavigatorImpl

/** Runs the screen or navigator action selected by [id] on [target]. */
class ScreenAction(
    val id: Int,
    val target: Any,
) : () -> Any {

    /**
     * The result type depends on the branch: Unit for the event and navigation calls, an Int for
     * 10 and a NavController for 13 and above, so a caller that uses the value must know which id
     * it built. A target whose runtime type does not match the branch's cast throws
     * ClassCastException, and nothing here catches it.
     */
    override fun invoke(): Any {
        // Ids 0 to 28 each have their own branch; any other value, including negatives or 29 and
        // beyond, falls to else, so id 40, for example, is treated as a
        // WorkoutProgramNavigatorImpl target.
        return when (id) {
            0 -> {
                (target as CreateAccountViewModel).sendEvent(CreateAccountEvent.ScreenLoaded)
                // Yielding Unit explicitly makes this branch's value Unit whatever sendEvent
                // returns, keeping all the event branches uniform.
                Unit
            }
            1 -> {
                (target as EditAccountViewModel).sendEvent(EditAccountEvent.ScreenLoaded)
                Unit
            }
            2 -> {
                (target as PersonalDetailsNavigator).navigateBack()
                Unit
            }
            3 -> {
                // Here target is the NavController itself, and the route object navigates with it,
                // unlike the other cases where target is the receiver of the call.
                AppNavRoute.Settings.PersonalDetails.DeleteUserData.navigate(target as NavController)
                Unit
            }
            4 -> {
                (target as DeleteDataWarningViewModel).sendEvent(DeleteDataWarningEvent.ScreenLoaded)
                Unit
            }
            // Unlike its neighbours, this case sends a back-navigation event rather than a
            // screen-loaded one; case 9 is the only other such event.
            5 -> {
                (target as PersonalGoalsViewModel).sendEvent(PersonalGoalsEvent.NavigateBack)
                Unit
            }
            6 -> {
                (target as SettingsViewModel).sendEvent(SettingsUiEvent.ScreenLoad)
                Unit
            }
            7 -> {
                (target as WidgetsIntroViewModel).sendEvent(WidgetsIntroEvent.ScreenLoaded)
                Unit
            }
            8 -> {
                (target as WidgetsViewModel).sendEvent(WidgetsEvent.ScreenLoaded)
                Unit
            }
            9 -> {
                (target as WorkoutPlayerViewModel).sendEvent(WorkoutPlayerEvent.BackPressed)
                Unit
            }
            // This is the only non-Unit value among the low codes: the number of entries in the
            // pager's pages, so a pager holding 3 pages returns 3 and an empty one returns 0.
            10 -> (target as WorkoutTrackerState.Data.Main.Pager).pages.size
            11 -> {
                (target as CongratsReachedLevelViewModel).sendEvent(CongratsReachedLevelEvent.ScreenLoaded)
                Unit
            }
            12 -> {
                (target as PlansListViewModel).sendEvent(PlansListEvent.ScreenLoad)
                Unit
            }
            // Codes 13 to 28 and else all read the activity property of a navigator and look up
            // its NavController with the same literal, so every navigator resolves the controller
            // from one view; changing that literal means changing all seventeen branches alike.
            13 -> (target as AccountSettingsNavigatorImpl).activity.findNavController(2131362579)
            14 -> (target as AchievementsNavigatorImpl).activity.findNavController(2131362579)
            15 -> (target as CancelFlowNavigator).activity.findNavController(2131362579)
            16 -> (target as ChallengesNavigatorImpl).activity.findNavController(2131362579)
            17 -> (target as FreeWalkNavigatorImpl).activity.findNavController(2131362579)
            18 -> (target as HistoryNavigatorImpl).activity.findNavController(2131362579)
            19 -> (target as HomeNavigatorImpl).activity.findNavController(2131362579)
            20 -> (target as IntegrationsNavigatorImpl).activity.findNavController(2131362579)
            21 -> (target as PersonalDetailsNavigatorImpl).activity.findNavController(2131362579)
            22 -> (target as PlanDetailsNavigatorImpl).activity.findNavController(2131362579)
            23 -> (target as PlansNavigatorImpl).activity.findNavController(2131362579)
            24 -> (target as ProductTourNavigatorImpl).activity.findNavController(2131362579)
            25 -> (target as ProfileNavigatorImpl).activity.findNavController(2131362579)
            26 -> (target as SettingsWidgetsNavigatorImpl).activity.findNavController(2131362579)
            27 -> (target as StatisticsNavigatorImpl).activity.findNavController(2131362579)
            28 -> (target as WorkoutNavigatorImpl).activity.findNavController(2131362579)
            else -> (target as WorkoutProgramNavigatorImpl).activity.findNavController(2131362579)
        }
    }
}
