/*
 * Fetches daily goals page by page, starting one day before the given date, and either hands each
 * goal to the update interactor or saves each page through the repository. After the loop it
 * enqueues refreshes of the daily goals and streak widgets. It then reads remote configs and, if
 * the tracking flag is on, logs an analytics event with the page count and the minutes since the
 * last sync.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.core.provider.DefaultTimestampProvider
import tech.torravel.walkfit.domain.history.daily_goals.interactors.LoadDailyGoalsInteractor
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.domain_impl.widgets.interactors.daily_goals.EnqueueRefreshDailyGoalsWidgetInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.streak.EnqueueRefreshStreakWidgetInteractorImpl
import tech.torravel.walkfit.models.other.Order

@Bound
class LoadDailyGoalsInteractorImpl @Inject constructor(
    private val repository: HistoryDailyGoalsRepository,
    private val enqueueRefreshDailyGoalsWidgetInteractor: EnqueueRefreshDailyGoalsWidgetInteractorImpl,
    private val enqueueRefreshStreakWidgetInteractor: EnqueueRefreshStreakWidgetInteractorImpl,
    private val updateDailyGoalInteractor: UpdateDailyGoalInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val prefsManager: HistoryDailyGoalsPrefsManager,
) : LoadDailyGoalsInteractor {

    override suspend operator fun invoke(
        startDate: LocalDate?,
        order: Order,
        processGoals: Boolean,
        trigger: String?,
    ) {
        if (processGoals) {
            // Throws IllegalArgumentException when goals would be processed in any order other
            // than ascending.
            require(order == Order.ASC) {
                "processing daily goals allowed only when fetching in ASCENDING ORDER"
            }
        }

        // Запрос начинается на день раньше переданной даты
        val fixedStartDate = startDate?.minusDays(1)

        // Doubles as the page number, starting at 1, and ends one past the last page fetched:
        // pages of 30, 30 and 12 goals leave it at 4, so 3 pages are reported.
        var requestsCount = 1
        while (true) {
            val data = repository.getGoalsSorted(
                page = requestsCount,
                sinceDate = fixedStartDate,
                order = order
            )

            // An empty page is neither processed nor saved, and because 0 is not 30 it also ends
            // the loop.
            if (data.isNotEmpty()) {
                if (processGoals) {
                    // Goals are updated one at a time, in the order the page returns them.
                    data.forEach { goal -> updateDailyGoalInteractor(goal) }
                } else {
                    repository.saveGoals(data)
                }
            }

            requestsCount++

            // Последняя страница отдаёт меньше 30 целей - можно останавливаться
            if (data.size != 30) break
        }

        enqueueRefreshDailyGoalsWidgetInteractor.enqueue()
        enqueueRefreshStreakWidgetInteractor.enqueue()

        val syncConfig = remoteConfigsProvider.fetchRemoteConfigs().syncIntradaysConfig

        // Comparing with true treats a null flag as disabled.
        if (syncConfig.isGetDailyGoalsAnalyticsTrackingEnabled == true) {
            // Stays null when no last sync time is stored; for example, 90000 ms gives 1.5
            // minutes.
            val timeSinceLastSync = prefsManager.lastSyncTime.get()
                ?.let { lastSyncInstant ->
                    val currentInstant = DefaultTimestampProvider.getCurrentInstant()
                    (currentInstant - lastSyncInstant).inWholeMilliseconds.toDouble()
                }
                ?.let { timeSinceLastSyncMillis ->
                    // mills -> minutes
                    timeSinceLastSyncMillis / 60000.0
                }

            // A null start date is sent as the string "null", since toString is called on a
            // nullable value.
            analyticsTracker.trackEventWithParams(
                "get_daily_goals_request",
                "pages" to (requestsCount - 1),
                "trigger" to trigger,
                "order" to order.key,
                "start_after" to fixedStartDate.toString(),
                "time_since_last_sync" to timeSinceLastSync
            )
        }
    }
}
