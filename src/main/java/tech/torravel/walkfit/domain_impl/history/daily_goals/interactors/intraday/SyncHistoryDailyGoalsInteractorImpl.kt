/*
 * Syncs daily-goal history with the selected health integration. A remote source has its daily
 * goals loaded; a local source has its intraday step data sent. sync launches one job per call,
 * and a caller that finds a job still running waits for it instead of starting another. The
 * DEFAULT strategy always does the source's work. PERIODIC does it only when a remote-config
 * condition matches the time since the stored timestamp and, for local data, the unsynced step
 * count. Each path stores the current instant after its attempt, whether it succeeds or fails, and
 * that value gates the next periodic run.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.common.models.health.isRemoteSource
import tech.torravel.walkfit.core.provider.DefaultTimestampProvider
import tech.torravel.walkfit.data.history.daily_goals.repository.HistoryDailyGoalIntradayRepositoryImpl
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.LoadDailyGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.prefs.HistoryDailyGoalsPrefsManager
import tech.torravel.walkfit.domain_impl.history.daily_goals.repository.HistoryDailyGoalsRepository
import tech.torravel.walkfit.domain_impl.integrations.interactors.google_fit.LoadNewGoogleFitHealthDataPointsInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.LoadIntegrationsInteractorImpl
import tech.torravel.walkfit.models.other.Order
import tech.torravel.walkfit.models.remote_configs.SyncIntradaysConfig
import javax.inject.Inject

/**
 * The singleton scope matters because syncJob is instance state: separate callers can only see
 * each other's running sync through one shared instance.
 */
