/*
 * Records pedometer step readings as unsynced intraday step entries, but only while the pedometer
 * is the selected health source. observe() cancels any earlier observation, then follows the
 * selected-source flow and switches to the step counter's flow whenever that source is PEDOMETER.
 * Each reading becomes a raw intraday record tagged with the device's Android id and goes to the
 * add interactor. Failures are logged and the chain restarts. The running job is kept in a field,
 * so a later call replaces it.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.observer

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_pedometer.counter.StepCounter
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.core.provider.DeviceIdProvider
import tech.torravel.walkfit.domain.history.daily_goals.observer.PedometerStepsObserver
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.AddHistoryDailyGoalIntradaysInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationSourceFlowInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoalIntraday

@Singleton
@Bound
@OptIn(ExperimentalCoroutinesApi::class)
class PedometerStepsObserverImpl @Inject constructor(
    private val stepCounter: StepCounter,
    val deviceIdProvider: DeviceIdProvider,
    private val addHistoryDailyGoalIntradaysInteractor: AddHistoryDailyGoalIntradaysInteractorImpl,
    private val getSelectedIntegrationSourceFlowInteractor: GetSelectedIntegrationSourceFlowInteractorImpl,
) : PedometerStepsObserver {

    /**
     * Holds the most recently launched observation so the next observe() call can stop it first.
     */
    private var observeJob: Job? = null
    /**
     * Read from the provider on the first step reading, then reused for every later record.
     */
    private val deviceId by lazy(::getDeviceId)

    override suspend fun observe() {
        // coroutineScope waits for its children, so observe() stays suspended until the launched
        // job finishes or is cancelled.
        coroutineScope {
            // Stops the previous collector before a new one starts, so steps are not recorded
            // twice.
            observeJob?.cancelAndJoin()
            observeJob = launch {
                getSelectedIntegrationSourceFlowInteractor.getSelectedSourceFlow()
                    .flatMapLatest { healthSource ->
                        if (healthSource == HealthSource.PEDOMETER) {
                            // flatMapLatest drops this subscription as soon as a different source
                            // is selected.
                            stepCounter.observeNewSteps()
                        } else {
                            // An empty flow records nothing while another source is selected.
                            emptyFlow()
                        }
                    }
                    .onEach { stepsInfo ->
                        addHistoryDailyGoalIntradaysInteractor(
                            listOf(
                                HistoryDailyGoalIntraday.Raw(
                                    sourceId = deviceId,
                                    source = HealthSource.PEDOMETER,
                                    type = HistoryDailyGoalIntraday.ValueType.STEPS,
                                    value = stepsInfo.steps.toDouble(),
                                    start = null,
                                    end = stepsInfo.timestamp,
                                    isSynced = false,
                                )
                            )
                        )
                    }
                    .flowOn(Dispatchers.Default)
                    // Log the failure and keep observing
                    .retry { e ->
                        GlobalExceptionLogger.log(e)
                        // Returning true retries on every error, re-collecting from the
                        // selected-source flow.
                        true
                    }
                    .launchIn(this)
            }
        }
    }

    /**
     * The delegated deviceId property gets a generated JVM getter named getDeviceId, so this
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("readDeviceId")
    private fun getDeviceId(): String = deviceIdProvider.getAndroidId()
}
