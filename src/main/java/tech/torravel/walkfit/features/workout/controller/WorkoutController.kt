/*
 * Runs one guided workout for the pedometer service, from the intro countdown through each
 * exercise to saving or closing the session. The payload manager's merged payload holds the shared
 * state: the workout state and the current exercise position. The collectors started in onCreate
 * react to those values by starting and cancelling the timers, opening and closing periods,
 * switching GPS recording and playing audio phrases. startWorkout stores the start info, sets
 * RUNNING and loads the workout, and the intro timer then moves the position into the exercises.
 * The eagerly started StateFlows (duration, distance, calories, speed, pace, steps, route) are
 * derived from the managers and trackers and feed the notification, UI, caster and wear sync, so
 * onCreate must run before a workout starts.
 */
package tech.torravel.walkfit.features.workout.controller

import android.os.CountDownTimer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.scopes.ServiceScoped
import java.util.UUID
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.extensions.mapItems
import tech.torravel.walkfit.core.extensions.mapOrNull
import tech.torravel.walkfit.core_android.PedometerController
import tech.torravel.walkfit.domain.notifications.helper.PedometerNotificationType
import tech.torravel.walkfit.domain.tools.interactors.IsFineLocationPermissionGrantedInteractor
import tech.torravel.walkfit.domain_impl.activity.manager.interactors.StopServiceIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.complete.CompleteWorkoutInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.mappers.toHistoryGpsLists
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.interactors.EnqueueStartWearAppInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.interactors.SendWearSyncTimeInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_guider.IsWorkoutAudioGuidanceEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsTreadmillEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsWorkoutShouldBeTreadmillInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.SyncWorkoutWithNodesInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanSystemNameInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.EnqueueWorkoutMediaCleanupInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutActivityTypeInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutWithEnabledExercisesInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.workers.WorkoutMediaCleanupWorker
import tech.torravel.walkfit.features.workout.analytics.WorkoutAnalyticsTracker
import tech.torravel.walkfit.features.workout.audio.AudioGuider
import tech.torravel.walkfit.features.workout.audio.PhraseId
import tech.torravel.walkfit.features.workout.cast.WorkoutVideoCaster
import tech.torravel.walkfit.features.workout.cast.setUp as setUpCasting
import tech.torravel.walkfit.features.workout.models.WorkoutAnalyticsCompleteType
import tech.torravel.walkfit.gps.models.GpsAccuracy
import tech.torravel.walkfit.gps.models.GpsUpdateFrequency
import tech.torravel.walkfit.gps.tracker.GpsRoutesTracker
import tech.torravel.walkfit.models.history.activities.GpsData
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.shared.WearScreenType
import tech.torravel.walkfit.shared.data.client.WorkoutConfigDataClient

/**
 * One instance per service scope, so every field below lives as long as the service. Coroutines
 * run in the executor scope or through launch, both from PedometerController.
 */
