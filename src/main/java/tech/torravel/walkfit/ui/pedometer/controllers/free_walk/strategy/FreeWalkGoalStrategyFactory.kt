/*
 * Chooses the free-walk goal strategy from two stored preferences: whether an activity goal is
 * switched on, and which goal type is saved. getType resolves the type, and build maps it to one
 * of the injected providers. Only the provider for the chosen type has get called on it.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk.strategy

import javax.inject.Provider

import tech.torravel.fitapps_core_android.data_store.readNullableValue
import tech.torravel.fitapps_core_android.data_store.readValue
import tech.torravel.walkfit.domain.interactor.free_walk.ActivityGoalTypeInteractor
import tech.torravel.walkfit.domain.interactor.free_walk.IsActivityGoalActivatedInteractor
import tech.torravel.walkfit.models.history.activities.enums.GoalType
import javax.inject.Inject

class FreeWalkGoalStrategyFactory @Inject constructor(
    private val timeFreeWalkGoalStrategy: Provider<FreeWalkGoalStrategy>,
    private val stepsFreeWalkGoalStrategy: Provider<FreeWalkGoalStrategy>,
    private val caloriesFreeWalkGoalStrategy: Provider<FreeWalkGoalStrategy>,
    private val distanceFreeWalkGoalStrategy: Provider<FreeWalkGoalStrategy>,
    private val noGoalFreeWalkGoalStrategy: Provider<FreeWalkGoalStrategy>,
    private val isActivityGoalActivatedInteractor: IsActivityGoalActivatedInteractor,
    private val activityGoalTypeInteractor: ActivityGoalTypeInteractor,
) {

    /**
     * A null type from getType falls into else, which gives the no-goal strategy.
     */
    suspend fun build(): FreeWalkGoalStrategy = when (getType()) {
        GoalType.TIME -> timeFreeWalkGoalStrategy.get()
        GoalType.STEPS -> stepsFreeWalkGoalStrategy.get()
        GoalType.CALORIES -> caloriesFreeWalkGoalStrategy.get()
        GoalType.DISTANCE -> distanceFreeWalkGoalStrategy.get()
        else -> noGoalFreeWalkGoalStrategy.get()
    }

    /**
     * Returns null when goals are off. Otherwise, a stored key that matches no GoalType, or no key
     * at all, yields STEPS.
     */
    suspend fun getType(): GoalType? {
        // This check comes first, so the type preference is never read while goals are off.
        if (!isActivityGoalActivatedInteractor.prefs.isActivityGoalActivated.readValue()) return null
        val goalTypeKey = activityGoalTypeInteractor.prefs.activityGoalType.readNullableValue()
        // Unknown or missing keys fall back to steps
        return goalTypeKey?.let { key -> GoalType.values().firstOrNull { it.key == key } } ?: GoalType.STEPS
    }
}
