/*
 * Backs a workout preview screen: from a workout id it builds state flows for the workout's text,
 * treadmill data, blocks, the warm-up and cool-down toggles, a time summary and the list of
 * enabled exercises. Toggle values come from the SavedStateHandle; they decide which blocks are
 * enabled, and the enabled blocks feed the summary, the exercise list and the video download.
 * Video and universal audio downloads both go through downloadFiles, which separates readable
 * cached files from ones to fetch and writes averaged progress into one of four progress flows;
 * totalProgress is their mean. downloadVideos can also start a lazy video-preparation job and
 * waits for it to finish before it returns.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.common.models.workout.enums.isTimerBased
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.model.BooleanValue
import tech.torravel.walkfit.core.utils.MutableWrapper
import tech.torravel.walkfit.domain.workout.interactors.audio_track.GetWorkoutExerciseAudioTrackFileInteractor
import tech.torravel.walkfit.domain.workout.interactors.audio_track.GetWorkoutUniversalAudioTrackFileInteractor
import tech.torravel.walkfit.domain.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractor
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsTreadmillEnabledInteractor
import tech.torravel.walkfit.domain.workout.interactors.training_plan.GetTrainingPlanSystemNameInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.DownloadWorkoutFileInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutVideoFileInteractor
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutBlocksWithExercisesFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutByIdInteractorImpl
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.features.workout.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.models.workout.Workout
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider
import java.io.File

/**
 * dayNumber is zero-based. trainingPlanId carries the "trainingPlanId" qualifier because workoutId
 * is also a Long, and assisted parameters of the same type need distinct identifiers.
 */
