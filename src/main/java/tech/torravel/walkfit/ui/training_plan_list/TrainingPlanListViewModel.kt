/*
 * Feeds the training-plan list screen with plans grouped by category, marking each plan locked or
 * not from the subscription info and the remote-config freemium features. Training plans are
 * collected eagerly into a StateFlow that starts at null. plansByCategories waits until both the
 * plans and the subscription info are non-null. After that it rebuilds the whole grouping on the
 * Default dispatcher whenever any of its three sources emits. The scheduled workout flow is
 * exposed unchanged.
 */
package tech.torravel.walkfit.ui.training_plan_list

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_debugmenu.interactor.IsNeedToShowIdentifiersFlowInteractor
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserSubscriptionInfoFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlansFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetScheduledWorkoutFlowInteractorImpl
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.WorkoutChallenges
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider

@HiltViewModel
class TrainingPlanListViewModel @Inject constructor(
    getScheduledWorkoutFlowInteractor: GetScheduledWorkoutFlowInteractorImpl,
    getTrainingPlansFlowInteractor: GetTrainingPlansFlowInteractorImpl,
    private val isNeedToShowIdentifiersFlowInteractor: IsNeedToShowIdentifiersFlowInteractor,
    getUserSubscriptionInfoFlowInteractor: GetUserSubscriptionInfoFlowInteractorImpl,
    remoteConfigsProvider: RemoteConfigsProvider,
) : BaseViewModel() {

    /**
     * Collection starts as soon as the view model is created and runs until viewModelScope is
     * cancelled. Null means no plans have loaded yet.
     */
    val trainingPlans = getTrainingPlansFlowInteractor()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    val scheduledWorkout = getScheduledWorkoutFlowInteractor()

    val plansByCategories = combine(
        getUserSubscriptionInfoFlowInteractor.repository.getSubscriptionInfoFlow().filterNotNull(),
        trainingPlans.filterNotNull(),
        remoteConfigsProvider.getRemoteConfigValue { freemiumFeatures }
    ) { userSubscriptionInfo, trainingPlans, freemiumFeatures ->
        val isChallengesTileAvailableByFreemium =
            FreemiumFeature.CHALLENGES_TILE !in freemiumFeatures
        val isLockEnabled = userSubscriptionInfo.isFreemiumEligible
                && isChallengesTileAvailableByFreemium

        // groupBy keeps categories in the order each first appears and keeps plans in their
        // original order within each category.
        trainingPlans.groupBy { trainingPlanWithWorkoutsIds ->
            trainingPlanWithWorkoutsIds.plan.category
        }.map { (category, trainingPlanWithWorkoutsIds) ->
            WorkoutChallenges.TrainingPlanCategoryItem(
                category = category,
                planList = trainingPlanWithWorkoutsIds.map { planWithWorkoutsIds ->
                    TrainingPlanItem(
                        plan = planWithWorkoutsIds.plan,
                        workoutIds = planWithWorkoutsIds.workoutIds.toPersistentList(),
                        isLocked = isLockEnabled && planWithWorkoutsIds.plan.lockLevel > 0,
                    )
                }.toPersistentList(),
            )
        }
    }.flowOn(Dispatchers.Default)
}
