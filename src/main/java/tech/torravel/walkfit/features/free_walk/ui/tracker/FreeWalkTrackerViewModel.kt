/*
 * Drives the free-walk tracking screen. It starts a walk on the controller that the provider
 * supplies, then merges the controller's metrics with user units, location permission, GPS
 * availability and the recorded route into DataUpdated events, which become map or statistics
 * screen state. User events such as pause, resume, quit, screen switches and map gestures become
 * controller calls, analytics events and one-off effects like bottom sheets and navigation. The
 * handlers share the followCamera and screenType flows and four mutable fields. Quitting runs in
 * order: Stop or back pauses the walk and records its prior state, then Confirm marks the walk
 * FINISHED, or closing the dialog resumes a walk that was running.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraMoveStartedReason
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.fitapps_core.data.units.distance.Meter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.free_walk.FreeWalkState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain.free_walk.models.FreeWalkParams
import tech.torravel.walkfit.domain.providers.free_walk.FreeWalkControllerProviderImpl
import tech.torravel.walkfit.domain.tools.interactors.IsFineLocationPermissionGrantedInteractor
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetCurrentLocationFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.GetLastKnownLocationInteractorImpl
import tech.torravel.walkfit.domain_impl.free_walk.interactors.IsGpsLocationAvailableFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.features.free_walk.controller.FinishedActivityState
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerEffect
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerEvent
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerSheetHideReason
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerSheetType
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerState
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.TrackerScreenType
import tech.torravel.walkfit.models.history.activities.GpsData

/**
 * The assisted type is the strategy for this screen. It is passed to currentValue as an override
 * and used as goalType on both screens, so the params' own goalType is never read for those. The
 * assisted goal only seeds the FreeWalkParams that start the walk.
 */
