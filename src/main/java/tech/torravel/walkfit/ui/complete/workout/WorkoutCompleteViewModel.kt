/*
 * Holds the state of the workout-complete screen on top of CompleteViewModel, which supplies
 * completeId and historyActivity. The user's like and difficulty choices live in Compose state.
 * Units, detail rows and the fitness-only flag are StateFlows started eagerly in viewModelScope.
 * Detail rows are rebuilt from the history details, the units and locale changes. persistResults
 * writes the two choices for completeId, and getContinueClickParams turns them and the activity's
 * workout info into a map of continue-click parameters.
 */
package tech.torravel.walkfit.ui.complete.workout

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.Serializable
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain_impl.awards.interactors.animations.GetAwardAnimationFileInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryDetailsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SetDifficultyFeedbackInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SetLikeFeedbackInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.rate_us.interactors.GetNeedToShowWorkoutRateUsInteractorImpl
import tech.torravel.walkfit.domain.interactor.GetLocaleChangedFlowInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetIsFitnessOnlyInteractorImpl
import tech.torravel.walkfit.models.awards.AwardAnimation
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption
import tech.torravel.walkfit.ui.complete.CompleteViewModel
import tech.torravel.walkfit.ui.workout_tracker.adapter.details.WorkoutInfoItem

/**
 * Constructor arguments without val are used only during initialization or handed to the base
 * class; the three private interactors are kept for saving feedback and for the fitness-only
 * check.
 */
@HiltViewModel
class WorkoutCompleteViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val setLikeFeedbackInteractor: SetLikeFeedbackInteractorImpl,
    private val setDifficultyFeedbackInteractor: SetDifficultyFeedbackInteractorImpl,
    private val getNeedToShowRateUsInteractor: GetNeedToShowWorkoutRateUsInteractorImpl,
    analyticsTracker: AppAnalyticsTracker,
    enqueueSendHistoryActivityInteractor: EnqueueSendHistoryActivityInteractorImpl,
    getHistoryGpsRoutesInteractor: GetHistoryGpsRoutesInteractorImpl,
    getHistoryDetailsInteractor: GetHistoryDetailsInteractorImpl,
    getHistoryActivityInteractor: GetHistoryActivityInteractorImpl,
    getLocaleChangedFlowInteractor: GetLocaleChangedFlowInteractor,
    private val isFitnessOnlyInteractor: GetIsFitnessOnlyInteractorImpl,
    getAwardAnimationFileInteractor: GetAwardAnimationFileInteractorImpl,
    @ApplicationContext context: Context
) : CompleteViewModel(
    savedStateHandle = savedStateHandle,
    analyticsTracker = analyticsTracker,
    getHistoryActivityInteractor = getHistoryActivityInteractor,
    getHistoryGpsRoutesInteractor = getHistoryGpsRoutesInteractor,
    enqueueSendHistoryActivityInteractor = enqueueSendHistoryActivityInteractor,
) {

    /**
     * Null means the user has not picked a difficulty; the value is read when results are saved
     * and is reported as "none" in the continue parameters.
     */
    val difficultyOptionState: MutableState<FeedbackDifficultyOption?> = mutableStateOf(null)
    /**
     * Same rule for the like choice: null is passed on as is when saving and becomes "none" in the
     * continue parameters.
     */
    val likeOptionState: MutableState<FeedbackLikeOption?> = mutableStateOf(null)

    /**
     * Eager sharing starts collecting when the view model is built, and the value is null until
     * the first units arrive. detailItems filters out that null, so no rows are built before the
     * units are known.
     */
    val unitsFlow: StateFlow<Units?> = getUserUnitsFlowInteractor.getUnitsFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Resolved once, synchronously, at construction; only the path of the confetti animation file
     * is kept.
     */
    val animationPath: String = getAwardAnimationFileInteractor.getAwardAnimationFile(
        animation = AwardAnimation.Confetti
    ).path

    // Rebuilt whenever the details, the user's units or the locale change
    val detailItems: StateFlow<PersistentList<WorkoutInfoItem>> = combine(
        getHistoryDetailsInteractor.getDetails(completeId),
        unitsFlow.filterNotNull(),
        getLocaleChangedFlowInteractor.observeLocaleChanges()
    ) { details, units, _ ->
        details
            .map { item ->
                WorkoutInfoItem.create(
                    detail = item,
                    units = units,
                    context = context
                )
            }
            .toPersistentList()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = persistentListOf()
    )

    /**
     * Stays false until a non-null activity arrives, and stays false for an activity without
     * workoutInfo; otherwise the interactor decides from the workout id.
     */
    val isFitnessOnlyState: StateFlow<Boolean> = historyActivity.filterNotNull().map { activity ->
        activity.workoutInfo?.let { isFitnessOnlyInteractor(it.workoutId) } ?: false
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * Saves the like choice first, then the difficulty choice, each as it is currently held in
     * state, including null when nothing was picked; the second write starts only after the first
     * call returns.
     */
    override suspend fun persistResults() {
        setLikeFeedbackInteractor.invoke(
            completeId = completeId,
            likeOption = likeOptionState.value
        )
        setDifficultyFeedbackInteractor.invoke(
            completeId = completeId,
            difficultyOption = difficultyOptionState.value
        )
    }

    /**
     * Difficulty is reported by its key and like by its value, and a missing choice becomes
     * "none".
     */
    override suspend fun getContinueClickParams(): Serializable {
        // The result is non-null, so only workoutInfo needs null checks below.
        val activity = historyActivity.firstNotNull()
        // Without workoutInfo the three workout entries are null. day_number is one-based: a
        // workoutPosition of 0 gives 1, and 4 gives 5.
        return mapOf(
            "difficulty" to (difficultyOptionState.value?.key ?: "none"),
            "like" to (likeOptionState.value?.value ?: "none"),
            "workout_id" to activity.workoutInfo?.workoutId,
            "training_plan_id" to activity.workoutInfo?.planId,
            "day_number" to activity.workoutInfo?.workoutPosition?.plus(1),
        ) as Serializable
    }
}
