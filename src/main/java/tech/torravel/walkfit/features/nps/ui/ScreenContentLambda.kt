/*
 * Holds a state value, a second argument and a Modifier together with an integer selector. When
 * invoked as a composable, it casts the two untyped slots to the parameter types of one of thirty
 * composables and calls that composable. The secondary constructor reorders its parameters so a
 * ViewModel lands in the argument slot, which the kind 27 and 28 branches read back. Each kind
 * must be paired with values of matching runtime types, because nothing is checked at construction
 * and a mismatch only fails inside invoke. Any kind outside 0 to 28, including negative values,
 * falls through to the weekly report data branch.
 */
package tech.torravel.walkfit.features.nps.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import tech.torravel.walkfit.features.nps.ui.model.NpsState
import tech.torravel.walkfit.features.product_tour.ProductTourScreenContent
import tech.torravel.walkfit.features.product_tour.model.ProductTourUiState
import tech.torravel.walkfit.features.reminder.create.EditableReminderState
import tech.torravel.walkfit.features.reminder.create.MessageErrorText
import tech.torravel.walkfit.features.reminder.create.MessageSection
import tech.torravel.walkfit.features.settings.account.ui.create.CreateAccountScreenContent
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountState
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.DataSourceDetailsScreenContent
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.details.model.DataSourceDetailsState
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.HealthDataIntoScreenContent
import tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro.model.HealthDataIntroState
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.FitbitConnectScreenContent
import tech.torravel.walkfit.features.settings.integrations.ui.fitbit.model.FitbitConnectState
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.GoogleFitConnectScreenContent
import tech.torravel.walkfit.features.settings.integrations.ui.google_fit.model.GoogleFitConnectState
import tech.torravel.walkfit.features.settings.integrations.ui.wear.WearIntegrationScreenContent
import tech.torravel.walkfit.features.settings.integrations.ui.wear.model.WearIntegrationState
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.EditableTextItem
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.NavigateItem
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailItemData
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.StaticItem
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.DeleteUserDataScreenContent
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data.model.DeleteUserDataState
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.DeleteDataWarningScreenContent
import tech.torravel.walkfit.features.settings.personal_details.ui.delete_data_warning.model.DeleteDataWarningState
import tech.torravel.walkfit.features.settings.personal_details.ui.details.PersonalDetailsScreenContent
import tech.torravel.walkfit.features.settings.personal_details.ui.details.model.PersonalDetailsState
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.PersonalGoalsScreenContent
import tech.torravel.walkfit.features.settings.personal_details.ui.personal_goals.model.PersonalGoalsState
import tech.torravel.walkfit.features.settings.profile.ui.legal.LegalScreenContent
import tech.torravel.walkfit.features.settings.profile.ui.legal.model.LegalState
import tech.torravel.walkfit.features.settings.profile.ui.settings.SettingsButtonItem
import tech.torravel.walkfit.features.settings.profile.ui.settings.SettingsScreenContent
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsItem
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsUiState
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.WidgetsFeatureTourScreenContent
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.components.WidgetsTourPageHeader
import tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model.WidgetsFeatureTourState
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.WidgetsScreenContent
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.model.WidgetsState
import tech.torravel.walkfit.features.statistics.components.graph.GoalTypeSelector
import tech.torravel.walkfit.features.statistics.components.graph.LegendItem
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.ui.activity.ActivityScreenContent
import tech.torravel.walkfit.features.statistics.ui.activity.model.ActivityState
import tech.torravel.walkfit.features.statistics.ui.insights.InsightsScreenContent
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsState
import tech.torravel.walkfit.features.statistics.ui.statistic.StatisticsScreen
import tech.torravel.walkfit.features.statistics.ui.statistic.StatisticsViewModel
import tech.torravel.walkfit.features.statistics.ui.weekly_report.WeeklyReportScreen
import tech.torravel.walkfit.features.statistics.ui.weekly_report.WeeklyReportScreenContent
import tech.torravel.walkfit.features.statistics.ui.weekly_report.WeeklyReportViewModel
import tech.torravel.walkfit.features.statistics.ui.weekly_report.model.WeeklyReportState

/**
 * Restart lambda that re-invokes one of several composables, chosen by [kind],
 * with the arguments it captured.
 */
