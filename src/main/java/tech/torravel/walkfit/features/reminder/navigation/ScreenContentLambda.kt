/*
 * Holds a model value, a modifier value and an integer selector, all fixed at construction, and on
 * invocation renders exactly one composable by casting the two stored values to that composable's
 * parameter types. Nothing is type-checked when an instance is built. The mapping in invoke is the
 * only place a selector is tied to types, so a value that does not match fails with a cast error
 * during composition. Because the fields never change, an instance renders the same call with the
 * same arguments every time it runs.
 */
package tech.torravel.walkfit.features.reminder.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.navigation.NavHostController
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData
import tech.torravel.walkfit.features.settings.account.ui.change_password.ChangePasswordScreen
import tech.torravel.walkfit.features.settings.account.ui.change_password.ChangePasswordViewModel
import tech.torravel.walkfit.features.settings.account.ui.create.CreateAccountScreen
import tech.torravel.walkfit.features.settings.account.ui.create.CreateAccountViewModel
import tech.torravel.walkfit.features.settings.account.ui.edit.EditAccountScreen
import tech.torravel.walkfit.features.settings.account.ui.edit.EditAccountViewModel
import tech.torravel.walkfit.features.settings.blog.ui.BlogScreen
import tech.torravel.walkfit.features.settings.blog.ui.BlogViewModel
import tech.torravel.walkfit.features.settings.integrations.navigations.IntegrationStartScreen
import tech.torravel.walkfit.features.settings.integrations.ui.IntegrationNavScreen
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.DataSourceDetailsScreen
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.DataSourceDetailsViewModel
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.HealthDataIntoScreen
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.HealthDataIntroViewModel
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.FitbitConnectScreen
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.FitbitConnectViewModel
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.GoogleFitConnectScreen
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.GoogleFitConnectViewModel
import tech.torravel.walkfit.features.settings.integrations.ui.list.IntegrationListItem
import tech.torravel.walkfit.features.settings.integrations.ui.list.IntegrationsListViewModel
import tech.torravel.walkfit.features.settings.integrations.ui.list.IntegrationsScreen
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationItem
import tech.torravel.walkfit.features.settings.integrations.ui.wear.WearIntegrationScreen
import tech.torravel.walkfit.features.settings.integrations.ui.wear.WearIntegrationViewModel
import tech.torravel.walkfit.features.settings.personal_details.ui.details.PersonalDetailsScreen
import tech.torravel.walkfit.features.settings.personal_details.ui.details.PersonalDetailsViewModel
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsScreen
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsViewModel
import tech.torravel.walkfit.features.settings.profile.ui.legal.LegalScreen
import tech.torravel.walkfit.features.settings.profile.ui.legal.LegalViewModel
import tech.torravel.walkfit.features.settings.profile.ui.settings.SettingsScreen
import tech.torravel.walkfit.features.settings.profile.ui.settings.SettingsViewModel
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.WidgetsFeatureTourScreen
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.WidgetsFeatureTourViewModel
import tech.torravel.walkfit.features.settings.widgets.ui.intro.WidgetsIntroScreen
import tech.torravel.walkfit.features.settings.widgets.ui.intro.WidgetsIntroViewModel
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.WidgetsScreen
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.WidgetsViewModel
import tech.torravel.walkfit.features.statistics.components.best_results.BestResultChart
import tech.torravel.walkfit.features.statistics.components.graph.GraphYAxis
import tech.torravel.walkfit.features.statistics.components.graph.GraphYAxisLabel
import tech.torravel.walkfit.features.statistics.components.trends.TrendChart
import tech.torravel.walkfit.features.statistics.ui.activity.ActivityScreen
import tech.torravel.walkfit.features.statistics.ui.activity.ActivityViewModel
import tech.torravel.walkfit.features.statistics.ui.insights.InsightsScreen
import tech.torravel.walkfit.features.statistics.ui.insights.InsightsViewModel
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.widgets.ui.components.EmptyItem
import tech.torravel.walkfit.features.widgets.ui.daily_goals.StepDailyGoals
import tech.torravel.walkfit.features.widgets.ui.streak.streakDuration
import tech.torravel.walkfit.features.workout.ui.complete.WorkoutCompleteScreen
import tech.torravel.walkfit.features.workout.ui.complete.WorkoutCompleteViewModel

/**
 * Restart lambda shared by several composables; [classId] selects which one is recomposed.
 */
class ScreenContentLambda {
    /**
     * These fields are typed Any? because each selector expects something different here: a view
     * model, a NavHostController, a chart item, a Float, a set of floats, widget data or a
     * GlanceModifier.
     */
    private val model: Any?
    private val modifier: Any?
    private val classId: Int

