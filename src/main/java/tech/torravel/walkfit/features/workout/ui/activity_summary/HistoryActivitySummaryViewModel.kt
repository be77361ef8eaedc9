/*
 * Builds the state for a summary screen of one past activity, all keyed by the "id" screen
 * argument. Each value is a StateFlow shared in viewModelScope that starts collecting only on its
 * first subscriber and then keeps running. The loaded activity feeds the fitness-only flag. User
 * units, the activity's detail entries and locale changes combine into display rows. GPS routes
 * pass straight through, and an analytics event is sent on demand for a given activity.
 */
package tech.torravel.walkfit.features.workout.ui.activity_summary

import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.math.roundToInt
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.workout.enums.isFitness
import tech.torravel.walkfit.core.property.PaceProperty
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryDetailsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryGpsRoutesInteractorImpl
import tech.torravel.walkfit.domain.interactor.GetLocaleChangedFlowInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetIsFitnessOnlyInteractorImpl
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import tech.torravel.walkfit.core.extensions.toMonthIndex

@Stable
@HiltViewModel
class HistoryActivitySummaryViewModel @Inject constructor(
    stateHandle: SavedStateHandle,
    getHistoryGpsRoutesInteractor: GetHistoryGpsRoutesInteractorImpl,
    getHistoryDetailsInteractor: GetHistoryDetailsInteractorImpl,
    getHistoryActivityInteractor: GetHistoryActivityInteractorImpl,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    val analyticsTracker: AppAnalyticsTracker,
    getLocaleChangedFlowInteractor: GetLocaleChangedFlowInteractor,
    val isFitnessOnlyInteractor: GetIsFitnessOnlyInteractorImpl,
) : BaseViewModel() {

    /**
     * Read once at construction. A missing argument throws IllegalStateException, so the view
     * model cannot be built without it.
     */
    private val id = stateHandle.get<String>("id")
        ?: error("Can't find history activity identifier in screen arguments")

    /**
     * Null means the activity has not been emitted yet, not that it is absent.
     */
    val activityFlow: StateFlow<HistoryActivity?> = getHistoryActivityInteractor.getHistoryActivity(id)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * filterNotNull skips the initial null, so the flag stays false until a real activity arrives.
     */
    val isFitnessOnlyFlow: StateFlow<Boolean> = activityFlow
        .filterNotNull()
        .map {
            val workoutInfo = it.workoutInfo
            // An activity without workoutInfo counts as not fitness-only, and the interactor is
            // not asked.
            if (workoutInfo == null) {
                return@map false
            }
            (isFitnessOnlyInteractor.isFitnessOnly(workoutInfo.workoutId))
        }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Stays null until units are emitted; the detail rows wait for a non-null value through
     * filterNotNull.
     */
    val unitsFlow: StateFlow<Units?> = getUserUnitsFlowInteractor.getUnitsFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * combine emits nothing until all three sources have emitted once, then rebuilds every row
     * whenever any of them changes. The locale value itself is ignored; a locale change only
     * forces the text to be formatted again.
     */
    val detailItemsFlow: StateFlow<PersistentList<WorkoutInfoItem>?> =
        combine(
            getHistoryDetailsInteractor(id),
            unitsFlow.filterNotNull(),
            getLocaleChangedFlowInteractor.observeLocaleChanges(),
        ) { details, units, _ ->
            details.map { item ->
                WorkoutInfoItem(
                    key = item.position,
                    title = item.name,
                    firstValue = if (item.exerciseType.isFitness) "- -" else {
                        // Pace comes from speed computed from distance and time, then converted
                        // and formatted in the user's units. Fitness exercises show "- -" instead.
                        // Calories are rounded to the nearest whole number, so 12.5 becomes "13".
                        PaceProperty.formatPace(
                            pace = PedometerComputeUtils.convertSpeedToPace(
                                PedometerComputeUtils.computeSpeed(
                                    distanceMeters = item.distanceMeters,
                                    time = item.time,
                                ),
                            ),
                            units = units,
                        )
                    },
                    secondValue = item.calories.roundToInt().toString(),
                )
            }.toPersistentList()
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)


    /**
     * Null until the routes interactor first emits.
     */
    val gpsRoutesFlow = getHistoryGpsRoutesInteractor(id)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Logs the summary screen's load once its activity is shown; the lags count from now to the
     * activity's creation, so one from three days ago gives a day_lag of -3.
     */
    fun onBackConfirmed(activity: HistoryActivity) {
        // Taken once, so both lags measure from the same instant. DAYS.between counts whole days
        // and truncates, so a creation 36 hours ago gives -1.
        val now = LocalDateTime.now()
        analyticsTracker.trackEventWithParams(
            "workout_summary__screen__load",
            "client_id" to id,
            "type" to activity.type.analyticsKey,
            "day_lag" to ChronoUnit.DAYS.between(now, activity.createdAt),
            "month_lag" to activity.createdAt.toMonthIndex() - now.toMonthIndex(),
        )
    }
}