@Stable
@HiltViewModel(assistedFactory = FreeWalkTrackerViewModel.AssistedFactory::class)
internal class FreeWalkTrackerViewModel @AssistedInject constructor(
    @Assisted private val type: FreeWalkStrategyType,
    @Assisted private val goal: Int?,
    private val analyticsTracker: AppAnalyticsTracker,
    freeWalkControllerProvider: FreeWalkControllerProviderImpl,
    private val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val getLastKnownLocationInteractor: GetLastKnownLocationInteractorImpl,
    private val getCurrentLocationFlowInteractor: GetCurrentLocationFlowInteractorImpl,
    isGpsLocationAvailableFlowInteractor: IsGpsLocationAvailableFlowInteractorImpl,
    isFineLocationPermissionGrantedInteractor: IsFineLocationPermissionGrantedInteractor,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<FreeWalkTrackerState, FreeWalkTrackerEvent, FreeWalkTrackerEffect>(
    dispatcher = dispatcher,
    initialState = FreeWalkTrackerState.Initial,
) {

    /**
     * Analytics event names and parameter values passed to
     * AppAnalyticsTracker.trackEventWithParams.
     */
    private companion object {
        const val BUTTON_CLICK_EVENT_NAME = "free_walk_tracker__button__click"
        const val BUTTON_CLICK_EVENT_PARAM_NAME = "action"
        const val BUTTON_CLICK_EVENT_QUIT = "exit"
        const val BUTTON_CLICK_EVENT_PAUSE = "pause"
        const val BUTTON_CLICK_EVENT_RESUME = "resume"

        const val LOAD_MAP_EVENT_NAME = "free_walk__gps_map__load"
        const val LOAD_WITHOUT_GPS_EVENT_NAME = "free_walk__no_gps__load"

        const val CLICK_MAP_EVENT_NAME = "free_walk_map__button__click"
        const val CLICK_STATISTICS_EVENT_NAME = "free_walk_statistics__button__click"

        const val CLICK_CANCEL_EVENT_NAME = "free_walk_back__button__click"
        const val CLICK_CONFIRM_EVENT_NAME = "free_walk_quit__button__click"

        const val SHOW_QUIT_EVENT_NAME = "free_walk_quit__popup__load"

        const val INTERACTION_EVENT_NAME = "free_walk__gps_map__interaction"
        const val INTERACTION_TYPE_ROTATION = "rotation"
        const val INTERACTION_TYPE_SCALING = "scaling"
        const val INTERACTION_TYPE_DRAGGING = "dragging"

        const val GPS_SETTINGS_EVENT_NAME = "device_settings__button__click"

        const val STATISTICS_LOAD_EVENT = "free_walk__statistics__screen__load"

        /**
         * Returns the metric that is measured against the goal. A non-null strategyType wins over
         * the event's goalType. Time and NoGoal both use whole seconds, so 90.9 s gives 90.
         * Distance truncates meters, so 1234.7 gives 1234.
         */
        private fun currentValue(
            dataUpdatedEvent: FreeWalkTrackerEvent.DataUpdated,
            strategyType: FreeWalkStrategyType?
        ): Int {
            return when (strategyType ?: dataUpdatedEvent.goalType) {
                FreeWalkStrategyType.NoGoal,
                FreeWalkStrategyType.Time -> dataUpdatedEvent.duration.inWholeSeconds.toInt()

                FreeWalkStrategyType.Calories -> dataUpdatedEvent.calories
                FreeWalkStrategyType.Distance -> dataUpdatedEvent.distance.value.toInt()
                FreeWalkStrategyType.Steps -> dataUpdatedEvent.steps
            }
        }
    }

    /**
     * Starts collecting eagerly with null as its first value. Every consumer waits for a real
     * controller through filterNotNull or firstNotNull, so events that arrive before the provider
     * emits simply suspend.
     */
    private val controllerFlow = freeWalkControllerProvider.controllerFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The value stays null until the interactor's first emission. The filtered copy skips that
     * null, so any combine using it waits for a real answer instead of treating "unknown" as
     * false.
     */
    private val gpsAvailableFlow = isGpsLocationAvailableFlowInteractor()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    private val gpsAvailableFlowFiltered = gpsAvailableFlow.filterNotNull()

    /**
     * Same null-until-known pattern as the GPS flow, applied to the fine-location permission.
     */
    private val permissionGrantedFlow = isFineLocationPermissionGrantedInteractor()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    private val permissionGrantedFlowFiltered = permissionGrantedFlow.filterNotNull()

    /**
     * Starts true, so the map centers on the user. A map gesture sets it false, and resume or the
     * current-position button sets it true again. It reaches the screen as centerCameraPosition.
     */
    private val followCamera = MutableStateFlow(true)

    /**
     * Changing this value makes the combine in SetUp emit again, which switches between map and
     * statistics content.
     */
    private val screenType = MutableStateFlow(TrackerScreenType.MAP)

    /**
     * Kotlin runs initializers in declaration order, so the flows above already exist when SetUp
     * is sent.
     */
    init {
        sendEvent(FreeWalkTrackerEvent.SetUp)
    }

    /**
     * The previous camera position, used to classify the next gesture. When it is null, a bearing
     * of 0 and a zoom of 17.5 are assumed.
     */
    private var cameraPosition: CameraPosition? = null

    /**
     * Holds the last logged interaction type so that a continuous gesture is reported once rather
     * than on every camera update.
     */
    private var lastInteractionType: String? = null

    /**
     * The walk state captured when the quit sheet opens. ConfirmDialogClosed reads it to decide
     * whether to resume.
     */
    private var lastFreeWalkState: FreeWalkState? = null

    /**
     * Once set, this flag is never cleared in this class, so the finish navigation happens at most
     * once per view model.
     */
    private var finishHandled = false

    override fun ModificationScope.handleEvent() {
        when (event) {
            FreeWalkTrackerEvent.SetUp -> {
                // The walk is started exactly once, on the first controller to appear, with the
                // assisted type and goal.
                val controllerFlowFiltered = controllerFlow.filterNotNull()
                launch {
                    controllerFlowFiltered
                        .first()
                        .start(FreeWalkParams(type, goal))
                }
                // flatMapLatest cancels the previous controller's inner flows when a new
                // controller is emitted.
                controllerFlowFiltered
                    .flatMapLatest { controller ->
                        // Before any route is recorded, the user's current position is shown instead
                        val realRoutesFlow = combine(
                            permissionGrantedFlowFiltered,
                            gpsAvailableFlowFiltered,
                            controller.routes,
                        ) { permissionGranted, gpsAvailable, routes ->
                            if (!permissionGranted || !gpsAvailable || routes.isNotEmpty()) {
                                return@combine routes.flatten()
                            }

                            // Falls back to the last known fix. If there is none, the code
                            // suspends until the live location stream yields its first non-null
                            // point, so this combine emits nothing until then.
                            val lastLocation = getLastKnownLocationInteractor.gpsTracker.getLastKnownLocation()
                                ?: getCurrentLocationFlowInteractor.gpsTracker.listenToLocation().firstNotNull()

                            // The user's position is shown as a single-point route.
                            listOf(
                                GpsData(
                                    latLng = LatLng(lastLocation.latitude, lastLocation.longitude),
                                    speed = lastLocation.speed,
                                ),
                            )
                        }.onStart { emit(emptyList()) }

                        // Combines thirteen sources through an untyped array, so each args index
                        // must match its position in this list, and reordering the sources breaks
                        // the casts. Nothing is emitted until every source has produced a value.
                        // Calories are rounded, so 12.5 becomes 13, and the route points are
                        // reduced to LatLng.
                        combine(
                            screenType,
                            getUserUnitsFlowInteractor.getUnitsFlow(),
                            controller.mergedPayloadFlow.map { it.state }.distinctUntilChanged(),
                            controller.paramsFlow.filterNotNull(),
                            controller.steps,
                            controller.calories,
                            controller.elapsedTime,
                            controller.distanceFlow(),
                            controller.lastActionFlow,
                            permissionGrantedFlowFiltered,
                            gpsAvailableFlowFiltered,
                            realRoutesFlow,
                            followCamera,
                        ) { args ->
                            FreeWalkTrackerEvent.DataUpdated(
                                finishedActivityState = args[8] as FinishedActivityState?,
                                screenType = args[0] as TrackerScreenType,
                                freeWalkState = args[2] as FreeWalkState,
                                goalType = (args[3] as FreeWalkParams).goalType,
                                goalValue = (args[3] as FreeWalkParams).goalValue,
                                steps = args[4] as Int,
                                calories = (args[5] as Double).roundToInt(),
                                duration = args[6] as Duration,
                                distance = Meter(args[7] as Double),
                                units = args[1] as Units,
                                isLocationPermissionGranted = args[9] as Boolean,
                                isGpsEnabled = args[10] as Boolean,
                                gpsRoutes = (args[11] as List<GpsData>).map { it.latLng },
                                centerCameraPosition = args[12] as Boolean,
                            )
                        }
                    }
                    .collectFlow()
            }

            is FreeWalkTrackerEvent.DataUpdated -> {
                // Updates from a walk that has not initialized yet leave the state untouched.
                when (event.freeWalkState) {
                    FreeWalkState.NOT_INITIALIZED -> {
                        return
                    }

                    FreeWalkState.FINISHED -> {
                        // Resetting the controller and sending the navigation effect happen in one
                        // coroutine. finishHandled is set before it starts, and a set
                        // flag stops later FINISHED updates from repeating the navigation.
                        if (event.finishedActivityState != null && !finishHandled) {
                            finishHandled = true
                            launch {
                                controllerFlow
                                    .firstNotNull()
                                    .reset()

                                // finishedActivityState was checked as non-null before the launch.
                                // Stopped returns to the free-walk tab, and Completed opens the
                                // completion screen for its activity id.
                                val navigationEffect = when (val state = event.finishedActivityState!!) {
                                    FinishedActivityState.Stopped -> FreeWalkTrackerEffect.OpenFreeWalkTab
                                    is FinishedActivityState.Completed -> {
                                        val activityId = state.activityId
                                        FreeWalkTrackerEffect.OpenFreeWalkCompleteScreen(activityId)
                                    }
                                }

                                sendEffect(navigationEffect)
                            }
                        }

                        // FINISHED updates never rebuild the content, even when
                        // finishedActivityState is null, so the screen keeps its last state.
                        return
                    }

                    else -> Unit
                }

                // Every other walk state rebuilds the screen from this event, using the metric
                // picked by the assisted strategy type.
                changeState {
                    contentState(
                        dataUpdatedEvent = event,
                        currentValue = currentValue(event, type),
                    )
                }
            }

            FreeWalkTrackerEvent.PauseClick -> {
                trackButtonClick(BUTTON_CLICK_EVENT_PAUSE)

                launch {
                    controllerFlow
                        .firstNotNull()
                        .pause()
                }
            }

            FreeWalkTrackerEvent.ResumeClick -> {
                trackButtonClick(BUTTON_CLICK_EVENT_RESUME)

                // Resuming also re-centers the map on the user.
                followCamera.value = true

                launch {
                    controllerFlow
                        .firstNotNull()
                        .resume()
                }
            }

            // Back and stop share one path: log the quit click, pause, and show the confirmation
            // sheet.
            FreeWalkTrackerEvent.NavigateBackClick,
            FreeWalkTrackerEvent.StopClick -> {
                trackButtonClick(BUTTON_CLICK_EVENT_QUIT)

                launch {
                    controllerFlow
                        .firstNotNull()
                        .apply {
                            // The state is read before pausing, so a walk that was running is
                            // remembered as RUNNING. The sheet effect below is sent without
                            // waiting for this coroutine.
                            lastFreeWalkState = getState()
                            pause()
                        }
                }

                sendEffect(FreeWalkTrackerEffect.ShowBottomSheet(FreeWalkTrackerSheetType.QuitFreeWalk))
                analyticsTracker.trackEventWithParams(SHOW_QUIT_EVENT_NAME)
            }

            FreeWalkTrackerEvent.ShowMapClick -> {
                analyticsTracker.trackEventWithParams(CLICK_MAP_EVENT_NAME)
                // Only the flow value changes here. The screen switches when the combine emits
                // again.
                screenType.value = TrackerScreenType.MAP
            }

            FreeWalkTrackerEvent.ShowStatisticsClick -> {
                analyticsTracker.trackEventWithParams(CLICK_STATISTICS_EVENT_NAME)
                screenType.value = TrackerScreenType.STATISTICS
            }

            FreeWalkTrackerEvent.CancelStopFreeWalkClick -> {
                analyticsTracker.trackEventWithParams(CLICK_CANCEL_EVENT_NAME)
                sendEffect(FreeWalkTrackerEffect.HideBottomSheet(FreeWalkTrackerSheetHideReason.CancelStopFreeWalkClick))
            }

            // Hides the sheet, then moves the walk to FINISHED.
            FreeWalkTrackerEvent.ConfirmStopFreeWalkClick -> {
                analyticsTracker.trackEventWithParams(CLICK_CONFIRM_EVENT_NAME)
                sendEffect(FreeWalkTrackerEffect.HideBottomSheet(FreeWalkTrackerSheetHideReason.ConfirmStopFreeWalkClick))

                launch {
                    controllerFlow
                        .firstNotNull()
                        .apply {
                            val currentState = getState()
                            // Only a RUNNING or PAUSED walk is moved to FINISHED. Any other state
                            // is left unchanged.
                            if (currentState == FreeWalkState.RUNNING || currentState == FreeWalkState.PAUSED) {
                                updatePayload { it.copy(state = FreeWalkState.FINISHED) }
                            }
                        }
                }
            }

            FreeWalkTrackerEvent.StatisticsScreenLoaded -> {
                analyticsTracker.trackEventWithParams(STATISTICS_LOAD_EVENT)
            }

            // Only a walk that was running before the quit sheet is resumed. A walk the user had
            // paused stays paused, and nothing resumes if the sheet was never opened through stop
            // or back.
            FreeWalkTrackerEvent.ConfirmDialogClosed -> {
                launch {
                    val controller = controllerFlow.firstNotNull()
                    if (lastFreeWalkState == FreeWalkState.RUNNING) {
                        controller.resume()
                    }
                }
            }

            is FreeWalkTrackerEvent.LocationPermissionsChanged -> {
                // A denied permission sends the user to the app's settings. A grant needs no
                // action here.
                if (!event.isGranted) {
                    sendEffect(FreeWalkTrackerEffect.OpenAppSettings)
                }
            }

            FreeWalkTrackerEvent.ProvideLocationDetailsClick -> {
                analyticsTracker.trackEventWithParams(GPS_SETTINGS_EVENT_NAME)
                launch {
                    // Waits for the first known GPS value. With GPS on, the missing piece is the
                    // permission, so permissions are requested. With GPS off, location settings
                    // are opened.
                    if (gpsAvailableFlowFiltered.first()) {
                        sendEffect(FreeWalkTrackerEffect.RequestPermissions)
                    } else {
                        sendEffect(FreeWalkTrackerEffect.OpenLocationSettings)
                    }
                }
            }

            FreeWalkTrackerEvent.MapScreenLoaded -> {
                analyticsTracker.trackEventWithParams(LOAD_MAP_EVENT_NAME)
            }

            FreeWalkTrackerEvent.NoGpsScreenLoaded -> {
                analyticsTracker.trackEventWithParams(LOAD_WITHOUT_GPS_EVENT_NAME)
            }

            is FreeWalkTrackerEvent.CameraInteracted -> {
                // Every camera move, whatever its reason, is stored at the end of this branch as
                // the baseline for the next comparison.
                val newCameraPosition = event.cameraPosition

                when (event.reason) {
                    // Any user gesture stops the camera from following the user.
                    CameraMoveStartedReason.GESTURE -> {
                        followCamera.value = false

                        // A bearing change wins over a zoom change. From the null baseline, a new
                        // bearing of 0 with zoom 17.5 counts as dragging, and zoom 18 with bearing
                        // 0 counts as scaling.
                        val interactionType = when {
                            cameraPosition?.bearing ?: 0.0f != newCameraPosition.bearing -> INTERACTION_TYPE_ROTATION
                            cameraPosition?.zoom ?: 17.5f != newCameraPosition.zoom -> INTERACTION_TYPE_SCALING
                            else -> INTERACTION_TYPE_DRAGGING
                        }

                        // Repeated updates of the same kind are logged once. For example, a drag
                        // that produces many camera events sends a single dragging event.
                        if (interactionType != lastInteractionType) {
                            analyticsTracker.trackEventWithParams(
                                INTERACTION_EVENT_NAME,
                                Pair("type", interactionType),
                            )
                            lastInteractionType = interactionType
                        }
                    }

                    else -> lastInteractionType = null
                }

                cameraPosition = newCameraPosition
            }

            FreeWalkTrackerEvent.CurrentPositionClick -> {
                // Clearing the baseline makes the next gesture compare against the defaults, and
                // following resumes.
                cameraPosition = null
                followCamera.value = true
            }
        }
    }

    /**
     * The screen for the chosen screen type; the three metrics other than the goal go to the
     * statistics screen.
     */
    private fun contentState(
        dataUpdatedEvent: FreeWalkTrackerEvent.DataUpdated,
        currentValue: Int,
    ): FreeWalkTrackerState.Data {
        // Comes from the controller's params, not from the assisted goal. With a goal of 5000
        // steps, a current value of 5000 counts as completed. A null goal is never completed.
        val goalValue = dataUpdatedEvent.goalValue
        val isGoalCompleted = goalValue != null && currentValue >= goalValue
        val screen = when (dataUpdatedEvent.screenType) {
            TrackerScreenType.MAP -> FreeWalkTrackerState.Data.Screen.MapScreen(
                goalType = type,
                goalValue = goalValue,
                currentValue = currentValue,
                units = dataUpdatedEvent.units,
                isGoalCompleted = isGoalCompleted,
                mapState = when {
                    // A missing permission or disabled GPS takes priority over everything else. An
                    // empty route shows Loading, which mainly covers the empty list emitted at
                    // start. Otherwise the points and the follow flag go to the map.
                    !dataUpdatedEvent.isLocationPermissionGranted || !dataUpdatedEvent.isGpsEnabled ->
                        FreeWalkTrackerState.Data.Screen.MapScreen.MapState.NoPermissions
                    dataUpdatedEvent.gpsRoutes.isEmpty() -> FreeWalkTrackerState.Data.Screen.MapScreen.MapState.Loading
                    else -> FreeWalkTrackerState.Data.Screen.MapScreen.MapState.Route(
                        gpsPoints = dataUpdatedEvent.gpsRoutes.toPersistentList(),
                        centerUserPosition = dataUpdatedEvent.centerCameraPosition,
                    )
                },
            )
            // Removing the strategy type leaves three metrics for a goal type. For NoGoal nothing
            // is removed, so Steps is dropped to keep three. For example, Distance leaves Time,
            // Calories and Steps, while NoGoal leaves Time, Calories and Distance.
            TrackerScreenType.STATISTICS -> FreeWalkTrackerState.Data.Screen.StatisticsScreen(
                goalType = type,
                goalValue = goalValue,
                currentValue = currentValue,
                units = dataUpdatedEvent.units,
                isGoalCompleted = isGoalCompleted,
                secondaryMetrics = persistentMapOf(
                    FreeWalkStrategyType.Time to dataUpdatedEvent.duration.inWholeSeconds.toInt(),
                    FreeWalkStrategyType.Calories to dataUpdatedEvent.calories,
                    FreeWalkStrategyType.Distance to dataUpdatedEvent.distance.value.toInt(),
                    FreeWalkStrategyType.Steps to dataUpdatedEvent.steps,
                ).let { metrics -> metrics.remove(type).let { if (it.size > 3) it.remove(FreeWalkStrategyType.Steps) else it } },
            )
        }
        // Carries the walk state and screen type alongside the chosen screen.
        return FreeWalkTrackerState.Data(
            freeWalkState = dataUpdatedEvent.freeWalkState,
            screenType = dataUpdatedEvent.screenType,
            screen = screen,
        )
    }

    /**
     * Logs the shared button-click event, with the action passed as its single parameter.
     */
    private fun trackButtonClick(action: String) =
        analyticsTracker.trackEventWithParams(
            BUTTON_CLICK_EVENT_NAME,
            Pair(BUTTON_CLICK_EVENT_PARAM_NAME, action),
        )

    /**
     * Hilt uses this factory to supply the assisted arguments. strategyType becomes type, and goal
     * is passed as it is.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(strategyType: FreeWalkStrategyType, goal: Int?): FreeWalkTrackerViewModel
    }
}
