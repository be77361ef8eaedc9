/*
 * Builds the settings state for a free walk with an optional goal, and writes the user's edits
 * back to stored preferences. The init block merges nine preference and repository flows into one
 * ConfigFreeWalkState. Each state passes through a DataLoaded event that replaces the whole state.
 * Edit events only write a preference, and the new value comes back to the screen through the same
 * combined flow. Starting a walk logs analytics and sends an effect to open the tracker.
 */
package tech.torravel.walkfit.ui.free_walk.config

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.updateValue
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.domain.interactor.free_walk.ActivityGoalCaloriesInteractor
import tech.torravel.walkfit.domain.interactor.free_walk.ActivityGoalDistanceInteractor
import tech.torravel.walkfit.domain.interactor.free_walk.ActivityGoalStepsInteractor
import tech.torravel.walkfit.domain.interactor.free_walk.ActivityGoalTimeInteractor
import tech.torravel.walkfit.domain.interactor.free_walk.ActivityGoalTypeInteractor
import tech.torravel.walkfit.domain.interactor.free_walk.IsActivityGoalActivatedInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetFreeWalkCompletesAmountInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetFreemiumUnlockedFeaturesFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.models.history.activities.enums.GoalType
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkEffect
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkEvent
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkState

/**
 * The injected goal interactors are used only through their prefsManager, for both reading and
 * writing each goal setting.
 */
