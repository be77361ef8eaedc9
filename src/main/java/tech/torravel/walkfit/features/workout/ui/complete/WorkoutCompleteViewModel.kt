/*
 * Shows the summary screen for one finished workout, identified by an activity id, and collects
 * the user's like and difficulty feedback before leaving. The stored activity, the two feedback
 * choices, the confetti animation path, the daily-goal progress gain and the training-plan preview
 * are merged into one stream, and each merged value becomes a DataUpdated event that rebuilds the
 * screen state. Feedback clicks only write the two mutable flows, so the screen refreshes through
 * that same merged stream. On close, both feedback values are saved and the activity is queued for
 * sending before the screen is left through either the rate-us screen or a plain back navigation.
 * Analytics for screen load and the continue click read the first loaded activity.
 */
package tech.torravel.walkfit.features.workout.ui.complete

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.BooleanValue
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.extensions.orEmpty
import tech.torravel.walkfit.domain_impl.awards.interactors.animations.GetAwardAnimationFileInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SetDifficultyFeedbackInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.SetLikeFeedbackInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalProgressIncreaseByWorkoutIdInteractorImpl
import tech.torravel.walkfit.domain_impl.rate_us.interactors.GetNeedToShowWorkoutRateUsInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanPreviewInteractorImpl
import tech.torravel.walkfit.features.workout.ui.complete.model.WorkoutCompleteEffect
import tech.torravel.walkfit.features.workout.ui.complete.model.WorkoutCompleteEvent
import tech.torravel.walkfit.features.workout.ui.complete.model.WorkoutCompleteState
import tech.torravel.walkfit.models.awards.AwardAnimation
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption

/**
 * View model created through the assisted factory at the end of this class, because the activity
 * id is only known at runtime while the interactors come from injection.
 */
