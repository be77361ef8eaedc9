/*
 * Uploads the not-yet-synced intraday records of the selected health source to the server in
 * chunks, applies the daily goals the server returns, and marks the uploaded records as synced.
 * The entry point wraps the whole sync: if it fails with an HTTP 422 anywhere in the exception's
 * cause chain, integrations are reloaded and the exception is rethrown. The chunk size and
 * retention days come from remote configs, and each chunk is passed to the analytics helper inside
 * its tracked block. After the last chunk, records older than the retention period are deleted.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalIntradayRepositoryImpl
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SendDailyGoalIntradaysInteractor
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain_impl.history.daily_goals.helper.SendDailyGoalIntradaysAnalyticsHelper
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.UpdateDailyGoalInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.LoadIntegrationsInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday

@Bound
class SendDailyGoalIntradaysInteractorImpl @Inject internal constructor(
    private val repository: HistoryDailyGoalIntradayRepositoryImpl,
    private val loadIntegrationsInteractor: LoadIntegrationsInteractorImpl,
    private val updateDailyGoalInteractor: UpdateDailyGoalInteractorImpl,
    private val getSelectedIntegrationSourceInteractor: GetSelectedIntegrationSourceInteractorImpl,
    private val remoteConfigProvider: RemoteConfigsProvider,
    private val analyticsHelper: SendDailyGoalIntradaysAnalyticsHelper,
) : SendDailyGoalIntradaysInteractor {

    /**
     * Every exception is rethrown, so callers still see the failure even after integrations are
     * reloaded.
     */
    override suspend operator fun invoke(trigger: SendIntradayTrigger?) {
        try {
            sendIntradays(trigger)
        } catch (e: Exception) {
            // look for an HttpException in the cause chain
            var cause: Throwable? = e
            // The loop stops at the first HttpException or runs off the end of the chain with
            // null, so the nullable cast below yields null and the comparison is false when there
            // is no HTTP error.
            while (cause != null && cause !is HttpException) {
                cause = cause.cause
            }
            val isNotValidToken = (cause as HttpException?)?.code() == 422
            // A 422 status is treated as an invalid token.
            if (isNotValidToken) {
                loadIntegrationsInteractor.load()
            }
            throw e
        }
    }

    private suspend fun sendIntradays(trigger: SendIntradayTrigger?) {
        // If no source is selected even after reloading integrations, nothing is sent and the call
        // returns normally.
        val healthSource = getSelectedSource() ?: return
        val remoteConfigs = remoteConfigProvider.fetchRemoteConfigs()
        val config = remoteConfigs.syncIntradaysConfig

        val limit = config.dailyGoalIntradaysChunkSize
        var intradays = repository.getNotSyncedIntradaysGroupedByMinute(
            limit = limit,
            healthSource = healthSource,
        )

        // An empty first chunk returns before track is called.
        if (intradays.isEmpty()) return
        analyticsHelper.track(trigger) { helper ->
            do {
                helper.accumulate(intradays)

                // The server answers with the daily goals affected by this chunk.
                val updatedGoals = repository.sendDailyGoalIntradays(intradays)

                // coroutineScope waits for both jobs, so the next chunk is read only after this
                // one is marked synced; a failure in either job cancels the other and propagates.
                coroutineScope {
                    joinAll(
                        launch { updateDailyGoals(updatedGoals) },
                        launch { markSynced(intradays, healthSource) },
                    )
                }

                // Only a full chunk suggests more records remain; with a limit of 100, a chunk of
                // 30 ends the loop without another query.
                val proceed = intradays.size >= limit
                if (proceed) {
                    intradays = repository.getNotSyncedIntradaysGroupedByMinute(
                        limit = limit,
                        healthSource = healthSource,
                    )
                }
            } while (proceed && intradays.isNotEmpty())

            // Pruning runs only after every chunk has been sent without an exception.
            repository.dao.deleteOlderThan(config.intradayRetentionDays)
        }
    }

    private suspend fun getSelectedSource(): HealthSource? {
        // If nothing is selected, integrations are loaded once and the selection is read again.
        return getSelectedIntegrationSourceInteractor.repository.getSelectedSource()
            ?: run {
                // try to load sources
                loadIntegrationsInteractor.load()
                getSelectedIntegrationSourceInteractor.repository.getSelectedSource()
            }
    }

    private suspend fun updateDailyGoals(updatedGoals: List<HistoryDailyGoal>) {
        updatedGoals.forEach { goal ->
            updateDailyGoalInteractor.invoke(goal)
        }
    }

    private suspend fun markSynced(
        intradays: List<HistoryDailyGoalIntraday.PeriodGrouped>,
        healthSource: HealthSource,
    ) {
        // Keeps the greatest realEnd per value type; records of one type ending at 100 and 160
        // give 160, whatever their order in the list.
        val map = buildMap<HistoryDailyGoalIntraday.ValueType, Long> {
            for (i in intradays.indices.reversed()) {
                val intraday = intradays[i]
                val prevEnd = this[intraday.type]
                val realEnd = intraday.realEnd
                if (prevEnd == null || prevEnd < realEnd) {
                    this[intraday.type] = realEnd
                }
            }
        }
        // One DAO call per distinct value type marks everything up to that end as synced for this
        // source.
        map.forEach { (type, end) ->
            repository.dao.markSynced(end, type.key, healthSource.key)
        }
    }
}
