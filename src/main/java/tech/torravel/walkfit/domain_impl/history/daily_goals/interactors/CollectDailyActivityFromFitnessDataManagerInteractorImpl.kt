/*
 * Watches the user's pedometer data, turns each stride length change into a fresh step observation
 * from the fitness data manager, and shares the resulting daily activity lists with three
 * consumers running side by side in one supervisor scope. One consumer saves each list and
 * enqueues a goal send for every date in it. Another deletes outdated splits whenever the set of
 * dates changes, and a third adds splits for every list. Because a shared flow never completes,
 * collect keeps running until its caller is cancelled.
 */
package tech.torravel.walkfit.domain_impl.history.daily_goals.interactors

import it.czerwinski.android.hilt.annotations.Bound
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.shareIn
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_data_manager.manager.FitnessDataManager
import tech.torravel.walkfit.domain.history.daily_goals.interactors.CollectDailyActivityFromFitnessDataManagerInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.EnqueueDailySendDailyGoalsInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.UpdateDailyActivityInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.AddDailyActivitySplitsInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.DeleteOutdatedDailyActivitySplitsInteractor
import tech.torravel.walkfit.domain.user.interactors.GetPedometerUserDataFlowInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits.AddDailyActivitySplitsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.splits.DeleteOutdatedDailyActivitySplitsInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetPedometerUserDataFlowInteractorImpl
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import javax.inject.Inject

/**
 * The constructor takes the concrete implementations, and the fields below expose them only
 * through their domain interfaces.
 */
@Bound
class CollectDailyActivityFromFitnessDataManagerInteractorImpl @Inject constructor(
    updateDailyActivityInteractor: UpdateDailyActivityInteractorImpl,
    addDailyActivitySplitsInteractor: AddDailyActivitySplitsInteractorImpl,
    deleteOutdatedDailyActivitySplitsInteractor: DeleteOutdatedDailyActivitySplitsInteractorImpl,
    val fitnessDataManager: FitnessDataManager,
    enqueueDailySendDailyGoalsInteractor: EnqueueDailySendDailyGoalsInteractorImpl,
    getPedometerUserDataFlowInteractor: GetPedometerUserDataFlowInteractorImpl,
) : CollectDailyActivityFromFitnessDataManagerInteractor {
    val updateDailyActivityInteractor: UpdateDailyActivityInteractor = updateDailyActivityInteractor
    val addDailyActivitySplitsInteractor: AddDailyActivitySplitsInteractor = addDailyActivitySplitsInteractor
    val deleteOutdatedDailyActivitySplitsInteractor: DeleteOutdatedDailyActivitySplitsInteractor =
        deleteOutdatedDailyActivitySplitsInteractor
    val enqueueDailySendDailyGoalsInteractor: EnqueueDailySendDailyGoalsInteractor = enqueueDailySendDailyGoalsInteractor
    val getPedometerUserDataFlowInteractor: GetPedometerUserDataFlowInteractor = getPedometerUserDataFlowInteractor

    /**
     * The supervisor scope keeps a failing child from cancelling its siblings or the shared
     * upstream.
     */
    override suspend fun collect() {
        supervisorScope {

            // filterNotNull waits for user data, and distinctUntilChanged keeps an unchanged
            // stride from restarting observeSteps. flatMapLatest cancels the previous observation
            // when the stride does change. Eager sharing with no replay runs a single upstream, so
            // lists emitted before a consumer subscribes are lost to it. The unlimited buffer
            // gives each consumer its own queue, so a slow consumer does not hold back the others.
            val activities = getPedometerUserDataFlowInteractor()
                .filterNotNull()
                .map { it.strideLength() }
                .distinctUntilChanged()
                .flatMapLatest { strideLength -> fitnessDataManager.observeSteps(strideLength) }
                .shareIn(
                    scope = this,
                    started = SharingStarted.Eagerly,
                    replay = 0,
                )
                .buffer(
                    capacity = Channel.UNLIMITED,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST,
                )

            activities
                .onEach { updatedActivities ->
                    withTimeout(5.toDuration(DurationUnit.SECONDS)) {
                        updateDailyActivityInteractor.update(updatedActivities)
                        updatedActivities.forEach { dailyActivity ->
                            enqueueDailySendDailyGoalsInteractor.enqueue(dailyActivity.date)
                        }
                    }
                }
                .retry { exception ->
                    GlobalExceptionLogger.log(exception)
                    // Returning true always resubscribes after logging, so any error restarts this
                    // consumer without end. The failed list is not delivered again, because the
                    // shared flow has no replay.
                    true
                }
                .launchIn(this)

            // Deletion is keyed on dates alone. For example, a list whose step counts change but
            // whose dates stay the same does not trigger a new deletion.
            val dates = activities
                .map { list -> list.map { activity -> activity.date } }
                .distinctUntilChanged()

            launch {
                dates.collect {
                    // This throws if the scope was cancelled, so no deletion starts after
                    // shutdown.
                    currentCoroutineContext().ensureActive()
                    deleteOutdatedDailyActivitySplitsInteractor.delete()
                }
            }

            launch {
                activities.collect { updatedActivities ->
                    currentCoroutineContext().ensureActive()
                    // Splits are added for every emitted list, even when its dates are unchanged.
                    addDailyActivitySplitsInteractor.addSplits(updatedActivities)
                }
            }
        }
    }
}
