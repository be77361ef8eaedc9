/*
 * Drives the indoor workout summary screen as an MVI view model keyed by an activity id. The
 * history activity is loaded into a state flow that starts at construction, and the SetUp event
 * sent from init turns each non-null emission into DataUpdated, which fills the screen state.
 * ScreenLoad reports analytics with the activity type and its day and month distance from today.
 * The click events emit navigation effects. Every handler that needs the activity reads it from
 * the same shared flow.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import java.time.temporal.ChronoUnit
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.extensions.toMonthIndex
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.features.workout.ui.indoor_summary.model.IndoorSummaryEffect
import tech.torravel.walkfit.features.workout.ui.indoor_summary.model.IndoorSummaryEvent
import tech.torravel.walkfit.features.workout.ui.indoor_summary.model.IndoorSummaryState

@Stable
@HiltViewModel(assistedFactory = IndoorSummaryViewModel.AssistedFactory::class)
class IndoorSummaryViewModel @AssistedInject constructor(
    @Assisted activityId: String,
    private val analyticsTracker: AppAnalyticsTracker,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    getHistoryActivityInteractor: GetHistoryActivityInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<IndoorSummaryState, IndoorSummaryEvent, IndoorSummaryEffect>(
    initialState = IndoorSummaryState.Initial,
    dispatcher = dispatcher,
) {

    /**
     * Collection starts eagerly with null as the first value, so the record can load before any
     * event needs it. Readers must skip the null placeholder.
     */
    private val activityFlow = getHistoryActivityInteractor
        .getHistoryActivity(activityId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * SetUp runs from construction, so screen data arrives without the UI asking for it.
     */
    init {
        sendEvent(IndoorSummaryEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            IndoorSummaryEvent.SetUp -> {
                // Nulls are dropped, so DataUpdated always carries a loaded activity.
                collectEvents(
                    activityFlow.filterNotNull().map { activity ->
                        IndoorSummaryEvent.DataUpdated(activity)
                    }
                )
            }

            IndoorSummaryEvent.ScreenLoad -> {
                launch {
                    val today = currentLocalDateProvider.get()
                    // Suspends in its own coroutine until the activity has loaded, so an early
                    // ScreenLoad is still reported once the data exists.
                    val activity = activityFlow.firstNotNull()
                    val activityTypeAnalyticsKey = activity.type.analyticsKey
                    val activityDate = activity.createdAt
                    // This is the activity date minus today. An activity from three days ago gives
                    // -3, and one from today gives 0.
                    val activityDayLag = ChronoUnit.DAYS.between(
                        today, activityDate.toLocalDate()
                    )
                    // Uses the same order as the day lag (activity minus today), so a past month
                    // gives a negative value.
                    val activityMonthLag = activityDate.toMonthIndex() - today.toMonthIndex()
                    analyticsTracker.trackEventWithParams(
                        "workout_summary__screen__load",
                        "type" to activityTypeAnalyticsKey,
                        "day_lag" to activityDayLag,
                        "month_lag" to activityMonthLag
                    )
                }
            }

            is IndoorSummaryEvent.DataUpdated -> {
                changeState { state ->
                    if (state is IndoorSummaryState.Initial) {
                        IndoorSummaryState.Data(
                            workoutName = event.historyActivity.name,
                            dateTime = event.historyActivity.createdAt,
                            duration = event.historyActivity.time,
                            calories = event.historyActivity.calories.toInt(),
                            steps = event.historyActivity.steps,
                        )
                    } else {
                        state
                    }
                }
            }

            IndoorSummaryEvent.NavigateBackClick -> {
                sendEffect(
                    IndoorSummaryEffect.NavigateUp
                )
            }

            // Waits for the loaded activity, then opens a preview of its workout.
            IndoorSummaryEvent.RestartWorkoutClick -> {
                launch {
                    val activity = activityFlow.firstNotNull()
                    val restartWorkout = activity.workoutInfo
                    // Activities without workout info send no effect, so the click then does
                    // nothing.
                    if (restartWorkout != null) {
                        sendEffect(
                            IndoorSummaryEffect.OpenWorkoutPreview(restartWorkout)
                        )
                    }
                }
            }
        }
    }

    /**
     * Hilt uses this factory to pass the runtime activity id, which the fragment reads from its
     * arguments, into the constructor alongside the injected dependencies.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(historyActivityId: String): IndoorSummaryViewModel
    }
}
