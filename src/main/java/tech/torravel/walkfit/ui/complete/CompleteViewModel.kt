/*
 * Base view model for the screen shown after an activity completes. It reads the activity id from
 * saved state and eagerly turns that activity and its GPS routes into state flows. Subclasses
 * supply the continue-click params and persistence. Both tracking methods wait for the first
 * non-null routes and choose a workout or GPS event name by whether the route list is empty.
 */
package tech.torravel.walkfit.ui.complete

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.BooleanValue
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.api.send.EnqueueSendHistoryActivityInteractorImpl
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.HistoryActivityType

internal abstract class CompleteViewModel(
    stateHandle: SavedStateHandle,
    private val analyticsTracker: AppAnalyticsTracker,
    getHistoryActivityInteractor: GetHistoryActivityInteractorImpl,
    getHistoryGpsRoutesInteractor: GetHistoryGpsRoutesInteractorImpl,
    private val enqueueSendHistoryActivityInteractor: EnqueueSendHistoryActivityInteractorImpl,
) : BaseViewModel() {

    /**
     * This is a required argument: construction throws IllegalStateException when "id" is absent,
     * so every later call can use a non-null id.
     */
    val completeId: String = stateHandle.get<String>("id")
        ?: error("Can't retrieve complete ID from fragment arguments")

    /**
     * Started eagerly, so loading begins at construction; the value stays null until the
     * interactor first emits.
     */
    val historyActivity = getHistoryActivityInteractor
        .getHistoryActivity(completeId)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * The null initial value lets the trackers below wait for real routes through filterNotNull.
     */
    val gpsRoutes = getHistoryGpsRoutesInteractor.getRoutes(completeId)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    abstract suspend fun getContinueClickParams(): Map<String, Any?>

    /**
     * Stores the results of the completed activity; called before the history activity is enqueued for sending.
     */
    abstract suspend fun persistResults()

    /**
     * NonCancellable is handed to G as context; within the block the enqueue step runs only after
     * persistResults returns and is skipped if it throws.
     */
    protected fun saveResults() = G(NonCancellable) {
        persistResults()
        enqueueSendHistoryActivityInteractor(completeId)
    }

    protected fun trackContinueClick() = G {
        // This suspends until routes load; an empty list selects the workout event, while any
        // routes select the GPS summary event.
        val eventName = if (gpsRoutes.filterNotNull().first().isEmpty()) {
            "workout_complete__continue__click"
        } else {
            "gps_summary__continue__click"
        }
        analyticsTracker.trackEvent(
            eventName = eventName,
            params = getContinueClickParams(),
        )
    }

    protected fun trackScreenLoad(
        historyActivity: HistoryActivity,
        activityType: HistoryActivityType,
    ) = G {
        val eventName: String
        val workoutId: Long? = historyActivity.workoutInfo?.workoutId
        val planId: Long? = historyActivity.workoutInfo?.planId
        // workoutPosition counts from zero, so position 0 is reported as day 1; the value is null
        // without workout info.
        val dayNumber: Int? = historyActivity.workoutInfo?.let { it.workoutPosition + 1 }
        val extraParams = mutableMapOf<String, Any?>()
        if (gpsRoutes.filterNotNull().first().isEmpty()) {
            eventName = "workout_complete__screen__load"

            // The treadmill flag is sent only for activities without routes that have workout
            // info.
            historyActivity.workoutInfo?.apply {
                extraParams["treadmill"] =
                    BooleanValue.fromBoolean(isTreadmillEnabled).key
            }
        } else {
            eventName = "gps_summary__screen__load"
        }
        // Base params are joined with extraParams using map plus, so a matching extra key would
        // replace the base value; duration treats time as seconds, so 90 gives 90.
        analyticsTracker.trackEvent(
            eventName = eventName,
            params = mapOf(
                "duration" to historyActivity.time.seconds.toLong(DurationUnit.SECONDS),
                "calories" to historyActivity.calories.roundTo(1),
                "distance" to historyActivity.distanceMeters.roundTo(1),
                "steps" to historyActivity.steps,
                "type" to activityType.analyticsKey,
                "workout_id" to workoutId,
                "training_plan_id" to planId,
                "day_number" to dayNumber,
            ) + extraParams
        )
    }

    companion object
}
