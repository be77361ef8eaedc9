package tech.torravel.walkfit.features.workout.analytics

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.time.Duration
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsClickAction
import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsCompleteType

/**
 * The analytics of one workout's tracker. The time the user spent on each tracker view is kept by
 * key (e.g. "time_gps_%") and sent with the workout's end as each view's share of that time.
 */
class WorkoutAnalyticsTracker @AssistedInject constructor(
    @Assisted controller: WorkoutController,
    val analyticsTracker: AppAnalyticsTracker,
) {

    val actionDurations = mutableMapOf<String, Duration>()

    /** The same durations, as the tracker's views read them back. */
    val exerciseStates: Map<String, Duration> get() = actionDurations

    internal fun trackWorkoutComplete(type: WorkoutAnalyticsCompleteType, isTreadmill: Boolean) {
        val total = actionDurations.values.fold(Duration.ZERO, Duration::plus)
        val shares = actionDurations.mapValues { (_, duration) ->
            if (total.isPositive()) (duration / total * 100).toInt() else 0
        }
        analyticsTracker.trackEvent(
            "tracker__training__complete",
            shares + mapOf("type" to type.typeId, "is_treadmill" to isTreadmill),
        )
    }

    fun trackExerciseCompleted() = analyticsTracker.trackEventWithParams("tracker__exercise__complete")

    fun trackChangeExerciseClick() = analyticsTracker.trackEventWithParams("tracker__change_exercise__click")

    fun trackPauseClick() = trackButtonClick(WorkoutAnalyticsClickAction.PAUSE)

    fun trackSkipPreviewClick() = analyticsTracker.trackEventWithParams("tracker__skip_preview__click")

    fun trackExitClick() = trackButtonClick(WorkoutAnalyticsClickAction.EXIT)

    internal fun trackButtonClick(action: WorkoutAnalyticsClickAction) =
        analyticsTracker.trackEventWithParams("tracker__button__click", "action" to action.key)

    fun trackScreenLoad() = analyticsTracker.trackEventWithParams("tracker__screen__load")

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(controller: WorkoutController): WorkoutAnalyticsTracker
    }
}