@Stable
@HiltViewModel
class ConfigFreeWalkViewModel @Inject constructor(
    val analyticsManager: AnalyticsManager,
    val isActivityGoalActivatedInteractor: IsActivityGoalActivatedInteractor,
    val activityGoalTypeInteractor: ActivityGoalTypeInteractor,
    val activityGoalStepsInteractor: ActivityGoalStepsInteractor,
    val activityGoalCaloriesInteractor: ActivityGoalCaloriesInteractor,
    val activityGoalDistanceInteractor: ActivityGoalDistanceInteractor,
    val activityGoalTimeInteractor: ActivityGoalTimeInteractor,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    getFreemiumUnlockedFeaturesFlowInteractor: GetFreemiumUnlockedFeaturesFlowInteractorImpl,
    getFreeWalkCompletesAmountInteractor: GetFreeWalkCompletesAmountInteractorImpl
) : MviViewModel<ConfigFreeWalkState, ConfigFreeWalkEvent, ConfigFreeWalkEffect>(ConfigFreeWalkState.DEFAULT) {

    /**
     * Runs once when the view model is built, so the state follows stored preferences for as long
     * as the view model lives.
     */
    init {
        // The nine-flow combine passes its latest values as an array in argument order, so each
        // index used below must match its position in this list. A reordered flow or a changed
        // value type causes a ClassCastException at the matching cast. Nothing is emitted until
        // every flow has produced a first value.
        val dataFlow = combine(
            isActivityGoalActivatedInteractor.prefsManager.activityGoalActivated().asFlow(),
            activityGoalTypeInteractor.prefsManager.activityGoalType().updates,
            activityGoalStepsInteractor.prefsManager.activityGoalSteps().asFlow(),
            activityGoalCaloriesInteractor.prefsManager.activityGoalCalories().asFlow(),
            activityGoalDistanceInteractor.prefsManager.activityGoalDistance().asFlow(),
            activityGoalTimeInteractor.prefsManager.activityGoalTime().asFlow(),
            getUserUnitsFlowInteractor(),
            getFreemiumUnlockedFeaturesFlowInteractor(),
            getFreeWalkCompletesAmountInteractor.repository.freeWalkCompletesAmountFlow()
        ) { update ->
            val isAvailableFreemium =
                FreemiumFeature.FREE_WALK !in (update[7] as PersistentSet<*>) && (update[8] as Int) >= 1
            // The whole state is rebuilt on each emission. The time goal is stored as an Int and
            // widened to Long here. The freemium flag computed above is true only when FREE_WALK
            // is absent from the unlocked set and at least one free walk is completed: with an
            // empty set and 0 completes it is false, and with 1 complete it is true.
            val commonState = ConfigFreeWalkState(
                isActive = update[0] as Boolean,
                // Missing or unknown keys fall back to the default goal type
                goalType = (update[1] as? String)?.let { key ->
                    GoalType.entries.firstOrNull { type ->
                        type.key == key
                    }
                } ?: ConfigFreeWalkState.DEFAULT.goalType,
                stepGoal = update[2] as Int,
                caloriesGoal = update[3] as Int,
                distanceGoal = update[4] as Float,
                timeGoal = (update[5] as Int).toLong(),
                units = update[6] as Units,
                isAvailableFreemiumFreeWalk = isAvailableFreemium
            )

            // flowOn moves the reads and this mapping onto Dispatchers.Default, off the caller's
            // thread.
            commonState
        }.flowOn(Dispatchers.Default)

        // Wrapping each state in DataLoaded sends data updates through handleEvent, the same path
        // as user events.
        collectEvents({ state ->
            ConfigFreeWalkEvent.DataLoaded(state)
        }, dataFlow)
    }

    /**
     * Turns each event into a state change, a preference write, an analytics call or a one-time
     * effect.
     */
    override fun ModificationScope.handleEvent() { val scope = this
        when (val event = scope.event) {
            ConfigFreeWalkEvent.ScreenLoad -> {
                analyticsManager.logEvent("free_walk__screen__load")
            }

            is ConfigFreeWalkEvent.DataLoaded -> {
                // The incoming state replaces the current one completely, with no merging of
                // fields.
                scope.changeState {
                    event.state
                }
            }

            ConfigFreeWalkEvent.UnlockClicked -> {
                // Opens the freemium unlock flow and tags it with the FREE_WALK trigger.
                sendEffect(ConfigFreeWalkEffect.OpenFreemiumUnlock(FreemiumUnlockTrigger.FREE_WALK))
            }

            is ConfigFreeWalkEvent.ActiveCheckChanged -> {
                // Only the preference is written here. The state changes once the activated flow
                // re-emits and a new DataLoaded arrives.
                launchTransaction(scope) {
                    isActivityGoalActivatedInteractor.prefsManager
                        .activityGoalActivated()
                        .updateValue(event.isActive)
                }
            }

            is ConfigFreeWalkEvent.TabClicked -> {
                // Stores the enum's key string, which init maps back to a GoalType by matching
                // key.
                launchTransaction(scope) {
                    activityGoalTypeInteractor.prefsManager
                        .activityGoalType()
                        .updateValue(event.goalType.key)
                }
            }

            is ConfigFreeWalkEvent.StepGoalChanged -> {
                // Like the other goal edits, this persists the value and leaves the state update
                // to the combined flow.
                launchTransaction(scope) {
                    activityGoalStepsInteractor.prefsManager.activityGoalSteps().updateValue(event.stepGoal)
                }
            }

            is ConfigFreeWalkEvent.CaloriesGoalChanged -> {
                launchTransaction(scope) {
                    activityGoalCaloriesInteractor.prefsManager.activityGoalCalories().updateValue(event.caloriesGoal)
                }
            }

            is ConfigFreeWalkEvent.DistanceGoalChanged -> {
                launchTransaction(scope) {
                    activityGoalDistanceInteractor.prefsManager.activityGoalDistance().updateValue(event.distanceGoal)
                }
            }

            is ConfigFreeWalkEvent.TimeGoalChanged -> {
                // The Long is narrowed with toInt to match the Int preference that init reads
                // back.
                launchTransaction(scope) {
                    activityGoalTimeInteractor.prefsManager
                        .activityGoalTime()
                        .updateValue(event.timeGoal.toInt())
                }
            }

            ConfigFreeWalkEvent.StartFreeWalk -> {
                // Reads the latest state delivered through DataLoaded at the moment of the click.
                val currentState = state.value
                // Example: an active DISTANCE goal of 3.5 logs goal_type set to the DISTANCE key
                // and goal_value 3.5. An inactive goal logs "no_goal" with a null value.
                val goalValue = if (currentState.isActive) {
                    when (currentState.goalType) {
                        GoalType.STEPS -> currentState.stepGoal
                        GoalType.CALORIES -> currentState.caloriesGoal
                        GoalType.DISTANCE -> currentState.distanceGoal
                        GoalType.TIME -> currentState.timeGoal
                    }
                } else {
                    null
                }
                analyticsManager.logEventWithParams(
                    "free_walk__start__click",
                    "goal_type" to (if (currentState.isActive) currentState.goalType.key else "no_goal"),
                    "goal_value" to goalValue
                )
                // Sent after the analytics event, so the click is always logged before navigation.
                sendEffect(ConfigFreeWalkEffect.OpenTracker)
            }
        }
    }

}