@HiltViewModel(assistedFactory = WorkoutPreviewViewModel.AssistedFactory::class)
internal class WorkoutPreviewViewModel @AssistedInject constructor(
    @Assisted dayNumber: Int,
    @Assisted private val workoutId: Long,
    @Assisted("trainingPlanId") private val trainingPlanId: Long,
    @Assisted private val stateHandle: SavedStateHandle,
    workoutByIdInteractor: GetWorkoutBlocksWithExercisesFlowInteractorImpl,
    private val getTrainingPlanSystemNameInteractor: GetTrainingPlanSystemNameInteractor,
    userUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val downloadWorkoutFileInteractor: DownloadWorkoutFileInteractor,
    private val getWorkoutVideoFileInteractor: GetWorkoutVideoFileInteractor,
    private val getWorkoutExerciseAudioTrackFileInteractor: GetWorkoutExerciseAudioTrackFileInteractor,
    private val getWorkoutUniversalAudioTracksInteractor: GetWorkoutUniversalAudioTracksInteractor,
    private val getWorkoutUniversalAudioTrackFileInteractor: GetWorkoutUniversalAudioTrackFileInteractor,
    workoutFlowInteractor: GetWorkoutByIdInteractorImpl,
    private val analyticsTracker: AnalyticsTracker,
    private val isTreadmillEnabledInteractor: IsTreadmillEnabledInteractor,
    remoteConfigsProvider: RemoteConfigsProvider,
    private val chromeCastHelper: ChromeCastHelper,
    private val workoutVideoFilesManager: WorkoutVideoFilesManager,
    scheduler: CoroutineDispatcher
) : BaseViewModel(scheduler) {

    // #################################### [DATA] ######################################

    // Day number shown to the user starts from one
    private val day: Int = dayNumber + 1

    /**
     * Started eagerly and null until the workout arrives; trackStartClick waits for the first
     * non-null value.
     */
    private val workoutFlow: StateFlow<Workout?> = workoutFlowInteractor(workoutId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Fetches the plan name once, eagerly; the value stays null until the suspend call returns.
     */
    private val trainingPlanName: StateFlow<String?> = flow { emit(getTrainingPlanSystemNameInteractor(trainingPlanId)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Read from the SavedStateHandle, so toggle values survive process recreation; both default to
     * false, so warm-up and cool-down start disabled.
     */
    val coolDownEnabled: StateFlow<Boolean> = stateHandle.getStateFlow(COOL_DOWN_ENABLED_KEY, false)
    val warmUpEnabled: StateFlow<Boolean> = stateHandle.getStateFlow(WARM_UP_ENABLED_KEY, false)
    /**
     * Null until the blocks load; enabledBlocks and workoutBlocksEnabledData wait on the first
     * non-null list.
     */
    val workoutBlocks: StateFlow<List<WorkoutBlockWithExercises>?> = workoutByIdInteractor(workoutId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    /**
     * Nulls are filtered out, so the value stays WALKING until a workout has loaded.
     */
    val activityType: StateFlow<WorkoutActivityType> = workoutFlow
        .filterNotNull()
        .map { workout -> workout.activityType }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), WorkoutActivityType.WALKING)
    val workoutName = workoutFlow
        .map { workout -> workout?.name.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
    /**
     * flatMapLatest into flowOf passes each config value through unchanged.
     */
    val isWorkoutInfoAvailable: StateFlow<Boolean> = remoteConfigsProvider.observe { configs -> configs.isWorkoutInfoAvailable }
        .flatMapLatest { isWorkoutInfoAvailable -> flowOf(isWorkoutInfoAvailable) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    /**
     * Parsed again on every workout emission; null while the workout is loading.
     */
    val treadmillData: StateFlow<WorkoutTreadmillData?> = workoutFlow
        .flatMapLatest { workout -> flowOf(workout?.let(WorkoutTreadmillData::parseFrom)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val workoutDescription: StateFlow<String> = workoutFlow
        .map { workout -> workout?.description.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
    /**
     * Maps each block type present to whether it is shown. For example, blocks [WARM_UP, TRAINING,
     * COOL_DOWN] with warm-up on and cool-down off give {WARM_UP=true, TRAINING=true,
     * COOL_DOWN=false}. Repeated types collapse into one key.
     */
    val workoutBlocksEnabledData: StateFlow<Map<BlockType, Boolean>?> = combine(
        workoutBlocks.filterNotNull().map { blocks -> blocks.map { block -> block.block.type } },
        coolDownEnabled,
        warmUpEnabled
    ) { blockTypes, isCoolDownEnabled, isWarmUpEnabled ->
        blockTypes.associateWith { blockType ->
            when (blockType) {
                BlockType.WARM_UP -> isWarmUpEnabled
                BlockType.COOL_DOWN -> isCoolDownEnabled
                else -> true
            }
        }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Keeps the blocks whose type maps to true; a type missing from the map counts as enabled.
     * Emits only after both the blocks and the map are non-null.
     */
    private val enabledBlocks: StateFlow<List<WorkoutBlockWithExercises>?> = workoutBlocks
        .filterNotNull()
        .combine(workoutBlocksEnabledData.filterNotNull()) { blocks, workoutBlocksEnabledData ->
            blocks.filter { block -> workoutBlocksEnabledData[block.block.type] ?: true }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Recomputed on Dispatchers.Default whenever the enabled blocks, the user's units or the
     * workout change. Null until all three have emitted.
     */
    val summary = combine(
        enabledBlocks.filterNotNull(),
        userUnitsFlowInteractor(),
        workoutFlow.filterNotNull()
    ) { blocks, units, workout ->
        TimeUtil.getSportTimeSummaryString(
            units = units,
            blocks = blocks,
            workout = workout
        )
    }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Filters again through getExerciseSet using the toggle values at the time of mapping, so only
     * WARM_UP, TRAINING and COOL_DOWN blocks contribute exercises. Other block types yield none,
     * even though enabledBlocks keeps them.
     */
    val enabledExercises = enabledBlocks
        .filterNotNull()
        .map { blocks ->
            blocks.flatMap { block ->
                getExerciseSet(
                    block = block,
                    warmUpEnabled = warmUpEnabled.value,
                    coolDownEnabled = coolDownEnabled.value
                )
            }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), persistentListOf())

    // Common flows
    val videoDownloadProgress = MutableStateFlow(0f)
    val exerciseAudioDownloadProgress = MutableStateFlow(0f)
    val universalAudioDownloadProgress = MutableStateFlow(0f)
    val preparingProgress = MutableStateFlow(0f)
    private val progressFlows = arrayOf(
        videoDownloadProgress,
        exerciseAudioDownloadProgress,
        universalAudioDownloadProgress,
        preparingProgress
    )
    /**
     * Plain mean of the four progress flows. With video 100, exercise audio 100, universal audio
     * 50 and preparing 0, the total is 62.5.
     */
    val totalProgress = combine(*progressFlows) { args -> args.average().toFloat() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0f)

    // Events
    private val mutableEvents = MutableSharedFlow<WorkoutPreviewEvent>()
    /**
     * Uses no replay, so an event emitted while nothing collects is dropped.
     */
    val events: Flow<WorkoutPreviewEvent> = mutableEvents.asSharedFlow()
    // SideEffects
    private val mutableSideEvents = MutableSharedFlow<SideEvent>()
    /**
     * Receives a ShowChromeCastTooltip for every Chrome Cast helper event.
     */
    val sideEvents: Flow<SideEvent> = mutableSideEvents.asSharedFlow()

    // ChromeCast
    val chromeCastState: StateFlow<ChromeCastState> = chromeCastHelper.state
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ChromeCastState.UNKNOWN_STATE)

    // Work in progress flows
    private var downloadJob: Job? = null

    // ###################################### [IMPL] ####################################

    companion object {
        /**
         * Key in the SavedStateHandle for the cool-down toggle.
         */
        private const val COOL_DOWN_ENABLED_KEY = "cool_down_enabled"
        /**
         * Key in the SavedStateHandle for the warm-up toggle.
         */
        private const val WARM_UP_ENABLED_KEY = "warm_up_enabled"
    }

    init {
        // Turns every Chrome Cast helper event into a tooltip side event, collected on the main
        // dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            chromeCastHelper.events.collect {
                mutableSideEvents.emit(SideEvent.ShowChromeCastTooltip)
            }
        }

        // Cancels any running downloadJob whenever the list of enabled video URLs changes.
        // distinctUntilChanged keeps a toggle that leaves the URL list unchanged from cancelling
        // it. The first emission also calls cancel, which does nothing while the job is null.
        viewModelScope.launch {
            enabledBlocks
                .map { blocks ->
                    blocks?.flatMap { block -> block.exercises }?.mapNotNull { exercise -> exercise.videoUrl }
                }
                .distinctUntilChanged()
                .collect { downloadJob?.cancel() }
        }
    }

    /**
     * Returns a block's exercises only for TRAINING, or for WARM_UP or COOL_DOWN when the matching
     * flag is on; every other combination gives an empty list.
     */
    private fun getExerciseSet(
        block: WorkoutBlockWithExercises,
        warmUpEnabled: Boolean,
        coolDownEnabled: Boolean
    ): List<WorkoutExercise> {
        return when {
            (block.block.type == BlockType.WARM_UP) && warmUpEnabled -> block.exercises
            (block.block.type == BlockType.TRAINING) -> block.exercises
            (block.block.type == BlockType.COOL_DOWN) && coolDownEnabled -> block.exercises
            else -> emptyList()
        }
    }

    /**
     * Reads the current enabledBlocks value, which is empty if the blocks have not loaded yet.
     * Only timer-based exercises are kept, one per id. Exercises without a video URL add no
     * download but still go into the preparation step.
     */
    suspend fun downloadVideos(workoutId: Long): DownloadFilesResult {
        downloadJob = currentCoroutineContext()[Job]
        val enabledExercises = enabledBlocks.value.orEmpty().flatMap { block ->
            block.exercises
        }

        // Get distinct video exercises
        val videoExercises: List<WorkoutExercise> = enabledExercises
            .filter { exercise -> exercise.type.isTimerBased }
            .distinctBy { exercise -> exercise.id }

        val videosUrls: List<String> = videoExercises.mapNotNull { exercise -> exercise.videoUrl }

        // Created before downloading so that its action can run as soon as each file is cached or
        // finished.
        val preparingVideoAction = createPreparingVideoAction(videoExercises)

        val result = downloadFiles(
            dataUrls = videosUrls,
            progressFlow = videoDownloadProgress,
            workoutId = workoutId,
            onAlreadyDownloaded = preparingVideoAction?.action,
            getFile = { url -> getWorkoutVideoFileInteractor(url)?.let { file -> UrlToDownload(url = url, file = file) } }
        )
        downloadJob = null
        if (preparingVideoAction == null) {
            return result
        }
        // Starts the lazy preparation job, waits for it, then stops the progress observer.
        preparingVideoAction.await()

        // Marks preparation complete after the wait, whatever the observer last reported.
        preparingProgress.value = 100f
        return result
    }

    /**
     * Returns null, with preparing progress set to 100, when any exercise is not timer-based.
     * Otherwise the returned action ignores its argument: its first call creates the lazy prepare
     * job and the progress observer, and later calls find startJobHolder set and do nothing. If
     * the action never runs, for example when no files exist, both holders stay null and await
     * returns at once.
     */
    private suspend fun createPreparingVideoAction(exercises: List<WorkoutExercise>): PreparingVideoAction? {
        if (!exercises.all { exercise -> exercise.type.isTimerBased }) {
            preparingProgress.value = 100f
            return null
        }

        // Reset so that totalProgress counts the pending preparation.
        preparingProgress.value = 0f

        val startJobHolder = MutableWrapper<Job?>()
        val awaitJobHolder = MutableWrapper<Job?>()

        return PreparingVideoAction(
            startJobHolder = startJobHolder,
            awaitJobHolder = awaitJobHolder
        ) { _ ->
            if (startJobHolder.value == null) {
                // LAZY: preparation does not begin until PreparingVideoAction.await starts the
                // job.
                startJobHolder.value = viewModelScope.launch(start = CoroutineStart.LAZY) {
                    workoutVideoFilesManager.prepare(exercises)
                }
                // Starts immediately and mirrors the manager's preparation progress until await
                // cancels it.
                awaitJobHolder.value = viewModelScope.launch {
                    workoutVideoFilesManager.observeProgress(exercises).collect { progress ->
                        preparingProgress.value = progress
                    }
                }
            }
        }
    }

    /**
     * Downloads every universal audio track with no preparation step; the result is not returned.
     */
    suspend fun downloadUniversalAudioTracks(workoutId: Long) {
        val audioTracks = getWorkoutUniversalAudioTracksInteractor()
        downloadFiles(
            dataUrls = audioTracks,
            progressFlow = universalAudioDownloadProgress,
            workoutId = workoutId,
            onAlreadyDownloaded = null,
            getFile = { url -> getWorkoutUniversalAudioTrackFileInteractor(url)?.let { file -> UrlToDownload(url = url, file = file) } }
        )
    }

    /**
     * URLs are deduplicated, and those for which getFile returns null are skipped. A file that is
     * already readable counts as cached and triggers onAlreadyDownloaded at once. The rest are
     * downloaded one after another in list order.
     */
    private suspend fun downloadFiles(
        dataUrls: List<String>,
        progressFlow: MutableStateFlow<Float>,
        workoutId: Long,
        onAlreadyDownloaded: (suspend (UrlToDownload) -> Unit)?,
        getFile: (String) -> UrlToDownload?
    ): DownloadFilesResult {
        val urlsToDownload = mutableListOf<UrlToDownload>()
        val cachedUrls = mutableListOf<DownloadResult.Cached>()

        dataUrls
            .asSequence()
            .distinct()
            .mapNotNull { url -> getFile(url) }
            .forEach { urlToDownload ->
                if (urlToDownload.file.canRead()) {
                    cachedUrls += DownloadResult.Cached(urlToDownload.url)
                    onAlreadyDownloaded?.invoke(urlToDownload)
                } else {
                    urlsToDownload += urlToDownload
                }
            }

        // One slot per file, averaged. With two files at 100 and 40, the flow shows 70.
        val progresses = FloatArray(urlsToDownload.size)
        // Shows 100 at once when every file is cached or skipped, so totalProgress does not stall
        // at zero.
        progressFlow.value = if (urlsToDownload.isEmpty()) 100f else 0f

        // A failure is logged and stored as the item's error, and the loop goes on to the next
        // file. onAlreadyDownloaded runs only after a download completes without an exception.
        val results: List<DownloadResult.Downloading> = urlsToDownload.mapIndexed { index, urlToDownload ->
            val error = try {
                downloadWorkoutFileInteractor(urlToDownload.file, urlToDownload.url)
                    .collect { progress ->
                        progresses[index] = progress
                        progressFlow.value = progresses.average().toFloat()
                    }
                onAlreadyDownloaded?.invoke(urlToDownload)
                null
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                GlobalExceptionLogger.log(
                    UnableToDownloadWorkoutFileException("Unable to download workout file ${urlToDownload.url}", exception)
                )
                exception
            }
            DownloadResult.Downloading(
                url = urlToDownload.url,
                error = error
            )
        }

        // Set to 100 at the end even if some downloads failed; callers must check the errors in
        // the result.
        progressFlow.value = 100f
        return DownloadFilesResult(
            cached = cachedUrls,
            downloadResults = results
        )
    }

    /**
     * Suspends until both the plan name and the workout have loaded. The day, workout id and plan
     * name are each sent under two keys.
     */
    suspend fun trackStartClick() {
        val planName = this.trainingPlanName.firstNotNull()
        val workout = workoutFlow.firstNotNull()

        analyticsTracker.trackEvent(
            "workout_preview__start__click",
            "day" to day,
            "day_id" to workoutId,
            "plan_name" to planName,
            "workout_id" to workoutId,
            "training_plan_id" to trainingPlanId,
            "day_number" to day,
            "training_plan_name" to planName,
            "workout_name" to workout.name,
            "warmup" to warmUpEnabled.value,
            "cooldown" to coolDownEnabled.value,
            "treadmill" to BooleanValue.fromBoolean(treadmillData.value?.type?.isTreadmill()).key,
        )
    }

    /**
     * Reports the current toggle values, which are read at the time of the call.
     */
    fun trackToggleClick() {
        analyticsTracker.trackEvent(
            "workout_preview__toggle__click",
            "warmup" to warmUpEnabled.value,
            "cooldown" to coolDownEnabled.value,
        )
    }

    /**
     * Forwards the given video preference and action unchanged as event parameters.
     */
    fun trackPopupClick(userWorkoutVideoPreference: Int, action: String) {
        analyticsTracker.trackEvent(
            "workout_preview__popup__click",
            "vids_%" to userWorkoutVideoPreference,
            "action" to action
        )
    }

    /**
     * EXERCISE, WALKING and UNKNOWN blocks are reported as the "training" section.
     */
    fun trackSectionClick(nativeBlockType: BlockType, nativeButtonType: String) {
        val blockType = when (nativeBlockType) {
            BlockType.WARM_UP -> WorkoutPreviewListItem.Block.Type.WarmUp
            BlockType.TRAINING -> WorkoutPreviewListItem.Block.Type.Training
            BlockType.COOL_DOWN -> WorkoutPreviewListItem.Block.Type.CoolDown
            BlockType.EXERCISE, BlockType.WALKING, BlockType.UNKNOWN -> WorkoutPreviewListItem.Block.Type.Training
        }

        analyticsTracker.trackEvent(
            "workout_preview__section__click",
            "section" to when (blockType) {
                WorkoutPreviewListItem.Block.Type.WarmUp -> "warmup"
                WorkoutPreviewListItem.Block.Type.Training -> "training"
                WorkoutPreviewListItem.Block.Type.CoolDown -> "cooldown"
            },
            "element" to nativeButtonType
        )
    }

    /**
     * The jobs sit in mutable wrappers so that the action lambda can fill them after construction
     * and await can read them.
     */
    private class PreparingVideoAction(
        val startJobHolder: MutableWrapper<Job?>,
        val awaitJobHolder: MutableWrapper<Job?>,
        val action: suspend (UrlToDownload) -> Unit
    ) {
        /**
         * runCatching swallows any exception from starting, joining or cancelling the jobs, so
         * downloadVideos still returns its download result.
         */
        suspend fun await() {
            runCatching {
                try {
                    startJobHolder.value?.let { job ->
                        job.start()
                        job.join()
                    }
                } finally {
                    awaitJobHolder.value?.cancelAndJoin()
                }
            }
        }
    }

    /**
     * Builds the view model with its runtime arguments; the qualifier on trainingPlanId must match
     * the constructor's.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            dayNumber: Int,
            workoutId: Long,
            @Assisted("trainingPlanId") trainingPlanId: Long,
            stateHandle: SavedStateHandle
        ): WorkoutPreviewViewModel
    }

    /**
     * Pairs a remote URL with the local file it is saved to.
     */
    private data class UrlToDownload(
        val url: String,
        val file: File
    )

    /**
     * Lists the cached URLs apart from those that were downloaded, each download with its own
     * outcome.
     */
    data class DownloadFilesResult(
        val cached: List<DownloadResult.Cached>,
        val downloadResults: List<DownloadResult.Downloading>
    )

    /**
     * Outcome of one URL from downloadFiles.
     */
    sealed class DownloadResult {
        /**
         * The file was already readable, so it was not downloaded.
         */
        data class Cached(
            val url: String
        ) : DownloadResult()

        /**
         * error is null when the download finished, or holds the exception that stopped it.
         */
        data class Downloading(
            val url: String,
            val error: Exception?
        ) : DownloadResult()
    }
}
