/*
 * Runs the daily-goal mode of the pedometer service. It holds the current user and today's goal as
 * eagerly shared state. Once onCreate is called, it redraws the notification whenever the goal or
 * the user's units change, refreshes on user changes, and starts step observation. All three jobs
 * are launched in the inherited scope, and stop hands off to the inherited cancel.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.daily_goal

import dagger.hilt.android.scopes.ServiceScoped
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core_android.PedometerController
import tech.torravel.walkfit.domain.history.daily_goals.observer.PedometerStepsObserver
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetTodayDailyGoalFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.user.User

@ServiceScoped
class DailyGoalController @Inject internal constructor(
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    getTodayDailyGoalFlowInteractor: GetTodayDailyGoalFlowInteractorImpl,
    private val notificationHelper: DailyGoalNotificationHelper,
    private val pedometerStepsObserver: PedometerStepsObserver,
) : PedometerController() {

    /**
     * Eager sharing starts collecting at construction rather than at the first subscriber. The
     * value stays null until a user is emitted.
     */
    private val userState: StateFlow<User?> = getUserFlowInteractor()
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Nulls are filtered out, so this is null only before the first goal arrives and afterwards
     * keeps the latest goal.
     */
    private val dailyGoalState: StateFlow<ProgressHistoryDailyGoal?> = getTodayDailyGoalFlowInteractor.getTodayDailyGoalFlow()
        .filterNotNull()
        .stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = null)

    override fun onCreate() {
        val unitsFlow = userState.filterNotNull()
            .map { it.units }

        // Emits only once both flows have values. Units wait for a non-null user, but the goal
        // side can still pass its initial null to the notification helper.
        val dailyGoalStateFlow = combine(
            dailyGoalState,
            unitsFlow,
        ) { dailyGoal, units: Units ->
            Pair(dailyGoal, units)
        }

        scope.launch {
            dailyGoalStateFlow.collect { (dailyGoal, units) ->
                currentCoroutineContext().ensureActive()
                notificationHelper.updateNotification(dailyGoal, units)
            }
        }

        scope.launch {
            userState.collect {
                currentCoroutineContext().ensureActive()
                // A StateFlow replays its current value, so the initial null user also triggers
                // one refresh.
                refresh()
            }
        }

        scope.launch {
            // Launched separately so that observation does not hold up the two collectors above.
            pedometerStepsObserver.observe()
        }
    }

    override fun stop() {
        cancel()
    }

    /**
     * Source changes have no effect in this mode.
     */
    override fun setSource(action: String) = Unit

    /**
     * Uses the helper's no-argument update, independent of the combined goal and units flow.
     */
    override suspend fun refresh() {
        notificationHelper.updateNotification()
    }
}
