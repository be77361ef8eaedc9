/*
 * Persists or clears the daily-goals widget state, then redraws the widget. The goal is first
 * resolved into widget data. Null data clears the store, and other data is written to it. Whatever
 * that store call returns is then passed to the update provider as the glance ids.
 */
package tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.widgets.interactors.daily_goals.SetDailyGoalsDataWidgetInteractor
import tech.torravel.walkfit.domain.widgets.models.WidgetType
import tech.torravel.walkfit.domain_impl.widgets.data_store.DailyGoalsWidgetDataStore
import tech.torravel.walkfit.features.widgets.providers.UpdateWidgetProviderImpl
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal

@Bound
class SetDailyGoalsDataWidgetInteractorImpl @Inject constructor(
    private val updateWidgetProvider: UpdateWidgetProviderImpl,
    private val dailyGoalsWidgetDataStore: DailyGoalsWidgetDataStore,
    private val resolveDailyGoalsWidgetDataInteractor: ResolveDailyGoalsWidgetDataInteractorImpl,
) : SetDailyGoalsDataWidgetInteractor {

    suspend operator fun invoke(goal: ProgressHistoryDailyGoal?) {
        val widgetData = resolveDailyGoalsWidgetDataInteractor(goal)

        // Both store calls yield the glance ids used for the redraw.
        val glanceIds = if (widgetData == null) {
            dailyGoalsWidgetDataStore.clear()
        } else {
            dailyGoalsWidgetDataStore.putData(widgetData)
        }

        // This runs only after the write or clear has completed.
        updateWidgetProvider.invoke(WidgetType.DailyGoals, glanceIds)
    }
}