@ServiceScoped
class WorkoutController @Inject internal constructor(
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val getWorkoutWithExercisesInteractor: GetWorkoutWithEnabledExercisesInteractorImpl,
    internal val completeWorkoutInteractor: CompleteWorkoutInteractorImpl,
    private val enqueueWorkoutMediaCleanupInteractor: EnqueueWorkoutMediaCleanupInteractorImpl,
    notificationHelperFactory: WorkoutNotificationHelper.AssistedFactory,
    workoutAnalyticsTrackerFactory: WorkoutAnalyticsTracker.AssistedFactory,
    workoutVideoCasterFactory: WorkoutVideoCaster.AssistedFactory,
    internal val gpsRoutesTracker: GpsRoutesTracker,
    private val isWorkoutAudioGuidanceEnabledInteractor: IsWorkoutAudioGuidanceEnabledInteractorImpl,
    private val isTreadmillEnabledInteractor: IsTreadmillEnabledInteractorImpl,
    private val getTrainingPlanSystemNameInteractor: GetTrainingPlanSystemNameInteractorImpl,
    private val syncWorkoutWithNodesInteractor: SyncWorkoutWithNodesInteractorImpl,
    internal val workoutPayloadManager: WorkoutPayloadManager,
    private val workoutConfigDataClient: WorkoutConfigDataClient,
    internal val audioGuider: AudioGuider,
    private val workoutPeriodsManagerFactory: WorkoutPeriodsManager.Factory,
    private val workoutDetailsManagerFactory: WorkoutDetailsManager.Factory,
    private val enqueueStartWearAppInteractor: EnqueueStartWearAppInteractorImpl,
    workoutHealthDataManagerFactory: WorkoutHealthDataManager.AssistedFactory,
    private val sendWearSyncTimeInteractor: SendWearSyncTimeInteractorImpl,
    private val isWorkoutShouldBeTreadmillInteractor: IsWorkoutShouldBeTreadmillInteractorImpl,
    private val getWorkoutActivityTypeInteractor: GetWorkoutActivityTypeInteractorImpl,
    private val stopServiceIfNeedInteractor: StopServiceIfNeedInteractorImpl,
    internal val isFineLocationPermissionGrantedInteractor: IsFineLocationPermissionGrantedInteractor,
) : PedometerController() {

    private var startJob: Job? = null
    // Read when FINISHED arrives, so that a completion save still running is joined instead of
    // started twice. resetWorkout sets it back to null.
    internal var saveCompletionJob: Job? = null
    // Both timers are created on the main thread inside withContext(Dispatchers.Main).
    // cancelTimers cancels both and drops them.
    private var introTimer: CountDownTimer? = null
    private var exerciseTimer: CountDownTimer? = null
    // The phone's steps counted for the workout, from its first RUNNING to its end
    private var healthDataJob: Job? = null

    // Each helper gets this controller and reads its flows, so they are built once, with the
    // controller.
    private val videoCaster = workoutVideoCasterFactory.create(this)
    internal val notificationHelper = notificationHelperFactory.create(this)
    internal val analyticsTracker = workoutAnalyticsTrackerFactory.create(this)

    // These are lazy because detailsManager needs healthDataManager, which is declared further
    // down. The first read, by workoutProgress, comes after healthDataManager is set. Moving that
    // read above it would give the factory a null.
    val periodsManager: WorkoutPeriodsManager by lazy {
        workoutPeriodsManagerFactory.create(workoutPayloadManager, this)
    }
    val detailsManager: WorkoutDetailsManager by lazy {
        workoutDetailsManagerFactory.create(periodsManager, this, healthDataManager, workoutPayloadManager)
    }

    // Null until startWorkout sets it; resetWorkout clears it back to null.
    private val startInfoFlow = MutableStateFlow<StartWorkoutInfo?>(null)

    val startInfoState: StateFlow<StartWorkoutInfo?> = startInfoFlow.asStateFlow()

    // Eagerly shared so that `.value` holds the current activity id at once. It is null while no
    // workout has started.
    val activityIdFlow: StateFlow<String?> = this.startInfoState.mapOrNull { it.activityId }
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = null)

    // The health data manager only sees an activity id once one exists, because the nulls are
    // filtered out.
    private val healthDataManager = workoutHealthDataManagerFactory.create(
        this.activityIdFlow.filterNotNull(),
        periodsManager.periodsFlow,
        workoutPayloadManager.mergedPayload,
    )

    // Filled in asynchronously by startWorkout's load, after the start info is set. It is null
    // before that and after a reset.
    private val workoutWithExercisesFlow = MutableStateFlow<WorkoutWithExercises?>(null)
    val workoutWithExercises: StateFlow<WorkoutWithExercises?> = workoutWithExercisesFlow.asStateFlow()

    val activityTypeState = workoutWithExercises.map { it?.activityType }
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = null)

    // The current exercise with its time left.
    val timeFlow = periodsManager.activeTimeLeftFlow

    // Recalculated on every period change, time change or tick; only the latest update is kept
    val workoutDuration: StateFlow<Duration> = merge(periodsManager.periodsTracker.periodsFlow, timeFlow, secondTicks())
        .buffer(0, BufferOverflow.DROP_OLDEST)
        .map { periodsManager.periodsTracker.totalTime }
        .flowOn(Dispatchers.Default)
        .stateIn(
            scope = executor.scope,
            started = SharingStarted.Eagerly,
            initialValue = Duration.ZERO,
        )

    // The workout's active time so far, as the notification, the caster and the audio guide read it.
    val durationFlow: StateFlow<Duration> get() = workoutDuration

    // The duration in whole minutes, truncated. For example, 125 seconds gives 2.
    val durationMinutesState = durationFlow.mapOrNull { it.inWholeMinutes }
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = null)

    // The workout duration at the moment the current exercise began. startExerciseTimer subtracts
    // it to get the time already spent in this exercise.
    private var exerciseStartTime: Duration = Duration.ZERO

    val workoutProgress = detailsManager.displayedExerciseActivityDetails

    // The distance is in the unit that distanceMetersState multiplies by 1000 to get meters.
    val distanceState = detailsManager.summaryStream.map { it.distance }
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = 0.0)

    val caloriesState = detailsManager.summaryStream.map { it.calories }
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = 0.0)

    // While RUNNING this follows the target speed of the current exercise. In any other state
    // flatMapLatest switches to a constant 0.0, so pace drops to 0.0 as well.
    @OptIn(ExperimentalCoroutinesApi::class)
    val speedState = isWorkoutRunningFlow()
        .flatMapLatest { isRunning -> if (isRunning) targetSpeedState else flowOf(0.0) }
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = 0.0)

    // Hours per unit of distance from speed per hour, e.g. 5.0 gives 1 / 5.0 = 0.2. Zero speed
    // yields 0.0 instead of infinity.
    val paceState = speedState.map { speed -> if (speed > 0.0) 1 / speed else 0.0 }
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = 0.0)

    val stepsState = detailsManager.summaryStream.map { it.steps }
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = 0)

    // Emits nothing until a workout is loaded.
    val exercisesFlow = workoutWithExercises.filterNotNull().map { it.exercises }

    // Written by initExercise in km/h each time an exercise starts.
    private val targetSpeedState = MutableStateFlow(0.0)

    // Truncated toward zero, so 5.9 gives 5.
    val targetSpeedFlow = targetSpeedState.map { it.toInt() }

    // Null during the intro (position -1, and getOrNull(-1) is null), before the workout loads, or
    // for a position past the end. The position is de-duplicated, so a payload update that keeps
    // the same position does not re-emit it.
    val currentExerciseFlow: Flow<WorkoutExercise?> = combine(
        workoutWithExercises,
        workoutPayloadManager.mergedPayload.map { it.currentExercisePosition }.distinctUntilChanged(),
    ) { workout, index ->
        workout?.exercises?.getOrNull(index)
    }

    // Kilometers to whole meters, truncated. For example, 1.2345 gives 1234.
    val distanceMetersState = distanceState.map { (it * 1000).toInt() }
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = 0)

    val routePoints = gpsRoutesTracker.route.mapItems { LatLng(it.latitude, it.longitude) }
        .flowOn(Dispatchers.Default)
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = emptyList())

    // The recorded route as one line of points with their speeds, as the tracker map draws it.
    val routePointsFlow = gpsRoutesTracker.route
        .map { route -> listOf(route.map { GpsData(LatLng(it.latitude, it.longitude), it.speed) }) }
        .flowOn(Dispatchers.Default)
        .stateIn(scope = executor.scope, started = SharingStarted.Eagerly, initialValue = emptyList())

    // Set by saveWorkoutCompletion once the completion interactor returns.
    internal val completedActivityIdState = MutableStateFlow<String?>(null)

    // Passes the saved id only while it matches the current activity. A completion left over from
    // an earlier workout therefore reads as null here, and the FINISHED handling saves again.
    internal val completedActivityId: Flow<String?> = combine(
        completedActivityIdState,
        activityIdFlow,
    ) { completedId, activityId ->
        completedId?.takeIf { it == activityId }
    }.distinctUntilChanged()

    // Keeps insertion order; resetWorkout clears it.
    private val pendingActions = LinkedHashMap<String, Duration>()
    val pendingActionsView: Map<String, Duration> = pendingActions.toMap()

    // Lazily started, so it stays null until something collects it. initExercise waits for the
    // first non-null user.
    val userFlow: StateFlow<User?> = getUserFlowInteractor()
        .stateIn(
            scope = executor.scope,
            started = SharingStarted.Lazily,
            initialValue = null,
        )

    val userUnitsFlow = userFlow.map { it?.units }

    // The start info once a workout is loaded for it (the workout loads after the start info is set).
    internal val validStartInfoFlow = combine(startInfoFlow, workoutWithExercises) { info, workout -> info.takeIf { workout != null } }
        .filterNotNull()

    val analyticsStates = analyticsTracker.exerciseStates

    // Re-evaluated on each duration emission, which is at least once a second while ticks are
    // collected. It only runs while subscribed and is null until the first result.
    val treadmillState = durationFlow.map { isWorkoutTreadmill() }
        .stateIn(scope = executor.scope, started = SharingStarted.WhileSubscribed(), initialValue = null)

    private val startMutex = Mutex()
    private val stopMutex = Mutex()

    // activityId is a fresh random UUID for each start. The completion save, the health data and
    // the wear sync all key the recorded activity by it.
    data class StartWorkoutInfo(
        val workoutId: Long,
        val trainingPlanId: Long,
        val workoutPosition: Int,
        val isWarmUpEnabled: Boolean,
        val isCoolDownEnabled: Boolean,
        val isBroadcastEnabled: Boolean,
        val activityId: String,
    )

    // The synchronous set-up runs first, so the payload manager, GPS tracker and audio guide are
    // ready before the collectors below read the payload.
    override fun onCreate() {
        workoutPayloadManager.setup(this)
        gpsRoutesTracker.configure(GpsAccuracy.HIGH, GpsUpdateFrequency.HIGH)
        audioGuider.setUp(this)
        executor.scope.launch {
            // The audio preference is read once here; toggleSound flips it afterwards.
            audioGuider.enabled = isWorkoutAudioGuidanceEnabledInteractor.workoutPrefsManager.isAudioGuidanceEnabled.get()
        }
        // The caster's set-up that registers its callbacks and session listener (its member setUp
        // shadows it by name)
        videoCaster.job = executor.scope.launch { videoCaster.setUpCasting() }
        // Writes the periods into the payload, which the time left is worked out from. RUNNING
        // already starts the timers (below and in startWorkout), so nothing more runs on it here.
        executor.scope.launch { periodsManager.setup {} }
        // On RUNNING, a position below 0 means the intro is still ahead. The intro timer only
        // starts here if the workout is already loaded; otherwise startWorkout starts it after
        // loading. A position of 0 or more resumes the exercise timer from its remaining time.
        // Leaving RUNNING cancels both timers.
        executor.scope.launch {
            isWorkoutRunningFlow().collect { isRunning ->
                if (isRunning) {
                    if (workoutPayloadManager.mergedPayload.value.currentExercisePosition < 0) {
                        if (workoutWithExercises.value != null) startIntroTimer()
                    } else {
                        startExerciseTimer()
                    }
                } else {
                    cancelTimers()
                }
            }
        }
        launch {
            // Each new current exercise starts a period at the current time, in epoch milliseconds,
            // and, while running, its own timer (the first one's also starts with RUNNING).
            currentExerciseFlow.filterNotNull().collect { exercise ->
                initExercise(exercise, System.currentTimeMillis(), true)
                // initExercise runs first so that exerciseStartTime is renewed before
                // startExerciseTimer subtracts it. Without that, the new exercise's timer would
                // count the previous exercise's time.
                if (getWorkoutState() == WorkoutState.RUNNING) startExerciseTimer()
            }
        }
        // De-duplicating by state means each state change is handled once, not on every payload
        // update such as a position change.
        executor.scope.launch {
            workoutPayloadManager.mergedPayload
                .distinctUntilChangedBy { it.state }
                .collect { payload ->
                    handleWorkoutState(payload.state, System.currentTimeMillis())
                }
        }
    }

    override fun onDestroy() {
        cancel()
        launch {
            audioGuider.shutdown()
            stopServiceIfNeedInteractor()
        }

        val gpsTracker = gpsRoutesTracker.tracker
        gpsTracker.listener = null
        gpsTracker.stopListening()

        workoutPayloadManager.cancel()

        // The same period reset as in resetWorkout: the intro and exercise periods, the time left
        // and the periods tracker all end up empty.
        val periodsManager = periodsManager
        periodsManager.introPeriods.value = emptyMap()
        periodsManager.exercisePeriods.value = emptyMap()
        periodsManager.activeTimeLeft.value = null
        periodsManager.periodsTracker.clear()

        detailsManager.cancel()

        // Mirrors the caster's set-up by removing its media callback from both the helper's list
        // and the remote media client, dropping the session listener, and then cancelling the
        // set-up job.
        val chromeCastHelper = videoCaster.chromeCastHelper
        val callback = videoCaster.remoteMediaCallback
        chromeCastHelper.mediaCallbacks.remove(callback)
        chromeCastHelper.getRemoteMediaClient()?.unregisterCallback(callback)
        chromeCastHelper.castContext?.sessionManager
            ?.removeSessionManagerListener(chromeCastHelper.sessionListener, Session::class.java)
        videoCaster.job?.cancel()
    }

    // Hands the action to receiveAction inside a coroutine, so the caller does not wait for it.
    override fun setSource(action: String) {
        launch {
            receiveAction(action)
        }
    }

    // Rebuilds the workout notification's content through the notification helper.
    override suspend fun refresh() {
        notificationHelper.notificationHelper.sendNotificationAsync(PedometerNotificationType.WORKOUT) {
            notificationHelper.updateNotification(this)
        }
    }

    // Called once per distinct state, with the wall-clock time in epoch milliseconds. The tail
    // after the when applies to every non-RUNNING state, including null and NOT_INITIALIZED.
    private suspend fun handleWorkoutState(state: WorkoutState?, timestamp: Long) {
        when (state) {
            null, WorkoutState.NOT_INITIALIZED -> Unit

            WorkoutState.PAUSED -> {
                audioGuider.universalPhrases[PhraseId.WORKOUT_PAUSED]?.let { audioGuider.playPhrase(it.phrase) }
                gpsRoutesTracker.isRecording = false
            }

            WorkoutState.RUNNING -> {
                // Fine-location permission is re-checked on each switch to RUNNING, so a
                // permission granted during a pause takes effect on resume.
                gpsRoutesTracker.tracker.hasPermission = isFineLocationPermissionGrantedInteractor().first()
                gpsRoutesTracker.isRecording = true
                gpsRoutesTracker.startLocationUpdates()
                periodsManager.periodsTracker.startPeriod(timestamp)
                // Pedometer observation starts only when no such job is active. A resume after a
                // pause keeps the same job, which is cancelled on STOPPED or FINISHED.
                if (healthDataJob?.isActive != true) healthDataJob = launch { healthDataManager.startObservingPedometerHealthData() }
                audioGuider.universalPhrases[PhraseId.WORKOUT_RESUMED]?.let { audioGuider.playPhrase(it.phrase) }
            }

            WorkoutState.STOPPED -> {
                // A stop counts as CLOSE in analytics; saveWorkoutCompletion reports COMPLETE.
                analyticsTracker.trackWorkoutComplete(WorkoutAnalyticsCompleteType.CLOSE, isWorkoutTreadmill())
                val request = OneTimeWorkRequest.Builder(WorkoutMediaCleanupWorker::class.java).build()
                // REPLACE under a fixed unique name keeps at most one pending media cleanup
                // queued, with the newest request replacing an older one.
                WorkManager.getInstance(enqueueWorkoutMediaCleanupInteractor.context)
                    .enqueueUniqueWork("workout_media_cleanup_worker", ExistingWorkPolicy.REPLACE, request)
                stopServiceIfNeedInteractor()
            }

            WorkoutState.EXERCISES_FINISHED -> {
                // Pins the time left to the last exercise at zero. With no exercises loaded it
                // becomes null.
                periodsManager.activeTimeLeft.value = workoutWithExercises.value?.exercises
                    ?.lastOrNull()
                    ?.let { exercise -> exercise to Duration.ZERO }
                gpsRoutesTracker.isRecording = false
                // Completion is saved as soon as the exercises run out, before the user confirms
                // with FINISHED.
                saveWorkoutCompletion()
            }

            WorkoutState.FINISHED -> {
                // Saves only if this activity has no completion yet. If a save is still running it
                // is joined; otherwise the save runs here. This covers finishWorkout called from
                // RUNNING or PAUSED, which never passes through EXERCISES_FINISHED.
                if (completedActivityId.first() == null) {
                    val job = saveCompletionJob
                    if (job != null && job.isActive) {
                        job.join()
                    } else {
                        saveWorkoutCompletion()
                    }
                }
                val request = OneTimeWorkRequest.Builder(WorkoutMediaCleanupWorker::class.java).build()
                WorkManager.getInstance(enqueueWorkoutMediaCleanupInteractor.context)
                    .enqueueUniqueWork("workout_media_cleanup_worker", ExistingWorkPolicy.REPLACE, request)
                stopServiceIfNeedInteractor()
            }
        }

        // Closes the open period at the same timestamp the state change was handled with.
        if (state != WorkoutState.RUNNING) {
            cancelTimers()
            periodsManager.periodsTracker.endPeriod(timestamp)
        }
        if (state == WorkoutState.STOPPED || state == WorkoutState.FINISHED) {
            healthDataJob?.cancel()
            workoutConfigDataClient.put(null, true, null)
        }
    }

    private suspend fun saveWorkoutCompletion() {
        supervisorScope {
            // The completion phrase plays even when nothing is saved below.
            audioGuider.exercisePhrases[PhraseId.WORKOUT_COMPLETED]?.let { audioGuider.playPhrase(it.phrase) }
            // Without start info nothing is saved and completedActivityIdState stays null, so a
            // later FINISHED tries again.
            val startInfo = startInfoState.value ?: return@supervisorScope
            // One snapshot of the summary, so its totals all come from the same emission.
            val summary = detailsManager.summaryStream.first()
            completeWorkoutInteractor(
                workoutUUID = startInfo.activityId,
                planId = startInfo.trainingPlanId,
                workoutId = startInfo.workoutId,
                workoutPosition = startInfo.workoutPosition,
                calories = summary.calories,
                time = durationFlow.value.inWholeMilliseconds,
                distanceMeters = summary.distance,
                steps = summary.steps,
                exercises = detailsManager.allExerciseActivityDetails.value.orEmpty(),
                gpsPoints = listOf(gpsRoutesTracker.route.value)
                    .map { route -> route.map { GpsData(LatLng(it.latitude, it.longitude), it.speed) } }
                    .toHistoryGpsLists(startInfo.activityId),
                isStepsEstimated = summary.isStepsEstimated,
            )
            // Set only after the interactor returns, so completedActivityId emits this id once the
            // save is done.
            completedActivityIdState.value = startInfo.activityId
            analyticsTracker.trackWorkoutComplete(WorkoutAnalyticsCompleteType.COMPLETE, isWorkoutTreadmill())
        }
    }

    // startTime is in epoch milliseconds. withIntro is passed on to the audio guide for the
    // exercise.
    private suspend fun initExercise(exercise: WorkoutExercise, startTime: Long, withIntro: Boolean) {
        // Rest and exercise alike open a period under the exercise's position.
        periodsManager.startNewExercisePeriod(exercise.position, startTime)
        audioGuider.setActiveExercise(exercise, withIntro)
        audioGuider.onExerciseStarted(exercise.position)

        exerciseStartTime = workoutDuration.value
        // While paused, the period just opened is closed at once, so moving between exercises
        // during a pause opens no running period.
        if (getWorkoutState() == WorkoutState.PAUSED) {
            periodsManager.finishExercisePeriod(startTime)
        }

        val user: User = userFlow.firstNotNull()
        // Worked example: a height of 180 gives 180 / 400 + 0.37 = 0.82 m per step, and at 120
        // steps per minute 0.82 * 120 * 60 / 1000 = 5.904 km/h. A missing height uses 0.37 m.
        val stepsPerMinute = exercise.pace.stepsPerMinute
        // Step length in meters from the height in cm, converted to km/h
        targetSpeedState.value = ((user.height ?: 0.0) / 400 + 0.37) * stepsPerMinute * 60 / 1000
    }

    // Remaining time = predicted time minus the time spent in the exercise so far. For example,
    // with a predicted 3:00, a duration of 10:00 and an exerciseStartTime of 8:30, the timer gets
    // 90 s. The tick interval equals the whole length, so only onFinish matters. A non-positive
    // length makes CountDownTimer finish straight away. If no current exercise arrives within
    // defaultTimeout, the timeout is logged and no timer starts.
    private suspend fun startExerciseTimer() {
        try {
            withTimeout(defaultTimeout) {
                val exercise = currentExerciseFlow.filterNotNull().first()
                withContext(Dispatchers.Main) {
                    exerciseTimer?.cancel()
                    val millis = (exercise.predictedTime - (workoutDuration.value - exerciseStartTime)).inWholeMilliseconds
                    exerciseTimer = object : CountDownTimer(millis, millis) {
                        override fun onTick(millisUntilFinished: Long) = Unit

                        override fun onFinish() {
                            startNextExercise()
                        }
                    }.start()
                }
            }
        } catch (e: Exception) {
            GlobalExceptionLogger.log(ExerciseTimerException(e))
        }
    }

    // Always restarts the full 15 s, including after a pause. Its finish moves the position from
    // -1 to the first exercise.
    private suspend fun startIntroTimer() {
        try {
            withTimeout(defaultTimeout) {
                withContext(Dispatchers.Main) {
                    introTimer?.cancel()
                    val millis = INTRO_DURATION.inWholeMilliseconds
                    introTimer = object : CountDownTimer(millis, millis) {
                        override fun onTick(millisUntilFinished: Long) = Unit

                        override fun onFinish() {
                            startNextExercise()
                        }
                    }.start()
                }
            }
        } catch (e: Exception) {
            GlobalExceptionLogger.log(IntroTimerException(e))
        }
    }

    // A later call with the same key overwrites the earlier duration.
    fun saveActionDuration(duration: Duration, key: String) {
        analyticsTracker.actionDurations[key] = duration
    }

    // True only when the treadmill setting is on and the loaded workout is WALKING; false while no
    // workout is loaded.
    suspend fun isWorkoutTreadmill(): Boolean {
        val isTreadmillEnabled = isTreadmillEnabledInteractor().get()
        return isTreadmillEnabled && workoutWithExercises.value?.activityType == WorkoutActivityType.WALKING
    }

    fun startWorkout(
        workoutPosition: Int,
        workoutId: Long,
        trainingPlanId: Long,
        isWarmUpEnabled: Boolean,
        isCoolDownEnabled: Boolean,
        isBroadcastEnabled: Boolean,
    ) {
        // Ignored while RUNNING, PAUSED or EXERCISES_FINISHED, so a running session is never
        // replaced.
        if (isWorkoutInProgress()) {
            return
        }

        resetWorkout()
        enqueueStartWearAppInteractor.enqueueStartWearApp(WearScreenType.AwaitWorkout, null)
        executor.scope.launch {
            // The sync gets the flows rather than values, so it follows this start info and the
            // workout once they are set.
            syncWorkoutWithNodesInteractor.syncWorkout(
                startInfoFlow.filterNotNull().map { it.trainingPlanId },
                startInfoFlow.filterNotNull().map { it.workoutPosition },
                activityIdFlow,
                workoutWithExercises,
            )
        }
        startInfoFlow.value = StartWorkoutInfo(
            workoutId = workoutId,
            trainingPlanId = trainingPlanId,
            workoutPosition = workoutPosition,
            isWarmUpEnabled = isWarmUpEnabled,
            isCoolDownEnabled = isCoolDownEnabled,
            isBroadcastEnabled = isBroadcastEnabled,
            activityId = UUID.randomUUID().toString(),
        )

        // RUNNING is set before the workout loads. onCreate's collector then sees position -1 with
        // no workout and skips the intro; the launch below starts it once validStartInfoFlow emits
        // after the load.
        workoutPayloadManager.onWorkoutStateChanged(WorkoutState.RUNNING)
        launch {
            workoutWithExercisesFlow.value = getWorkoutWithExercisesInteractor(
                workoutId,
                isWarmUpEnabled,
                isCoolDownEnabled,
            )
        }

        launch {
            validStartInfoFlow.first()
            startIntroTimer()
        }
    }

    // Also run on every non-RUNNING state. Resuming recreates the timers from the remaining time.
    fun cancelTimers() {
        introTimer?.cancel()
        introTimer = null
        exerciseTimer?.cancel()
        exerciseTimer = null
    }

    // A no-op during a workout. Otherwise it returns health data, start info, payload, periods,
    // analytics durations, the loaded workout, route, pending actions and completion to their
    // empty state.
    fun resetWorkout() {
        if (isWorkoutInProgress()) {
            return
        }
        healthDataManager.workoutHealthData.value = null
        healthDataManager.pedometerHealthData.value = null
        startInfoFlow.value = null
        exerciseStartTime = Duration.ZERO
        // The payload goes back to EMPTY, whose position -1 makes the intro's end advance to the
        // first exercise.
        workoutPayloadManager.updatePayload { WorkoutPayload.EMPTY }

        val periodsManager = periodsManager
        periodsManager.introPeriods.value = emptyMap()
        periodsManager.exercisePeriods.value = emptyMap()
        periodsManager.activeTimeLeft.value = null
        periodsManager.periodsTracker.clear()

        analyticsTracker.actionDurations.clear()
        saveCompletionJob = null
        workoutWithExercisesFlow.value = null
        gpsRoutesTracker.reset()
        pendingActions.clear()
        completedActivityIdState.value = null
    }

    // Only acts from RUNNING or PAUSED. Stopped or finished workouts cannot be resumed this way.
    fun resumeWorkout() {
        val workoutState = getWorkoutState()
        if (workoutState == WorkoutState.RUNNING ||
            workoutState == WorkoutState.PAUSED
        ) {
            workoutPayloadManager.onWorkoutStateChanged(WorkoutState.RUNNING)
        }
    }

    fun pauseWorkout() {
        val workoutState = getWorkoutState()
        if (workoutState == WorkoutState.RUNNING ||
            workoutState == WorkoutState.PAUSED
        ) {
            workoutPayloadManager.onWorkoutStateChanged(WorkoutState.PAUSED)
        }
    }

    // RUNNING or PAUSED moves to STOPPED, an abandoned session. EXERCISES_FINISHED moves to
    // FINISHED, which keeps the saved completion. Other states are left alone.
    fun stopWorkout() {
        when (getWorkoutState()) {
            WorkoutState.RUNNING,
            WorkoutState.PAUSED,
            -> workoutPayloadManager.onWorkoutStateChanged(WorkoutState.STOPPED)

            WorkoutState.EXERCISES_FINISHED -> workoutPayloadManager.onWorkoutStateChanged(WorkoutState.FINISHED)
            else -> { /* do nothing */ }
        }
    }

    // Any state other than STOPPED or FINISHED moves to FINISHED, whose handling saves completion
    // if needed.
    fun finishWorkout() {
        val state = getWorkoutState()
        if (state != WorkoutState.STOPPED && state != WorkoutState.FINISHED) {
            workoutPayloadManager.onWorkoutStateChanged(WorkoutState.FINISHED)
        }
    }

    // Worked example: with 5 exercises at position 4, nextIndex is 5, which is past lastIndex 4,
    // so the state becomes EXERCISES_FINISHED. With an empty list, lastIndex is -1, so even the
    // intro's -1 moves straight to EXERCISES_FINISHED. A new position reaches onCreate's exercise
    // collector, which starts the next exercise.
    fun startNextExercise() {
        when (getWorkoutState()) {
            WorkoutState.RUNNING,
            WorkoutState.PAUSED,
            -> {
                launch {
                    analyticsTracker.trackExerciseCompleted()
                }
                val nextIndex = workoutPayloadManager.mergedPayload.value.currentExercisePosition + 1
                val exercises = workoutWithExercises.value?.exercises ?: emptyList()
                if (nextIndex > exercises.lastIndex) {
                    workoutPayloadManager.onWorkoutStateChanged(WorkoutState.EXERCISES_FINISHED)
                } else {
                    workoutPayloadManager.updatePayload {
                        workoutPayloadManager.mergedPayload.value.copy(
                            currentExercisePosition = nextIndex,
                            currentExercisePositionTimestamp = System.currentTimeMillis(),
                        )
                    }
                }
            }

            else -> {/* do nothing*/
            }
        }
    }

    // Tracks the click separately from timer-driven advances, then advances the same way.
    fun startNextExerciseClick() {
        launch {
            analyticsTracker.trackChangeExerciseClick()
        }
        startNextExercise()
    }

    // Clamped at 0, so from the intro (-1) this enters the first exercise. At 0 only the timestamp
    // changes, and the de-duplicated position starts no new exercise.
    fun startPreviousExercise() {
        when (getWorkoutState()) {
            WorkoutState.RUNNING,
            WorkoutState.PAUSED,
            -> {
                val previousIndex = (workoutPayloadManager.mergedPayload.value.currentExercisePosition - 1)
                    .coerceAtLeast(0)
                workoutPayloadManager.updatePayload {
                    workoutPayloadManager.mergedPayload.value.copy(
                        currentExercisePosition = previousIndex,
                        currentExercisePositionTimestamp = System.currentTimeMillis(),
                    )
                }
            }

            else -> {/* do nothing*/
            }
        }
    }

    fun startPreviousExerciseClick() {
        launch {
            analyticsTracker.trackChangeExerciseClick()
        }
        startPreviousExercise()
    }

    fun pauseWorkoutClick() {
        launch {
            analyticsTracker.trackPauseClick()
        }
        pauseWorkout()
    }

    fun skipPreview() {
        launch {
            analyticsTracker.trackSkipPreviewClick()
            // The preview is the intro before the first exercise; skipping it ends the intro the
            // way its timer would.
            if (workoutPayloadManager.mergedPayload.value.currentExercisePosition < 0) {
                introTimer?.cancel()
                startNextExercise()
            }
        }
    }

    /** Switches the audio guide's phrases off or on; the choice is kept for later workouts. */
    suspend fun toggleSound() {
        val preference = isWorkoutAudioGuidanceEnabledInteractor.workoutPrefsManager.isAudioGuidanceEnabled
        val enabled = !preference.get()
        preference.save(enabled)
        audioGuider.enabled = enabled
    }

    fun trackExitClick() {
        launch {
            analyticsTracker.trackExitClick()
        }
    }

    // A synchronous read of the current merged payload.
    fun getWorkoutState(): WorkoutState = workoutPayloadManager.mergedPayload.value.state

    // Emits only when the state changes, not on every payload update.
    fun workoutStateFlow(): Flow<WorkoutState> = workoutPayloadManager.mergedPayload
        .map { it.state }
        .distinctUntilChanged()

    // True while a workout is in progress, which is when the pedometer service shows the workout
    // notification.
    fun createMetricsFlow(): Flow<Boolean> = workoutStateFlow().map {
        it == WorkoutState.RUNNING || it == WorkoutState.PAUSED || it == WorkoutState.EXERCISES_FINISHED
    }

    fun isWorkoutRunningFlow(): Flow<Boolean> = workoutStateFlow()
        .map { it == WorkoutState.RUNNING }
        .distinctUntilChanged()

    // startInfoState always has a value, so first() returns at once; it is null when no workout
    // has started.
    suspend fun getTrainingPlanSystemName(): String? {
        val startInfo = startInfoState.first() ?: return null
        return getTrainingPlanSystemNameInteractor(startInfo.trainingPlanId)
    }

    // Read by the deeplink handler, which drops incoming links while a workout is in progress.
    val isActive: Boolean
        get() = isWorkoutInProgress()

    // These three states count as in progress; NOT_INITIALIZED, STOPPED, FINISHED and any other
    // state do not.
    fun isWorkoutInProgress() = getWorkoutState() == WorkoutState.RUNNING ||
        getWorkoutState() == WorkoutState.PAUSED ||
        getWorkoutState() == WorkoutState.EXERCISES_FINISHED

    companion object {
        /**
         * Length of the intro countdown before the first exercise.
         */
        private val INTRO_DURATION = 15.seconds

        // Emits once a second for as long as it is collected.
        private fun secondTicks(): Flow<Unit> = flow {
            while (true) {
                emit(Unit)
                delay(1.seconds)
            }
        }
    }
}