    /**
     * The general form suits any selector. It accepts arbitrary values and defers every type check
     * to invoke, so wrong values are only caught when the content is composed.
     */
    constructor(classId: Int, model: Any?, modifier: Any?) {
        this.classId = classId
        this.model = model
        this.modifier = modifier
    }

    /**
     * The typed form is for screens driven by an MviViewModel. It only fixes the argument kinds,
     * and invoke still needs a selector whose branch casts the model to the matching concrete view
     * model, for example 1 with ChangePasswordViewModel.
     */
    constructor(modifier: Modifier, model: MviViewModel<*, *, *>, classId: Int) {
        this.classId = classId
        this.modifier = modifier
        this.model = model
    }

    /**
     * Case 22 casts to PersistentSet<Float>, whose element type cannot be checked at runtime,
     * hence the suppression. A set holding other elements would pass this cast unnoticed.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Selectors 0 through 28 each pick one composable, and any other value, including
        // negatives, falls through to WorkoutCompleteScreen. Argument order follows each target's
        // signature, so the modifier is passed first for some targets and second for others.
        when (classId) {
            // Here the model holds the NavHostController rather than a view model, so this entry
            // must be built with the general constructor.
            0 -> RemindersNavHost(model as NavHostController, modifier as Modifier)
            1 -> ChangePasswordScreen(modifier as Modifier, model as ChangePasswordViewModel)
            2 -> CreateAccountScreen(modifier as Modifier, model as CreateAccountViewModel)
            3 -> EditAccountScreen(modifier as Modifier, model as EditAccountViewModel)
            4 -> BlogScreen(modifier as Modifier, model as BlogViewModel)
            // The model is an IntegrationStartScreen value, not a view model, and goes first in
            // the call.
            5 -> IntegrationNavScreen(model as IntegrationStartScreen, modifier as Modifier)
            6 -> DataSourceDetailsScreen(modifier as Modifier, model as DataSourceDetailsViewModel)
            7 -> HealthDataIntoScreen(modifier as Modifier, model as HealthDataIntroViewModel)
            8 -> FitbitConnectScreen(modifier as Modifier, model as FitbitConnectViewModel)
            9 -> GoogleFitConnectScreen(modifier as Modifier, model as GoogleFitConnectViewModel)
            10 -> IntegrationsScreen(modifier as Modifier, model as IntegrationsListViewModel)
            11 -> IntegrationListItem(model as IntegrationItem, modifier as Modifier)
            12 -> WearIntegrationScreen(modifier as Modifier, model as WearIntegrationViewModel)
            // Selectors 13 and 14 pass the view model before the modifier, the reverse of most
            // screens above.
            13 -> PersonalDetailsScreen(model as PersonalDetailsViewModel, modifier as Modifier)
            14 -> PersonalGoalsScreen(model as PersonalGoalsViewModel, modifier as Modifier)
            15 -> LegalScreen(modifier as Modifier, model as LegalViewModel)
            16 -> SettingsScreen(modifier as Modifier, model as SettingsViewModel)
            17 -> WidgetsFeatureTourScreen(modifier as Modifier, model as WidgetsFeatureTourViewModel)
            18 -> WidgetsIntroScreen(modifier as Modifier, model as WidgetsIntroViewModel)
            19 -> WidgetsScreen(modifier as Modifier, model as WidgetsViewModel)
            // Selectors 20 to 23 render statistics chart parts from plain data: an insights item,
            // an axis value or a set of axis values.
            20 -> BestResultChart(model as InsightsItem.BestResults, modifier as Modifier)
            // This cast and the Dp? cast at selector 26 are the only ones that accept null; a null
            // reaching any other cast fails.
            21 -> GraphYAxisLabel(model as Float?, modifier as Modifier)
            22 -> GraphYAxis(model as PersistentSet<Float>, modifier as Modifier)
            23 -> TrendChart(model as InsightsItem.Trends, modifier as Modifier)
            24 -> ActivityScreen(modifier as Modifier, model as ActivityViewModel)
            25 -> InsightsScreen(modifier as Modifier, model as InsightsViewModel)
            // Selectors 26 to 28 are Glance widget content. For 26, the model slot carries the
            // GlanceModifier and the modifier slot carries a nullable Dp.
            26 -> EmptyItem(model as GlanceModifier, modifier as Dp?)
            // Here and in 28, the GlanceModifier sits in the modifier slot and the widget data
            // sits in the model slot.
            27 -> StepDailyGoals(model as DailyGoalsWidgetData, modifier as GlanceModifier)
            28 -> streakDuration(model as StreakWidgetData, modifier as GlanceModifier)
            else -> WorkoutCompleteScreen(model as WorkoutCompleteViewModel, modifier as Modifier)
        }
    }
}