@Stable
@HiltViewModel(assistedFactory = WorkoutCompleteViewModel.AssistedFactory::class)
class WorkoutCompleteViewModel @AssistedInject constructor(
    @Assisted("activityId") private val activityId: String,
    private val analyticsTracker: AppAnalyticsTracker,
    getHistoryActivityInteractor: GetHistoryActivityInteractorImpl,
    getAwardAnimationFileInteractor: GetAwardAnimationFileInteractorImpl,
    private val trainingPlanPreviewInteractor: GetTrainingPlanPreviewInteractorImpl,
    private val dailyGoalProgressInteractor: GetDailyGoalProgressIncreaseByWorkoutIdInteractorImpl,
    private val setLikeFeedbackInteractor: SetLikeFeedbackInteractorImpl,
    private val setDifficultyFeedbackInteractor: SetDifficultyFeedbackInteractorImpl,
    private val enqueueSendHistoryActivityInteractor: EnqueueSendHistoryActivityInteractorImpl,
    private val needToShowWorkoutRateUsInteractor: GetNeedToShowWorkoutRateUsInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<WorkoutCompleteState, WorkoutCompleteEvent, WorkoutCompleteEffect>(
    initialState = WorkoutCompleteState.Initial,
    dispatcher = dispatcher
) {
    /**
     * Starts collecting at construction and holds null until the activity is loaded; every
     * consumer below drops that placeholder with filterNotNull or waits with firstNotNull.
     */
    private val historyActivity = getHistoryActivityInteractor
        .getHistoryActivity(activityId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null means the user has not picked an option yet; both fields are read directly by the close
     * handler and the analytics calls.
     */
    private val difficultyOption = MutableStateFlow<FeedbackDifficultyOption?>(null)
    private val likeOption = MutableStateFlow<FeedbackLikeOption?>(null)

    /**
     * The confetti file path is resolved once, at construction, and emitted as a single value.
     */
    private val awardAnimationPath = flowOf(
        getAwardAnimationFileInteractor.getAwardAnimationFile(AwardAnimation.Confetti).path
    )

    /**
     * If the activity emits again, flatMapLatest cancels the previous progress query and starts
     * one for the new activity's creation date.
     */
    private val progressIncreaseFlow = historyActivity.filterNotNull().flatMapLatest { activity ->
        dailyGoalProgressInteractor(
            date = activity.createdAt.toLocalDate(),
            estimatedSteps = { activity.steps },
        )
    }

    /**
     * Plan preview is only looked up for activities that carry workout info; the lookup is keyed
     * by that plan id.
     */
    private val trainingPlanIdFlow = historyActivity.filterNotNull().flatMapLatest { activity ->
        activity.workoutInfo
            ?.let { trainingPlanPreviewInteractor(it.planId) }
            .orEmpty()
    }

    /**
     * Sends the SetUp event at construction so the merged data stream is wired before any screen
     * event arrives.
     */
    init {
        sendEvent(WorkoutCompleteEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        // The local event shadows the scope's event so smart casts work in the is-branches.
        when (val event = event) {
            WorkoutCompleteEvent.SetUp -> {
                // combine emits only after every source has emitted at least once, then again
                // whenever any source changes.
                collectEvents(
                    combine(
                        historyActivity.filterNotNull(),
                        difficultyOption,
                        likeOption,
                        awardAnimationPath,
                        progressIncreaseFlow,
                        trainingPlanIdFlow,
                    ) {
                        // With six sources combine hands over an array in argument order, so each
                        // index must match the order above: index 0 is the activity, index 5 the
                        // preview url.
                        WorkoutCompleteEvent.DataUpdated(
                            historyActivity = it[0] as HistoryActivity,
                            difficultyOption = it[1] as FeedbackDifficultyOption?,
                            likeOption = it[2] as FeedbackLikeOption?,
                            confettiUri = it[3] as String,
                            progressIncrease = it[4] as Int?,
                            previewUrl = it[5] as String?,
                        )
                    }
                )
            }

            // Screen-load tracking waits inside trackScreenLoad until the activity is loaded.
            WorkoutCompleteEvent.ScreenLoad -> {
                launchTransaction {
                    trackScreenLoad()
                }
            }

            is WorkoutCompleteEvent.DataUpdated -> {
                // Builds the whole Data state from scratch on every update, so no field of a
                // previous state carries over.
                changeState {
                    val activity = event.historyActivity
                    // Calories are shown whole, truncated: 152.9 shows as 152.
                    WorkoutCompleteState.Data(
                        planPreviewUrl = event.previewUrl,
                        dateTime = activity.createdAt,
                        steps = activity.steps,
                        duration = activity.time,
                        calories = activity.calories.toInt(),
                        progressIncrease = event.progressIncrease,
                        confettiAnimationUri = event.confettiUri,
                        difficultyOption = event.difficultyOption,
                        likeOption = event.likeOption,
                    )
                }
            }

            // Back navigation runs the same close flow as the close button but without the
            // continue-click tracking.
            WorkoutCompleteEvent.NavigateBackClick -> {
                launchTransaction {
                    handleCloseEvent(this@handleEvent)
                }
            }

            WorkoutCompleteEvent.CloseClick -> {
                // this here is the launched coroutine, so the tracking coroutine becomes its
                // child.
                launch { val coroutineScope = this
                    // Tracking runs alongside the close flow instead of delaying it
                    coroutineScope.launch { trackContinueClick() }
                    handleCloseEvent(this@handleEvent)
                }
            }

            is WorkoutCompleteEvent.DifficultyOptionChangeClick -> {
                // Writing the flow triggers a new combined emission and thus a new Data state;
                // picking the same option again emits nothing, as a StateFlow skips equal values.
                difficultyOption.value = event.option
            }

            is WorkoutCompleteEvent.LikeOptionChangeClick -> {
                likeOption.value = event.option
            }
        }
    }

    /**
     * Saves both feedback values, null included when nothing was picked, before queueing the
     * activity for sending, and only then picks exactly one exit effect.
     */
    private suspend fun handleCloseEvent(modifier: ModificationScope) {
        setLikeFeedbackInteractor(activityId, likeOption.value)
        setDifficultyFeedbackInteractor(activityId, difficultyOption.value)
        enqueueSendHistoryActivityInteractor(activityId)
        // The rate-us screen replaces the plain navigate-up when the interactor asks for it.
        if (needToShowWorkoutRateUsInteractor.invoke()) modifier.sendEffect(WorkoutCompleteEffect.OpenRateUsScreen)
        else modifier.sendEffect(WorkoutCompleteEffect.NavigateUp)
    }

    /**
     * Suspends until the activity is loaded, then reads the current feedback values at that
     * moment.
     */
    private suspend fun trackContinueClick() {
        val activity = historyActivity.firstNotNull()
        val workoutInfo = activity.workoutInfo

        analyticsTracker.trackEvent(
            "workout_complete__continue__click",
            mapOf(
                "difficulty" to (difficultyOption.value?.key ?: "none"),
                "like" to (likeOption.value?.value ?: "none"),
                "workout_id" to workoutInfo?.workoutId,
                "training_plan_id" to workoutInfo?.planId,
                "day_number" to workoutInfo?.let { it.workoutPosition + 1 },
            )
        )
    }

    /**
     * Reports duration in whole seconds and the type as the fixed string plan_workout for every
     * activity.
     */
    private suspend fun trackScreenLoad() {
        val activity = historyActivity.firstNotNull()
        val workoutInfo = activity.workoutInfo

        analyticsTracker.trackEvent(
            "workout_complete__screen__load",
            mapOf(
                "duration" to activity.time.toLong(DurationUnit.SECONDS),
                "calories" to activity.calories.roundTo(1),
                "steps" to activity.steps,
                "type" to "plan_workout",
                "workout_id" to workoutInfo?.workoutId,
                "training_plan_id" to workoutInfo?.planId,
                "day_number" to workoutInfo?.let { it.workoutPosition + 1 },
                "treadmill" to workoutInfo?.let { BooleanValue.fromBoolean(it.isTreadmillEnabled).key },
            )
        )
    }

    /**
     * The activityId qualifier must match the constructor's so Hilt passes the runtime id into the
     * right parameter.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("activityId") activityId: String,
        ): WorkoutCompleteViewModel
    }
}