@Singleton
@Bound
internal class SyncHistoryDailyGoalsInteractorImpl @Inject constructor(
    private val sendDailyGoalIntradaysInteractor: SendDailyGoalIntradaysInteractorImpl,
    private val loadNewGoogleFitHealthDataPointsInteractor: LoadNewGoogleFitHealthDataPointsInteractorImpl,
    private val repository: HistoryDailyGoalIntradayRepositoryImpl,
    private val prefsManager: HistoryDailyGoalsPrefsManager,
    private val getSelectedIntegrationSourceInteractor: GetSelectedIntegrationSourceInteractorImpl,
    private val loadIntegrationsInteractor: LoadIntegrationsInteractorImpl,
    private val loadDailyGoalsInteractor: LoadDailyGoalsInteractorImpl,
    private val dailyGoalsRepository: HistoryDailyGoalsRepository,
    private val remoteConfigsProvider: RemoteConfigsProvider,
) : SyncHistoryDailyGoalsInteractor {

    private companion object {
        /**
         * When the source is remote, a DEFAULT sync with one of these triggers first reloads
         * integrations. Any other trigger, including null, skips that reload.
         */
        val syncTriggers: List<SendIntradayTrigger> = listOf(
            SendIntradayTrigger.APP_STARTUP,
            SendIntradayTrigger.PULL_TO_REFRESH,
        )
    }

    /**
     * Holds the most recently launched sync so a later call can wait on it. It is never cleared,
     * only checked with isActive.
     */
    private var syncJob: Job? = null

    override suspend fun sync(trigger: SendIntradayTrigger?, strategy: SyncHistoryDailyGoalsInteractor.Strategy) {
        // The caller suspends until the running sync finishes, then returns without doing its own
        // work. So a PERIODIC call that arrives during a DEFAULT run is absorbed by that run.
        if (syncJob?.isActive == true) {
            syncJob?.join()
            return
        }
        // coroutineScope makes sync suspend until the launched job completes, and it rethrows any
        // exception from that job to the caller.
        coroutineScope {
            syncJob = launch {
                val healthSource: HealthSource? = getSelectedIntegrationSourceInteractor()
                // A null source counts as local and takes the local branch, where only GOOGLE_FIT
                // loads new data points before sending.
                val isRemoteHealthSource = healthSource?.isRemoteSource() == true
                if (strategy == SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT) {
                    if (trigger in syncTriggers && isRemoteHealthSource) {
                        // This runs before the remote configs are fetched and before the
                        // source-specific work, so goal loading sees the refreshed integrations.
                        loadIntegrationsInteractor.load()
                    }
                }

                val remoteConfigs = remoteConfigsProvider.fetchRemoteConfigs()
                // One instant serves the whole run, so the condition checks and the stored
                // timestamp use the same time.
                val now = DefaultTimestampProvider.getCurrentInstant()

                if (isRemoteHealthSource) {
                    // Remote health source threatment
                    loadRemoteSourceData(
                        strategy = strategy,
                        remoteConfig = remoteConfigs.syncIntradaysConfig,
                        now = now,
                        trigger = trigger,
                    )
                } else {
                    // Local health source threatment
                    if (healthSource == HealthSource.GOOGLE_FIT) {
                        // For Google Fit we have to frequently load new Intraday data
                        loadNewGoogleFitHealthDataPointsInteractor.invoke()
                    }

                    sendLocalSourceData(
                        trigger = trigger,
                        strategy = strategy,
                        remoteConfig = remoteConfigs.syncIntradaysConfig,
                        now = now,
                    )
                }
            }
        }
    }

    /**
     * We should load goals in next cases:
     * 1) DEFAULT strategy - always
     * 2) PERIODIC strategy
     * - When current [now] time in specified time ranges
     * - After each [SyncIntradaysConfig.getDailyGoalsConditions] periods
     */
    private suspend fun loadRemoteSourceData(
        strategy: SyncHistoryDailyGoalsInteractor.Strategy,
        remoteConfig: SyncIntradaysConfig,
        now: Instant,
        trigger: SendIntradayTrigger?,
    ) {
        // The local date is the fallback sync date, and the local time of day is matched against
        // each condition's start..end window, both ends inclusive.
        val dateTime = now.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
        val currentDate = dateTime.toLocalDate()
        val currentTime = dateTime.toLocalTime()

        // The last date with steps is used only when it is not after today; a missing or future
        // date falls back to today.
        val dateToSync = dailyGoalsRepository.getLastDateWithSteps()?.takeIf { it <= currentDate }
            ?: currentDate

        // DEFAULT STRATEGY
        if (strategy == SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT) {
            loadDailyGoals(
                startDate = dateToSync,
                now = now,
                trigger = trigger,
            )
            return
        }

        // PERIODIC STRATEGY
        val lastSync = prefsManager.lastSyncTime.get()?.takeIf { it < now }

        // A stored time at or after now is discarded, which gives a null duration and forces a
        // sync. For example, lastSync 10:00 and now 10:30 give 30 minutes; that passes a condition
        // only if the time of day falls in its window and its period is at most 30 minutes.
        val duration = if (lastSync != null) now - lastSync else null

        // Use [lastSync] == null because in that case we have to do synch anyway
        if (duration != null) {
            // find serves only as an existence check, and the matching condition itself is
            // discarded.
            remoteConfig.getDailyGoalsConditions.find { condition ->
                currentTime >= condition.start && currentTime <= condition.end && duration >= condition.period
            } ?: return // return if no conditions was found, otherwise - move forward
        }

        loadDailyGoals(
            startDate = dateToSync,
            now = now,
            trigger = trigger,
        )
    }

    /**
     * We should sync intradays in next cases:
     * 1) DEFAULT strategy - always
     * 2) PERIODIC strategy
     * - [summaryStepCount] >= [minSteps]
     * - When each [period] after latest sync
     */
    private suspend fun sendLocalSourceData(
        trigger: SendIntradayTrigger?,
        strategy: SyncHistoryDailyGoalsInteractor.Strategy,
        remoteConfig: SyncIntradaysConfig,
        now: Instant,
    ) {
        // DEFAULT STRATEGY
        if (strategy == SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT) {
            sendIntradaysData(
                trigger = trigger,
                now = now,
            )
            return
        }

        // PERIODIC STRATEGY
        val lastIntradaySync = prefsManager.intradaySyncEnabled.get()?.takeIf { it < now }

        // intradaySyncEnabled holds the instant of the last intraday send attempt. A value at or
        // after now is dropped, as on the remote path.
        val duration = if (lastIntradaySync != null) now - lastIntradaySync else null

        // This unsynced step total is compared with each condition's minSteps. It is read even
        // when the duration is null and no check follows.
        val summaryStepCount = repository.dao.getSelectedUnsyncedSteps()

        // Use [lastIntradaySync] == null because in that case we have to do synch anyway
        if (duration != null) {
            // One condition must meet both limits. For example, 400 unsynced steps and 20 minutes
            // elapsed pass minSteps 300 with a 15-minute period, but fail a condition needing 500
            // steps.
            remoteConfig.sendIntradaysConditions.find { condition ->
                summaryStepCount >= condition.minSteps && duration >= condition.period
            } ?: return // return if no conditions was found, otherwise - move forward
        }

        sendIntradaysData(
            trigger = trigger,
            now = now,
        )
    }


    /**
     * Load daily goals from most recent unsent up to current date [now]
     */
    private suspend fun loadDailyGoals(
        startDate: LocalDate,
        now: Instant,
        trigger: SendIntradayTrigger?,
    ) {
        try {
            // Loads goals in ascending date order from startDate and processes them. The trigger
            // label ends in the trigger key, or in the text null when there is no trigger.
            loadDailyGoalsInteractor(
                startDate = startDate,
                order = Order.ASC,
                processGoals = true,
                trigger = "sync_daily_goal__${trigger?.key}"
            )
        } catch (e: Throwable) {
            // The timestamp is stored even on failure, so a failed load counts as the last sync
            // and PERIODIC runs wait for a matching period. The exception is then rethrown out of
            // sync.
            prefsManager.lastSyncTime.set(now)
            throw e
        }
        prefsManager.lastSyncTime.set(now)
    }

    /**
     * Sync all intradays (from most recent ) up to current time [now]
     */
    private suspend fun sendIntradaysData(
        trigger: SendIntradayTrigger?,
        now: Instant,
    ) {
        try {
            // The trigger is passed through as-is, so it may be null.
            sendDailyGoalIntradaysInteractor(trigger)
        } catch (e: Throwable) {
            // As with goal loading, a failed send still records now as the last intraday sync
            // before the exception propagates.
            prefsManager.intradaySyncEnabled.set(now)
            throw e
        }

        prefsManager.intradaySyncEnabled.set(now)
    }

}