class ScreenContentLambda(
    val state: Any?,
    val argument: Any?,
    val modifier: Modifier,
    val kind: Int
) {

    /**
     * The ViewModel is stored as argument while modifier keeps its own slot, so only kinds 27 and
     * 28 can use it. Those branches cast to StatisticsViewModel? and WeeklyReportViewModel?
     * respectively, so a ViewModel of any other class throws ClassCastException there.
     */
    constructor(state: Any?, modifier: Modifier, viewModel: ViewModel, kind: Int) :
        this(state, viewModel, modifier, kind)

    /**
     * The suppression covers the casts to function types. Because generics are erased, such a cast
     * checks only the function's arity, for example Function1 versus Function0. A lambda expecting
     * a narrower parameter type therefore passes the cast and fails only later, when the callee
     * calls it with a value of another type.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Every branch casts both slots before calling, and most pass modifier as the third
        // positional argument. Kinds 27 and 28 instead pass it second, with the cast argument
        // third.
        when (kind) {
            // For kind 0, state must be an NpsState and argument a one-parameter function. A null
            // argument throws here, since the target type is non-null.
            0 -> NpsScreenContent(state as NpsState, argument as (Any?) -> Unit, modifier)
            1 -> ProductTourScreenContent(state as ProductTourUiState, argument as (Any?) -> Unit, modifier)
            // Here argument is a String rather than a callback, and state is the reminder state.
            2 -> MessageErrorText(state as EditableReminderState, argument as String, modifier)
            // Kind 3 is the only branch whose callback cast is nullable, so argument may be null
            // here. State is a plain String.
            3 -> MessageSection(state as String, argument as ((Any?) -> Unit)?, modifier)
            4 -> CreateAccountScreenContent(state as CreateAccountState, argument as (Any?) -> Unit, modifier)
            5 -> DataSourceDetailsScreenContent(state as DataSourceDetailsState, argument as (Any?) -> Unit, modifier)
            6 -> HealthDataIntoScreenContent(state as HealthDataIntroState, argument as (Any?) -> Unit, modifier)
            7 -> FitbitConnectScreenContent(state as FitbitConnectState, argument as (Any?) -> Unit, modifier)
            8 -> GoogleFitConnectScreenContent(state as GoogleFitConnectState, argument as (Any?) -> Unit, modifier)
            9 -> WearIntegrationScreenContent(state as WearIntegrationState, argument as (Any?) -> Unit, modifier)
            // The three personal-detail item kinds each require the matching
            // PersonalDetailItemData subtype. Passing one subtype under another kind's number
            // throws ClassCastException.
            10 -> EditableTextItem(state as PersonalDetailItemData.EditableTextData, argument as (Any?) -> Unit, modifier)
            // Kinds 11 and 12 expect a zero-parameter function. A one-parameter lambda of the kind
            // used elsewhere fails the arity check and throws.
            11 -> NavigateItem(state as PersonalDetailItemData.NavigateItemData, argument as () -> Unit, modifier)
            12 -> StaticItem(state as PersonalDetailItemData.StaticData, argument as () -> Unit, modifier)
            13 -> DeleteUserDataScreenContent(state as DeleteUserDataState, argument as (Any?) -> Unit, modifier)
            14 -> DeleteDataWarningScreenContent(state as DeleteDataWarningState, argument as (Any?) -> Unit, modifier)
            15 -> PersonalDetailsScreenContent(state as PersonalDetailsState, argument as (Any?) -> Unit, modifier)
            16 -> PersonalGoalsScreenContent(state as PersonalGoalsState, argument as (Any?) -> Unit, modifier)
            17 -> LegalScreenContent(state as LegalState, argument as (Any?) -> Unit, modifier)
            // Kind 18 needs the Button case of SettingsItem specifically, not just any
            // SettingsItem.
            18 -> SettingsButtonItem(state as SettingsItem.Button, argument as (Any?) -> Unit, modifier)
            19 -> SettingsScreenContent(state as SettingsUiState, argument as (Any?) -> Unit, modifier)
            20 -> WidgetsFeatureTourScreenContent(state as WidgetsFeatureTourState, argument as (Any?) -> Unit, modifier)
            // Both slots hold text here, a String in state and an AnnotatedString in argument, and
            // neither is a callback.
            21 -> WidgetsTourPageHeader(state as String, argument as AnnotatedString, modifier)
            22 -> WidgetsScreenContent(state as WidgetsState, argument as (Any?) -> Unit, modifier)
            // State carries a GoalType value rather than a screen state model.
            23 -> GoalTypeSelector(state as GoalType, argument as (Any?) -> Unit, modifier)
            // The state slot carries a composable lambda rather than a state model, and the
            // argument slot holds a String.
            24 -> LegendItem(state as @Composable () -> Unit, argument as String, modifier)
            25 -> ActivityScreenContent(state as ActivityState, argument as (Any?) -> Unit, modifier)
            26 -> InsightsScreenContent(state as InsightsState, argument as (Any?) -> Unit, modifier)
            // Both casts are nullable, so state and argument may each be null for kind 27. Null is
            // passed through to StatisticsScreen unchanged.
            27 -> StatisticsScreen(state as NestedScrollConnection?, modifier, argument as StatisticsViewModel?)
            // Unlike kind 27, state must be a non-null NavController here, while the view model
            // may still be null. Every kind outside 0 to 28 reaches the following else branch,
            // which needs WeeklyReportState.Data in state and a one-parameter function in
            // argument.
            28 -> WeeklyReportScreen(state as NavController, modifier, argument as WeeklyReportViewModel?)
            else -> WeeklyReportScreenContent(state as WeeklyReportState.Data, argument as (Any?) -> Unit, modifier)
        }
    }
}
