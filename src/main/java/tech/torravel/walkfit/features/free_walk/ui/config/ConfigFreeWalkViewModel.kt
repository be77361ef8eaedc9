/*
 * Drives the free walk setup screen by merging user units, the chosen goal type and value, device
 * location, location permission, GPS availability and a starting flag into one screen state, and
 * by turning user events into state changes and one-off effects. Construction sends SetUp, which
 * combines the source flows into DataUpdated events that the reducer turns into
 * ConfigFreeWalkState.Data. Goal buttons and type selection only write the private
 * MutableStateFlows, so every change comes back through the same combine. Starting a walk checks
 * activity recognition permission, starts the service, asks the screen to bind it, waits for a
 * controller and then opens the tracker, all within a 15 second limit.
 */
package tech.torravel.walkfit.features.free_walk.ui.config

import android.Manifest
import android.location.Location
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.utils.BuildUtils
import tech.torravel.walkfit.core.utils.ErrorLogger
import tech.torravel.walkfit.core_android.PermissionsHelper
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.domain.providers.free_walk.FreeWalkControllerProviderImpl
import tech.torravel.walkfit.domain_impl.activity.manager.interactors.StartServiceIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetCurrentLocationFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetLastKnownLocationInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.SetNotNeedToShowFreeWalkNewBadgeInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetTodayDailyGoalFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain.tools.interactors.IsFineLocationPermissionGrantedInteractor
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkEffect
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkEvent
import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkState
import tech.torravel.walkfit.features.free_walk.utils.goalStep
import tech.torravel.walkfit.features.free_walk.utils.maxGoalValue
import tech.torravel.walkfit.features.free_walk.utils.minGoalValue
import tech.torravel.walkfit.utils.AppErrorLogger

/**
 * Extends MviViewModel with Initial as the first state and the injected dispatcher; events enter
 * through sendEvent and are handled in handleEvent, which may change state, launch coroutines or
 * send effects to the screen.
 */
