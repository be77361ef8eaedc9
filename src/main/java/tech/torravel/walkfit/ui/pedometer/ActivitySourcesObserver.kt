/*
 * Holds the app's activity sources and sync interactors, and keeps FitBit data synced while a
 * FitBit watch is connected and sync is enabled. The constructor takes concrete interactor
 * implementations and exposes some of them under their interface types. The FitBit path combines
 * the watch's connection flow with a caller-supplied enable flow into one boolean. Each change of
 * that boolean stops any running sync loop and, if true, starts a new one. The flow collection and
 * the loop are children of the caller's coroutine, so cancelling the caller stops both.
 */
package tech.torravel.walkfit.ui.pedometer

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.utils.ActiveActivitiesListener
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.fitapps_data_manager.provider.speed.SpeedProvider
import tech.torravel.fitapps_pedometer.counter.StepCounter
import tech.torravel.fitapps_watch.watches.Watches
import tech.torravel.walkfit.domain.history.activities.interactors.SyncHistoryActivitySummaryWithWatchInteractor
import tech.torravel.walkfit.domain.history.activities.interactors.SyncWatchExerciseActivitiesToDataManagerInteractor
import tech.torravel.walkfit.domain.integrations.GoogleFitClient
import tech.torravel.walkfit.domain.interactor.daily_goal.watch.SyncFitBitDataInteractor
import tech.torravel.walkfit.domain.interactor.watch.GetWatchSpeedFlowInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserSubscriptionInfoFlowInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SyncHistoryActivitySummaryWithWatchInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SyncWatchExerciseActivitiesToDataManagerInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserSubscriptionInfoFlowInteractorImpl
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider
import tech.torravel.walkfit.shared.data.client.AppForegroundDataClient
import tech.torravel.walkfit.shared.utils.WearableNodesManager

import kotlin.time.Duration.Companion.minutes
import javax.inject.Inject

/**
 * Combines the single activity sources (step counter, watches, Google Fit, FitBit).
 */
class ActivitySourcesObserver @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val fitnessDataManager: FitnessDataManager,
    val stepCounter: StepCounter,
    val watches: Watches,
    getUserSubscriptionInfoFlowInteractor: GetUserSubscriptionInfoFlowInteractorImpl,
    val googleFitClient: GoogleFitClient,
    val activeActivitiesListener: ActiveActivitiesListener,
    val speedProvider: SpeedProvider,
    val wearableNodesManager: WearableNodesManager,
    val phone: AppForegroundDataClient.Phone,
    val getWatchSpeedFlowInteractor: GetWatchSpeedFlowInteractor,
    syncHistoryActivitySummaryWithWatchInteractor: SyncHistoryActivitySummaryWithWatchInteractorImpl,
    syncWatchExerciseActivitiesToDataManagerInteractor: SyncWatchExerciseActivitiesToDataManagerInteractorImpl,
    val remoteConfigsProvider: RemoteConfigsProvider,
    val syncFitBitDataInteractor: SyncFitBitDataInteractor,
) {
    /**
     * Stored under the interface type, so users of this property see only the interface and not
     * the implementation class passed in.
     */
    val getUserSubscriptionInfoFlowInteractor: GetUserSubscriptionInfoFlowInteractor =
        getUserSubscriptionInfoFlowInteractor
    val syncHistoryActivitySummaryWithWatchInteractor: SyncHistoryActivitySummaryWithWatchInteractor =
        syncHistoryActivitySummaryWithWatchInteractor
    val syncWatchExerciseActivitiesToDataManagerInteractor: SyncWatchExerciseActivitiesToDataManagerInteractor =
        syncWatchExerciseActivitiesToDataManagerInteractor

    var job: Job? = null

    /**
     * While both the FitBit watch flow and [isSyncEnabledFlow] emit true, syncs FitBit data every minute.
     */
    internal suspend fun observeDataFromFitBit(isSyncEnabledFlow: Flow<Boolean>): Job = coroutineScope {
        // Kept outside onEach so each new emission can cancel the loop started by the previous
        // one, so at most one loop runs at a time.
        var syncJob: Job? = null
        // combine emits only after both flows have emitted once. For example, connected true and
        // enabled false gives false; when enabled turns true it gives true and a loop starts.
        combine(watches.fitbit.observeAuthorized(), isSyncEnabledFlow) { isConnected, isEnabled ->
            isConnected && isEnabled
        }
            .distinctUntilChanged()
            .onEach { shouldSync ->
                syncJob?.cancel()
                // A false value only cancels the loop, which stops syncing until both inputs are
                // true again.
                if (shouldSync) {
                    syncJob = launch {
                        while (isActive) {
                            try {
                                // A run that exceeds two minutes throws a timeout exception, which
                                // the catch below logs before the loop goes on.
                                withTimeout(2.minutes) {
                                    syncFitBitDataInteractor()
                                }
                            } catch (e: Exception) {
                                ensureActive()
                                GlobalExceptionLogger.log(SyncFitBitDataException("Failed to sync fitbit data", e))
                            }
                            // The delay starts after each run ends. So runs begin between one and
                            // three minutes apart, depending on how long the sync takes.
                            delay(1.minutes)
                        }
                    }
                }
            }
            .retry {
                // Returning true retries every upstream failure without limit. Each retry
                // resubscribes to combine, whose first value passes distinctUntilChanged again and
                // cancels the old loop before relaunching.
                GlobalExceptionLogger.log(it)
                true
            }
            .launchIn(this)
    }

    /** Saves every step reading of the phone's step sensors as a fitness sample. */
    internal suspend fun observeStepsFromPhoneStepSensors() {
        stepCounter.observeNewSteps().collect(StepSensorsCollector(this))
    }

    internal suspend fun observeDataFromGoogleFit(needConnectToGoogleFitFlow: Flow<Boolean>): Job = coroutineScope {
        ObserveDataFromGoogleFit(this@ActivitySourcesObserver, needConnectToGoogleFitFlow).observe(this)
    }

    internal suspend fun syncWithWatch(flow: Flow<Boolean>): Job = coroutineScope {
        SyncWithWatchAction(this@ActivitySourcesObserver, flow)(this)
    }
}

/** Runs all activity sources until the caller is cancelled. */
internal suspend fun observeActivitySources(observer: ActivitySourcesObserver, flow: Flow<Boolean>) = coroutineScope {
    startObserving(observer, flow)
}
