/*
 * Builds the summary screen state for one recorded free walk, chosen by activityId. At
 * construction the activity is loaded into an eagerly started StateFlow, and init sends SetUp.
 * SetUp combines the user's units, the loaded activity and its GPS routes into DataUpdated events.
 * Each DataUpdated replaces the state with a Data snapshot. ScreenLoaded waits for the activity
 * separately and logs one analytics event with how far the walk lies from today.
 */
package tech.torravel.walkfit.features.free_walk.ui.summary

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.extensions.toMonthIndex
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.features.free_walk.ui.summary.model.FreeWalkSummaryEffect
import tech.torravel.walkfit.features.free_walk.ui.summary.model.FreeWalkSummaryEvent
import tech.torravel.walkfit.features.free_walk.ui.summary.model.FreeWalkSummaryState
import tech.torravel.walkfit.features.free_walk.utils.getActivityValue
import tech.torravel.walkfit.features.free_walk.utils.getGoalValue
import tech.torravel.walkfit.features.free_walk.utils.getSecondaryMetrics
import tech.torravel.walkfit.features.free_walk.utils.toResultMapState
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.models.history.activities.enums.toFreeWalkStrategyType

@Stable
@HiltViewModel(assistedFactory = FreeWalkSummaryViewModel.AssistedFactory::class)
internal class FreeWalkSummaryViewModel @AssistedInject constructor(
    @Assisted private val activityId: String,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    getHistoryActivityInteractor: GetHistoryActivityInteractorImpl,
    private val getHistoryGpsRoutesInteractor: GetHistoryGpsRoutesInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<FreeWalkSummaryState, FreeWalkSummaryEvent, FreeWalkSummaryEffect>(
    initialState = FreeWalkSummaryState.Initial,
    dispatcher = dispatcher,
) {
    /**
     * Eager sharing starts loading as soon as the view model is built, before anything collects.
     * The null seed means "not loaded yet", so readers filter it out or wait past it.
     */
    private val activityFlow: StateFlow<HistoryActivity?> = getHistoryActivityInteractor.getHistoryActivity(activityId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // activityFlow is declared above this block, so its initializer has already run by the
        // time SetUp uses it.
        sendEvent(FreeWalkSummaryEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        // Copying event into a local val lets the is-branch smart-cast it to DataUpdated, which a
        // property read would not allow.
        when (val event = event) {
            FreeWalkSummaryEvent.ScreenLoaded -> launch {
                // The date is taken before waiting for the activity, so lags are measured from
                // when this event was handled.
                val currDate = LocalDate.now()
                val activity = activityFlow.firstNotNull()
                // Both lags subtract today from the walk date. A walk on the 7th viewed on the
                // 10th gives a day_lag of -3, so past walks give negative values.
                analyticsTracker.trackEventWithParams(
                    "workout_summary__screen__load",
                    "client_id" to activityId,
                    "type" to activity.type.analyticsKey,
                    "day_lag" to ChronoUnit.DAYS.between(currDate, activity.createdAt),
                    "month_lag" to activity.createdAt.toLocalDate().toMonthIndex() - currDate.toMonthIndex(),
                )
            }

            FreeWalkSummaryEvent.SetUp -> {
                // Re-emits a DataUpdated event whenever units, the activity or its routes change
                collectEvents(
                    combine(
                        getUserUnitsFlowInteractor.getUnitsFlow(),
                        activityFlow.filterNotNull(),
                        getHistoryGpsRoutesInteractor(activityId)
                    ) { units, activity, gpsRoutes ->
                        FreeWalkSummaryEvent.DataUpdated(
                            activity = activity,
                            units = units,
                            gpsRoutes = ArrayList(gpsRoutes),
                        )
                    }
                )
            }

            is FreeWalkSummaryEvent.DataUpdated -> {
                // Each update rebuilds the whole Data state from the latest combined values;
                // nothing from the previous state is kept.
                changeState {
                    // goalType is derived once and passed to both getActivityValue and
                    // getSecondaryMetrics, so the value and the metrics follow the same strategy.
                    val goalType = event.activity.goalType.toFreeWalkStrategyType()
                    FreeWalkSummaryState.Data(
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
        }
    }

    /**
     * The annotation is fully qualified because the nested interface has the same simple name.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        /**
         * activityId is the only value supplied at creation; Hilt injects the other constructor
         * parameters.
         */
        fun create(activityId: String): FreeWalkSummaryViewModel
    }

    companion object
}