@Stable
@HiltViewModel
internal class ConfigFreeWalkViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val errorLogger: AppErrorLogger,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    getTodayDailyGoalFlowInteractor: GetTodayDailyGoalFlowInteractorImpl,
    isGpsLocationAvailableFlowInteractor: IsGpsLocationAvailableFlowInteractorImpl,
    private val getCurrentLocationFlowInteractor: GetCurrentLocationFlowInteractorImpl,
    private val permissionsHelper: PermissionsHelper,
    private val getLastKnownLocationInteractor: GetLastKnownLocationInteractorImpl,
    private val setNotNeedToShowFreeWalkNewBadgeInteractor: SetNotNeedToShowFreeWalkNewBadgeInteractorImpl,
    private val startServiceIfNeedInteractor: StartServiceIfNeedInteractorImpl,
    private val freeWalkControllerProvider: FreeWalkControllerProviderImpl,
    private val buildUtils: BuildUtils,
    isFineLocationPermissionGrantedInteractor: IsFineLocationPermissionGrantedInteractor,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<ConfigFreeWalkState, ConfigFreeWalkEvent, ConfigFreeWalkEffect>(
    ConfigFreeWalkState.Initial,
    dispatcher,
) {
    /**
     * Shared eagerly so today's goal can already be cached when GoalTypeSelected reads it; it
     * starts as null until the interactor emits, which is why that handler filters nulls.
     */
    private val todayDailyGoalFlow = getTodayDailyGoalFlowInteractor.getTodayDailyGoalFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )
    /**
     * Null means GPS availability is not known yet; with WhileSubscribed the upstream only runs
     * while something collects it.
     */
    private val gpsLocationAvailableFlow = isGpsLocationAvailableFlowInteractor.invoke()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )
    /**
     * Holds consumers back until a real true or false arrives, so the SetUp combine cannot emit
     * before GPS availability is known.
     */
    private val gpsLocationAvailableNonNullFlow = gpsLocationAvailableFlow.filterNotNull()

    private val fineLocationPermissionFlow = isFineLocationPermissionGrantedInteractor.invoke()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )
    /**
     * Same role as the GPS flow above: nothing downstream sees a value until the permission state
     * is known.
     */
    private val fineLocationPermissionNonNullFlow = fineLocationPermissionFlow.filterNotNull()

    // Falls back to the first current location when no last known location is available
    private val nearestLocationFlow = fineLocationPermissionNonNullFlow
        .map { isGranted ->
            if (isGranted) {
                // Runs inside map, so the flow suspends here until a location is found; meanwhile
                // the state value stays null and the reducer shows Loading when permission and GPS
                // are both present.
                getLastKnownLocationInteractor.gpsTracker.getLastKnownLocation()
                    ?: getCurrentLocationFlowInteractor.gpsTracker.listenToLocation().firstNotNull()
            } else {
                // Without permission no location is read; the reducer checks permission before
                // location, so this null leads to NoPermissions rather than Loading.
                null
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )

    /**
     * Starts as METRIC, so goal bounds computed before the user's units arrive use metric limits.
     */
    private val userUnitsFlow = getUserUnitsFlowInteractor.getUnitsFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = Units.METRIC,
        )

    /**
     * These three flows are the writable inputs of the SetUp combine; writing any of them produces
     * a new DataUpdated event. NoGoal with a null value is the starting pair.
     */
    private val goalTypeState = MutableStateFlow<FreeWalkStrategyType>(FreeWalkStrategyType.NoGoal)
    private val goalValueState = MutableStateFlow<Int?>(null)
    /**
     * Written by the progress callback in startFreeWalk and forwarded to the state as
     * awaitControllerLoading.
     */
    private val startingState = MutableStateFlow(false)

    init {
        // Sent at construction so collection of the combined inputs starts as soon as the
        // ViewModel exists.
        sendEvent(ConfigFreeWalkEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            ConfigFreeWalkEvent.SetUp -> {
                // The array form of combine loses types, so values are cast by position and the
                // order of the seven flows must match the indexes below. combine emits nothing
                // until every input has a value, so the state stays Initial until both permission
                // and GPS availability are known.
                combine(
                    userUnitsFlow, goalTypeState, goalValueState,
                    nearestLocationFlow, fineLocationPermissionNonNullFlow,
                    gpsLocationAvailableNonNullFlow, startingState
                ) { values ->
                    ConfigFreeWalkEvent.DataUpdated(
                        units = values[0] as Units,
                        goalType = values[1] as FreeWalkStrategyType,
                        goalValue = values[2] as Int?,
                        location = values[3] as Location?,
                        isPermissionGranted = values[4] as Boolean,
                        isGpsEnabled = values[5] as Boolean,
                        awaitControllerLoading = values[6] as Boolean
                    )
                }
                    .collectFlow()
            }

            ConfigFreeWalkEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("free_walk__screen__load")
                // Selecting Steps on load makes the first shown goal half of today's step goal
                // instead of NoGoal.
                sendEvent(ConfigFreeWalkEvent.GoalTypeSelected(FreeWalkStrategyType.Steps))
            }

            is ConfigFreeWalkEvent.DataUpdated -> {
                changeState { prevState ->
                    if (event.awaitControllerLoading && prevState is ConfigFreeWalkState.Data) {
                        return@changeState prevState.copy(awaitControllerLoading = true)
                    }
                    val location = event.location
                    val goalValue = event.goalValue
                    // Decrease is enabled only above goalStep and increase only below
                    // maxGoalValue, matching the clamps in the click handlers; a null goal
                    // disables both buttons.
                    ConfigFreeWalkState.Data(
                        selectedGoalType = event.goalType,
                        goalValue = goalValue,
                        isIncreaseEnabled = goalValue != null && goalValue < event.goalType.maxGoalValue(event.units),
                        isDecreaseEnabled = goalValue != null && goalValue > event.goalType.goalStep(event.units),
                        units = event.units,
                        mapState = when {
                            // Permission and GPS are checked before location, so a location
                            // already received is not shown when either is missing.
                            !event.isPermissionGranted || !event.isGpsEnabled -> ConfigFreeWalkState.Data.MapState.NoPermissions
                            location == null -> ConfigFreeWalkState.Data.MapState.Loading
                            else -> ConfigFreeWalkState.Data.MapState.Position(LatLng(location.latitude, location.longitude))
                        },
                        awaitControllerLoading = event.awaitControllerLoading,
                    )
                }
            }

            ConfigFreeWalkEvent.IncreaseGoalValueClick -> {
                launch { setNotNeedToShowFreeWalkNewBadgeInteractor() }
                val type = goalTypeState.value
                val units = userUnitsFlow.value
                // A null value counts as 0 and the increment is minGoalValue; for example, with a
                // minimum of 500 and a maximum of 10000, a value of 9800 becomes 10300 and is
                // clamped to 10000.
                val increasedValue = (goalValueState.value ?: 0) + type.minGoalValue(units)
                val maxValue = type.maxGoalValue(units)
                goalValueState.value = if (increasedValue > maxValue) maxValue else increasedValue
            }

            ConfigFreeWalkEvent.DecreaseGoalValueClick -> {
                launch { setNotNeedToShowFreeWalkNewBadgeInteractor() }
                val type = goalTypeState.value
                val units = userUnitsFlow.value
                // Subtracts minGoalValue but uses goalStep as the floor; for example, with both at
                // 500, a value of 700 becomes 200 and is raised to 500.
                val decreasedValue = (goalValueState.value ?: 0) - type.minGoalValue(units)
                val minValue = type.goalStep(units)
                goalValueState.value = if (decreasedValue < minValue) minValue else decreasedValue
            }

            is ConfigFreeWalkEvent.GoalTypeSelected -> {
                launch { setNotNeedToShowFreeWalkNewBadgeInteractor() }

                // The type is written at once while the value is written later in the launched
                // coroutine, so one DataUpdated can pair the new type with the old value.
                goalTypeState.value = event.type
                launch {
                    goalValueState.value = if (event.type == FreeWalkStrategyType.NoGoal) {
                        null
                    } else {
                        // Half of today's goal, rounded to the goal step and kept within the allowed range
                        todayDailyGoalFlow
                            .filterNotNull()
                            .map { dailyGoal ->
                                val todayGoalValue = when (event.type) {
                                    // Unreachable because the outer if already maps NoGoal to
                                    // null; the branch keeps the when exhaustive.
                                    FreeWalkStrategyType.NoGoal -> {
                                        error("No Goal free walk type can't have a specified goal")
                                    }

                                    FreeWalkStrategyType.Steps -> dailyGoal.stepsGoal
                                    FreeWalkStrategyType.Calories -> dailyGoal.caloriesGoal
                                    FreeWalkStrategyType.Distance -> dailyGoal.distanceGoal.value
                                    FreeWalkStrategyType.Time -> dailyGoal.timeGoal.inWholeSeconds
                                }.toInt()
                                // Integer division drops the remainder, then Math.round on the
                                // float quotient snaps to the nearest multiple of minGoal with
                                // halves rounding up; for example, a steps goal of 7001 gives
                                // 3500, and with a minGoal of 1000 the quotient 3.5 rounds to 4,
                                // giving 4000 before coerceIn.
                                val goal = (todayGoalValue / 2)
                                // Units are read when the value is computed, so bounds follow the
                                // units current at that moment.
                                val minGoal = event.type.minGoalValue(userUnitsFlow.value)
                                val maxGoal = event.type.maxGoalValue(userUnitsFlow.value)

                                val roundedGoal = Math.round(goal / minGoal.toFloat()) * minGoal
                                roundedGoal.coerceIn(
                                    minimumValue = event.type.goalStep(userUnitsFlow.value),
                                    maximumValue = maxGoal
                                )
                            }
                            .first()
                    }
                }
            }

            // The goal value is logged as it stands, which is null when NoGoal is selected.
            ConfigFreeWalkEvent.StartClicked -> {
                val goalType = goalTypeState.value
                analyticsTracker.trackEventWithParams(
                    "free_walk__start__click",
                    "goal_type" to goalType.key,
                    "goal_value" to goalValueState.value,
                )

                launch {
                    setNotNeedToShowFreeWalkNewBadgeInteractor()

                    val activityPermissionsGranted = permissionsHelper.checkPermissions(
                        Manifest.permission.ACTIVITY_RECOGNITION
                    )
                    // ACTIVITY_RECOGNITION is a runtime permission only from Android Q, so on
                    // older versions the walk starts without checking it.
                    if (activityPermissionsGranted || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        startFreeWalk()
                    } else {
                        // The ActivityPermissionChanged handler below either starts the walk on a
                        // grant or opens the permissions required screen on a denial.
                        sendEffect(ConfigFreeWalkEffect.RequestActivityPermissions)
                    }
                }
            }

            ConfigFreeWalkEvent.ProvideLocationDetailsClick -> {
                analyticsTracker.trackEventWithParams("device_settings__button__click")
                launch {
                    // Waits for the first known GPS state; if GPS is on, only the permission can
                    // be behind the NoPermissions map, so it is requested, otherwise the device
                    // location setting is opened.
                    val gpsLocationAvailable = gpsLocationAvailableNonNullFlow.first()
                    if (gpsLocationAvailable) {
                        sendEffect(ConfigFreeWalkEffect.RequestLocationPermissions)
                    } else {
                        sendEffect(ConfigFreeWalkEffect.OpenLocationSettings)
                    }
                }
            }

            is ConfigFreeWalkEvent.LocationPermissionsChanged -> {
                // A denial sends the user to app settings; a grant needs no action in this
                // handler.
                if (!event.isGranted) {
                    sendEffect(ConfigFreeWalkEffect.OpenAppSettings)
                }
            }

            is ConfigFreeWalkEvent.ActivityPermissionChanged -> {
                if (event.isGranted) {
                    startFreeWalk()
                } else {
                    sendEffect(ConfigFreeWalkEffect.OpenPermissionsRequiredScreen)
                }
            }
        }
    }

    /**
     * Must run only after activity recognition is granted or not needed, as both callers ensure.
     */
    private fun ModificationScope.startFreeWalk() {
        // The progress callback writes startingState, which reaches the reducer as
        // awaitControllerLoading and freezes the shown Data while the start runs.
        launchWithProgress({ isStarting -> startingState.value = isStarting }) {
            try {
                // One 15 second limit covers starting the service, binding and waiting for the
                // controller; only the timeout is caught, so other exceptions pass through.
                withTimeout(15.seconds) {
                    startServiceIfNeedInteractor(ServiceType.FREE_WALK)
                    // The order matters: start the service, have the screen bind it, wait until the
                    // bound service gives a non-null controller, and only then open the
                    // tracker.
                    sendEffect(ConfigFreeWalkEffect.BindService)
                    freeWalkControllerProvider.controllerFlow.firstNotNull()
                    // Type and value are read after the wait, so they are the ones current when
                    // the tracker opens.
                    sendEffect(ConfigFreeWalkEffect.OpenTracker(goalTypeState.value, goalValueState.value))
                }
            } catch (e: TimeoutCancellationException) {
                // The timeout is logged under the FreeWalk domain before the screen is told to
                // show an error.
                errorLogger.log(
                    exception = StartFreeWalkServiceException(
                        message = "FreeWalk service didn't start at 15 seconds"
                    ),
                    domain = ErrorLogger.Domain.FreeWalk
                )
                sendEffect(ConfigFreeWalkEffect.ShowError)
            }
        }
    }
}
