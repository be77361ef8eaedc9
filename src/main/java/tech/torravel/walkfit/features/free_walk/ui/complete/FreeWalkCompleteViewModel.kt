/*
 * Builds the completion screen for a finished free walk identified by activityId. The activity is
 * loaded eagerly into a StateFlow. Construction immediately sends SetUp, which merges user units,
 * the loaded activity and its GPS routes into DataUpdated events, and each of those rebuilds the
 * Data state. ScreenLoaded logs an analytics event that reports goal achievement and shows a save
 * toast. Both the back and close actions log a click and open recent workouts.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.features.free_walk.ui.complete.model.FreeWalkCompleteEffect
import tech.torravel.walkfit.features.free_walk.ui.complete.model.FreeWalkCompleteEvent
import tech.torravel.walkfit.features.free_walk.ui.complete.model.FreeWalkCompleteState
import tech.torravel.walkfit.features.free_walk.utils.getActivityValue
import tech.torravel.walkfit.features.free_walk.utils.getGoalValue
import tech.torravel.walkfit.features.free_walk.utils.getSecondaryMetrics
import tech.torravel.walkfit.features.free_walk.utils.toResultMapState
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.toFreeWalkStrategyType
import tech.torravel.walkfit.models.history.activities.enums.GoalType

@Stable
@HiltViewModel(assistedFactory = FreeWalkCompleteViewModel.AssistedFactory::class)
class FreeWalkCompleteViewModel @AssistedInject constructor(
    @Assisted private val activityId: String,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    getHistoryActivityInteractor: GetHistoryActivityInteractorImpl,
    private val getHistoryGpsRoutesInteractor: GetHistoryGpsRoutesInteractorImpl,
    dispatcher: CoroutineDispatcher
) : MviViewModel<FreeWalkCompleteState, FreeWalkCompleteEvent, FreeWalkCompleteEffect>(
    initialState = FreeWalkCompleteState.Initial,
    dispatcher = dispatcher
) {
    /**
     * Collection starts eagerly at construction, so the activity may already be cached when
     * handlers read it; null means it has not loaded yet.
     */
    val activity: StateFlow<HistoryActivity?> = getHistoryActivityInteractor
        .getHistoryActivity(activityId)
        .stateIn(viewModelScope + dispatcher, SharingStarted.Eagerly, null)

    init {
        sendEvent(FreeWalkCompleteEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            FreeWalkCompleteEvent.SetUp -> {
                // combine emits only after all three sources have emitted once, and again whenever
                // any of them changes; filterNotNull keeps the initial null from producing a
                // state.
                combine(
                    getUserUnitsFlowInteractor.getUnitsFlow(),
                    activity.filterNotNull(),
                    getHistoryGpsRoutesInteractor(activityId),
                ) { units, activity, routes ->
                    FreeWalkCompleteEvent.DataUpdated(
                        units = units,
                        activity = activity,
                        gpsRoutes = ArrayList(routes)
                    )
                }.collectFlow()
            }

            is FreeWalkCompleteEvent.DataUpdated -> {
                changeState {
                    // Converted once so that the current value and the secondary metrics use the
                    // same strategy type.
                    val goalType = event.activity.goalType.toFreeWalkStrategyType()
                    FreeWalkCompleteState.Data(
                        dateTime = event.activity.createdAt,
                        goalType = goalType,
                        goalValue = event.activity.getGoalValue(),
                        currentValue = event.activity.getActivityValue(goalType),
                        units = event.units,
                        secondaryMetrics = event.activity.getSecondaryMetrics(goalType),
                        mapState = event.gpsRoutes.toResultMapState(),
                    )
                }
            }

            FreeWalkCompleteEvent.ScreenLoaded -> {
                // Tracking runs in its own coroutine because it suspends until an activity is
                // available, so the toast effect below is sent without waiting for it.
                launch {
                    trackScreenLoad()
                }
                sendEffect(FreeWalkCompleteEffect.ShowSaveToast)
            }

            FreeWalkCompleteEvent.NavigateBackClick,
            FreeWalkCompleteEvent.CloseClick -> {
                // Back navigation and close share this branch, so both log the same click and open
                // recent workouts.
                analyticsTracker.trackEventWithParams("workout_complete_close__button__click")
                sendEffect(FreeWalkCompleteEffect.OpenRecentWorkouts)
            }
        }
    }

    private suspend fun trackScreenLoad() {
        val activity = activity.firstNotNull()
        val goalType: GoalType? = activity.goalType
        val isWorkoutCompleted = activity.workoutInfo != null
        // Goal achievement is only reported for free walks that have a goal set
        val goalCompleted: Boolean? = if (isWorkoutCompleted || goalType == null) {
            null
        } else {
            // The goal is parsed through its string form, and anything that does not parse as a
            // number leaves achievement null; for example, a goal of 5000 becomes 5000.0.
            val goalTarget: Double? = activity.goal?.toString()?.toDoubleOrNull()
            if (goalTarget == null) {
                null
            } else {
                // This when has no else branch, so any new GoalType entry needs a branch here;
                // TIME compares whole seconds against the goal.
                val goalFact: Number = when (goalType) {
                    GoalType.STEPS -> activity.steps
                    GoalType.CALORIES -> activity.calories
                    GoalType.DISTANCE -> activity.distanceMeters
                    GoalType.TIME -> activity.time.inWholeSeconds
                }
                // The goal counts as achieved when fact divided by target is at least 1: 5200
                // steps against 5000 gives 1.04, which is true, and 4999 gives about 0.9998, which
                // is false.
                goalFact.toFloat() / goalTarget >= 1
            }
        }

        // goalCompleted may be null and is sent that way, alongside the raw totals.
        analyticsTracker.trackEventWithParams(
            "workout_complete__screen__load",
            *arrayOf(
                "calories" to activity.calories,
                "client_id" to activity.id,
                "distance" to activity.distanceMeters,
                "duration" to activity.time.inWholeSeconds,
                "steps" to activity.steps,
                "type" to activity.type.analyticsKey,
                "free_walk_goal_achieved" to goalCompleted,
            ),
        )
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(activityId: String): FreeWalkCompleteViewModel
    }

    companion object
}
