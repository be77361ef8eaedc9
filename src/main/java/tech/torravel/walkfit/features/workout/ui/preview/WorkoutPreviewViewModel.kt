/*
 * Backs the workout preview screen. It loads the workout, its blocks and the training plan name.
 * It filters the blocks by the warm-up and cool-down switches kept in the saved state, and
 * combines ten flows into one WorkoutPreviewState. downloadWorkoutFiles fetches the exercise
 * audio, the universal audio and then the videos in that order, and merges four progress flows
 * into one average. It sends the video results to the screen through popupEventsFlow. When a cast
 * device is connected, videos are also prepared for casting while they download, and the workout
 * service is started once per workout when casting is allowed by remote config.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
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
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.chromecast.helper.ChromeCastHelper
import tech.torravel.walkfit.chromecast.model.ChromeCastState
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.BooleanValue
import tech.torravel.walkfit.common.models.workout.WorkoutBlockWithExercises
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.enums.BlockType
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.common.models.workout.enums.hasVideo
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.core.utils.MutableWrapper
import tech.torravel.walkfit.domain.activity.model.ServiceType
import tech.torravel.walkfit.domain.providers.workout.WorkoutControllerProviderImpl
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain.tools.interactors.IsMediaFileValidInteractor.MediaType
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager
import tech.torravel.walkfit.domain_impl.activity.manager.interactors.StartServiceIfNeedInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalProgressIncreaseByWorkoutIdInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.IsMediaFileValidInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutExerciseAudioTrackFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTrackFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.audio_track.GetWorkoutUniversalAudioTracksInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.IsTreadmillEnabledInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanSystemNameInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.DownloadWorkoutFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutBlocksWithExercisesFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutByIdInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutVideoFileInteractorImpl
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewEffect
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewState
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutTreadmillData
import tech.torravel.walkfit.models.workout.Workout
import tech.torravel.walkfit.utils.AppErrorLogger

/**
 * The factory supplies workoutId, trainingPlanId and dayIndex for each screen, and Hilt injects
 * the rest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = WorkoutPreviewViewModel.AssistedFactory::class)
internal class WorkoutPreviewViewModel @AssistedInject constructor(
    @Assisted("workout_id") val workoutId: Long,
    @Assisted("training_plan_id") val trainingPlanId: Long,
    @Assisted("day_index") val dayIndex: Int,
    private val savedState: SavedStateHandle,
    getWorkoutBlocksWithExercisesFlowInteractor: GetWorkoutBlocksWithExercisesFlowInteractorImpl,
    val trainingPlanSystemNameInteractor: GetTrainingPlanSystemNameInteractorImpl,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val downloadWorkoutFileInteractor: DownloadWorkoutFileInteractorImpl,
    val workoutVideoFileInteractor: GetWorkoutVideoFileInteractorImpl,
    val workoutExerciseAudioTrackFileInteractor: GetWorkoutExerciseAudioTrackFileInteractorImpl,
    private val universalAudioTracksInteractor: GetWorkoutUniversalAudioTracksInteractorImpl,
    val universalAudioTrackFileInteractor: GetWorkoutUniversalAudioTrackFileInteractorImpl,
    getWorkoutByIdInteractor: GetWorkoutByIdInteractorImpl,
    val analyticsTracker: AppAnalyticsTracker,
    val isTreadmillEnabledInteractor: IsTreadmillEnabledInteractorImpl,
    val chromeCastHelper: ChromeCastHelper,
    val workoutVideoFilesManager: WorkoutVideoFilesManager,
    val isMediaFileValidInteractor: IsMediaFileValidInteractorImpl,
    val dailyGoalProgressInteractor: GetDailyGoalProgressIncreaseByWorkoutIdInteractorImpl,
    val remoteConfigsProvider: RemoteConfigsProvider,
    val currentLocalDateProvider: CurrentLocalDateProvider,
    val startServiceIfNeedInteractor: StartServiceIfNeedInteractorImpl,
    val workoutControllerProvider: WorkoutControllerProviderImpl,
    val errorLogger: AppErrorLogger,
    dispatcher: CoroutineDispatcher,
) : BaseViewModel(dispatcher) {

    // Only the init collector writes this, and only when casting was available at construction.
    // Otherwise it stays false, and createPreparingVideoAction skips video preparation.
    private var isChromeCastConnected: Boolean = false

    private var downloadFilesFlow: Flow<*>? = null

    var downloadJob: Job? = null

    // Set when the workout starts: the tracker then prepares the videos for casting.
    var videoPreparationEnabled: Boolean = false

    // Cancels a running download, for example when the screen is left.
    val cancelLoadingAction: () -> Unit = { downloadJob?.cancel() }

    // Analytics use a 1-based day: dayIndex 0 is reported as day 1, under both "day" and
    // "day_number".
    val day: Int = dayIndex + 1

    // Started eagerly, so the workout begins loading as soon as the view model exists. The value
    // is null until the first emission, which is why most consumers filter out nulls.
    val workoutFlowState: StateFlow<Workout?> = getWorkoutByIdInteractor(workoutId).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    // A one-shot lookup run eagerly. trackStartClick suspends until it has produced a name.
    val trainingPlanNameFlow: StateFlow<String?> = flow {
        emit(trainingPlanSystemNameInteractor(trainingPlanId))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Both switches default to off, and the saved state keeps them across process recreation.
    val coolDownEnabled: StateFlow<Boolean> = savedState.getStateFlow("cool_down_enabled", false)
    val warmUpEnabled: StateFlow<Boolean> = savedState.getStateFlow("warm_up_enabled", false)

    // Runs upstream only while something collects it. It holds null until the first block list
    // arrives.
    val blocksWithExercises = getWorkoutBlocksWithExercisesFlowInteractor(workoutId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // Reports WALKING until the workout has loaded.
    val activityType = workoutFlowState
        .filterNotNull()
        .map { it.activityType }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), WorkoutActivityType.WALKING)

    private val workoutName = workoutFlowState.map { it?.name }

    private val toolbarTitle = workoutName.map { it.orEmpty() }

    // The info button opens the workout's description, so it shows only when there is one.
    private val showInfoButton = workoutFlowState.map { !it?.description.isNullOrBlank() }
    private val workoutDescription = workoutFlowState.map { it?.description.orEmpty() }

    // For each workout, WorkoutPreviewViewModelTreadmillFlowLatest emits into the flow builder. A
    // newer workout cancels the work still running for the previous one.
    val treadmillData: StateFlow<WorkoutTreadmillData?> = workoutFlowState
        .flatMapLatest { workout -> flow { WorkoutPreviewViewModelTreadmillFlowLatest(this@WorkoutPreviewViewModel).invoke(this, workout) } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val workoutImageUrl = workoutFlowState.map { it?.imageUrl }

    // Block types that stay in the workout with the current warm-up and cool-down toggles
    private val workoutBlocksEnabledData = combine(
        blocksWithExercises.filterNotNull().map { blocks -> blocks.map { it.blockType } },
        coolDownEnabled,
        warmUpEnabled,
    ) { blockTypes, isCoolDownEnabled, isWarmUpEnabled ->
        blockTypes.filter { type ->
            when (type) {
                // For example, with warm-up off and cool-down on, WARM_UP is dropped while
                // COOL_DOWN and every other type stay. toSet collapses repeated types.
                BlockType.WARM_UP -> isWarmUpEnabled
                BlockType.COOL_DOWN -> isCoolDownEnabled
                else -> true
            }
        }.toSet()
    }

    // Keeps the blocks in their original order. The combine never produces null, even though the
    // type allows it.
    val enabledBlocks: Flow<List<WorkoutBlockWithExercises>?> = combine(
        blocksWithExercises.filterNotNull(),
        workoutBlocksEnabledData.filterNotNull(),
    ) { blocks, enabledTypes ->
        blocks.filter { it.blockType in enabledTypes }
    }

    // Steps are estimated for the indoor summary and the daily goal increase alike, so both follow
    // the indoor steps switch.
    private val isDailyGoalsEnabled = remoteConfigsProvider.getRemoteConfigValue { it.isIndoorStepsEnabled }

    // What the warm-up and cool-down switches show: null for a block the workout does not have.
    private val blocksEnabledData = combine(
        blocksWithExercises.filterNotNull().map { blocks -> blocks.map { it.blockType } },
        coolDownEnabled,
        warmUpEnabled,
    ) { blockTypes, isCoolDownEnabled, isWarmUpEnabled ->
        workoutBlocksEnabledData(blockTypes, isCoolDownEnabled, isWarmUpEnabled)
    }

    // Recomputed whenever the enabled blocks, the user's units, the workout or the indoor steps
    // switch changes. Nothing is emitted until all four have values.
    private val summary = combine(
        enabledBlocks.filterNotNull(),
        getUserUnitsFlowInteractor(),
        workoutFlowState.filterNotNull(),
        isDailyGoalsEnabled,
    ) { blocks, units, workout, isDailyGoalsEnabled ->
        workoutPreviewSummary(blocks, units, workout, indoor = isDailyGoalsEnabled)
    }

    // The screen's list rows, built by WorkoutPreviewListFlow from the enabled blocks only.
    private val listItems = WorkoutPreviewListFlow(enabledBlocks.filterNotNull(), this)

    // Today's goal progress that the enabled exercises' estimated steps would add (see
    // dailyProgressIncrease); Int.MIN_VALUE when there is none to show.
    private val dailyGoalProgress = isDailyGoalsEnabled.flatMapLatest { isEnabled ->
        if (isEnabled) dailyProgressIncrease() else flowOf(Int.MIN_VALUE)
    }

    // All four progress flows run from 0 to 100, and 100 means that stage is finished or has
    // nothing to do.
    private val videoProgress = MutableStateFlow(0f)
    private val exerciseAudioProgress = MutableStateFlow(0f)
    private val universalAudioProgress = MutableStateFlow(0f)
    // Public, so that preparation work outside this class can report into it.
    val preparingVideoProgress = MutableStateFlow(0f)

    // True while the workout files are downloading.
    private val isLoading = MutableStateFlow(false)

    // The order of this array does not matter, because downloadProgress only averages the values.
    private val progressFlows = arrayOf(
        videoProgress,
        exerciseAudioProgress,
        universalAudioProgress,
        preparingVideoProgress
    )

    // Averages the four stages. For example, video 50, exercise audio 100, universal audio 100 and
    // preparation 0 give 62.5.
    private val downloadProgress = combine(*progressFlows) { values -> values.average().toFloat() }

    // Has no replay, so a result emitted while nobody collects is lost. With collectors present,
    // emit suspends until each one takes the value.
    private val popupEvents = MutableSharedFlow<DownloadFilesResult>()
    val popupEventsFlow = popupEvents.asSharedFlow()
    // Public and mutable, so callers outside this class can push section effects.
    val sectionEvents = MutableSharedFlow<WorkoutPreviewEffect>()
    val sectionEventsFlow = sectionEvents.asSharedFlow()

    // The live cast state is followed only for an all-fitness workout (see chromeCastState).
    private val chromeCastState = combine(
        activityType,
        enabledBlocks.filterNotNull(),
    ) { type, blocks ->
        chromeCastState(type, blocks)
    }.flatMapLatest { it }

    // WorkoutPreviewViewModelCombineDataState reads the flows by index, so the order below must
    // stay in step with it. The state stays Initial until every source has emitted at least once.
    val state: StateFlow<WorkoutPreviewState> = WorkoutPreviewViewModelCombineDataState(
        arrayOf(
            showInfoButton,
            toolbarTitle,
            summary,
            dailyGoalProgress,
            blocksEnabledData,
            listItems,
            workoutDescription,
            isLoading,
            downloadProgress,
            chromeCastState,
        )
    )
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), WorkoutPreviewState.Initial)

    init {
        // The cast collectors are set up only when casting is available at construction. A device
        // that becomes available later is not followed.
        if (chromeCastHelper.currentCastState != ChromeCastState.UNAVAILABLE) {
            viewModelScope.launch(Dispatchers.Main) {
                // Counts only CONNECTED, not connecting, as connected for video preparation.
                chromeCastHelper.state.map { it == ChromeCastState.CONNECTED }.collect { isChromeCastConnected = it }
            }
            // The flow is true only while a device is connected or connecting and the remote
            // config allows it. It then passes the workout through. distinctUntilChangedBy comes
            // after filterNotNull, so it never sees the nulls. A disconnect followed by a
            // reconnect on the same workout id therefore emits nothing new.
            val castWorkoutFlow = combine(
                chromeCastHelper.state.map { it.isConnectedOrConnecting() },
                remoteConfigsProvider.getRemoteConfigValue { it.isBroadcastStartOnTrackerScreenEnabled },
            ) { isConnected, isEnabled -> isConnected && isEnabled }
                .distinctUntilChanged()
                .flatMapLatest { isEnabled -> if (isEnabled) workoutFlowState else flowOf(null) }
                .filterNotNull()
                .distinctUntilChangedBy { it.id }
            // Each new workout id reaching the collector starts the workout service if needed.
            viewModelScope.launch {
                castWorkoutFlow.collect { startServiceIfNeedInteractor(ServiceType.WORKOUT) }
            }
        }
    }

    // Downloads the exercise audio, the universal audio and the videos; the video results go to
    // the screen, which opens the tracker or shows what could not be loaded.
    suspend fun downloadWorkoutFiles() {
        // Raised before any work starts. The finally block lowers it again even if a step throws
        // or the coroutine is cancelled.
        isLoading.value = true
        try {
            downloadExerciseAudioTracks()
            downloadUniversalAudioTracks()
            // Per-file failures are caught inside downloadFiles, so the result is emitted even
            // when some files failed. Only other errors skip the emit.
            popupEvents.emit(downloadVideos())
        } finally {
            isLoading.value = false
        }
    }

    private suspend fun downloadExerciseAudioTracks() {
        val audioTracks = mutableListOf<String>()
        // Suspends until the enabled blocks are known. The combine behind enabledBlocks never
        // emits null, so the assertion holds.
        for (block in enabledBlocks.first()!!) {
            for (exercise in block.exercises) {
                // Both the description and the name track are collected. Repeats across exercises
                // are removed by downloadFiles.
                exercise.audioDescriptionUrl?.let { audioTracks.add(it) }
                exercise.audioNameUrl?.let { audioTracks.add(it) }
            }
        }
        downloadFiles(
            urls = audioTracks,
            progress = exerciseAudioProgress,
            onFileReady = null,
            isFileValid = { isMediaFileValidInteractor(it, MediaType.AUDIO) },
            getFile = { workoutExerciseAudioTrackFileInteractor.getExerciseAudioTrackFile(it) },
        )
    }

    private suspend fun downloadUniversalAudioTracks() {
        // The track list is fetched once, and getFile looks up the track by url in it. A url whose
        // track is not found is skipped.
        val audioTracks = universalAudioTracksInteractor()
        downloadFiles(
            urls = audioTracks.map { it.url },
            progress = universalAudioProgress,
            onFileReady = null,
            isFileValid = { isMediaFileValidInteractor(it, MediaType.AUDIO) },
            getFile = { url ->
                audioTracks.firstOrNull { it.url == url }?.let { universalAudioTrackFileInteractor.getUniversalAudioTrackFile(it) }
            },
        )
    }

    private suspend fun downloadVideos(): DownloadFilesResult {
        // Only exercises whose type has a video and whose videoUrl is set are downloaded.
        val exercises = enabledBlocks.first().orEmpty().flatMap { it.exercises }
        val videoUrls = exercises.filter { it.type.hasVideo() }.mapNotNull { it.videoUrl }
        // Created before the download starts so that files already on disk also trigger
        // preparation through onFileReady.
        val preparingVideoAction = createPreparingVideoAction(exercises)
        val result = downloadFiles(
            urls = videoUrls,
            progress = videoProgress,
            onFileReady = preparingVideoAction?.action,
            isFileValid = { isMediaFileValidInteractor(it, MediaType.VIDEO) },
            getFile = { workoutVideoFileInteractor.getVideoFile(it) },
        )
        // Without preparation, createPreparingVideoAction has already set the preparation progress
        // to 100.
        if (preparingVideoAction == null) return result
        // Waits for the preparation jobs before the result goes to the screen. Only then is the
        // stage marked complete.
        preparingVideoAction.await()
        preparingVideoProgress.value = 100f
        return result
    }

    private fun createPreparingVideoAction(exercises: List<WorkoutExercise>): PreparingVideoAction? {
        // Videos are only prepared for casting when every exercise has a video
        if (!isChromeCastConnected || !exercises.all { it.type.hasVideo() }) {
            // Setting 100 here keeps the average from stopping short. With this stage left at 0,
            // downloadProgress could never pass 75.
            preparingVideoProgress.value = 100f
            return null
        }
        preparingVideoProgress.value = 0f
        // There are two slots, filled by startVideoPreparation. await joins them and then cancels
        // the progress ticker held in progressJob.
        val preparingVideoJobs = arrayOfNulls<Job>(2)
        val progressJob = MutableWrapper<Job?>(null)
        // This action runs for every ready file: the videos of the first two exercises get their
        // preparation jobs, and the progress ticker starts once (see startVideoPreparation).
        return PreparingVideoAction(preparingVideoJobs, progressJob) { urlToDownload ->
            startVideoPreparation(urlToDownload, ArrayList(exercises), preparingVideoJobs, progressJob)
        }
    }

    // Suspends until both the plan name and the workout are available, so the event always carries
    // them.
    suspend fun trackStartClick() {
        val planName = trainingPlanNameFlow.firstNotNull()
        val workout = workoutFlowState.firstNotNull()
        // This is null when there is no treadmill data yet.
        val isTreadmill = treadmillData.value?.type?.isTreadmill
        analyticsTracker.trackEventWithParams(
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
            "treadmill" to BooleanValue.fromBoolean(isTreadmill).key
        )
    }

    // The switches of the warm-up and cool-down blocks; the saved state keeps them, and each change
    // is tracked with the new values of both.
    fun enableWarmUpExercises(isEnabled: Boolean) {
        savedState["warm_up_enabled"] = isEnabled
        trackToggleClick()
    }

    fun enableCoolDownExercises(isEnabled: Boolean) {
        savedState["cool_down_enabled"] = isEnabled
        trackToggleClick()
    }

    private fun trackToggleClick() {
        val isWarmUpEnabled = warmUpEnabled.value
        val isCoolDownEnabled = coolDownEnabled.value
        analyticsTracker.trackEventWithParams(
            "workout_preview__toggle__click",
            "warmup" to isWarmUpEnabled,
            "cooldown" to isCoolDownEnabled
        )
    }

    // Urls are first deduplicated, and any url whose getFile returns null is skipped. A file that
    // is already valid counts as cached and gets onFileReady at once. The rest are downloaded one
    // after another, and onFileReady runs only after a download succeeds.
    private suspend fun downloadFiles(
        urls: List<String>,
        progress: MutableStateFlow<Float>,
        onFileReady: (suspend (UrlToDownload) -> Unit)?,
        isFileValid: (File) -> Boolean,
        getFile: (String) -> File?,
    ): DownloadFilesResult {
        val toDownload = mutableListOf<UrlToDownload>()
        val cached = mutableListOf<DownloadResult.Cached>()
        val urlsToDownload = urls.asSequence()
            .distinct()
            .mapNotNull { url -> getFile(url)?.let { file -> UrlToDownload(url = url, file = file) } }
        for (urlToDownload in urlsToDownload) {
            if (isFileValid(urlToDownload.file)) {
                cached.add(DownloadResult.Cached(urlToDownload.url))
                onFileReady?.invoke(urlToDownload)
            } else {
                toDownload.add(urlToDownload)
            }
        }

        // Holds one slot per file to download. Overall progress is the mean of the slots: with
        // three files at 100, 40 and 0, progress is about 46.7.
        val filesProgress = FloatArray(toDownload.size)
        // With nothing left to download, the stage is finished immediately.
        if (toDownload.isEmpty()) {
            progress.value = 100f
        } else {
            progress.value = 0f
        }

        val results = toDownload.mapIndexed { index, urlToDownload ->
            val error = try {
                downloadWorkoutFileInteractor.downloadFile(urlToDownload.file, urlToDownload.url).collect { fileProgress ->
                    filesProgress[index] = fileProgress
                    progress.value = filesProgress.average().toFloat()
                }
                onFileReady?.invoke(urlToDownload)
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The failure is logged and stored in the result, and the loop moves on to the
                // next file.
                GlobalExceptionLogger.log(UnableToDownloadWorkoutFileException(urlToDownload.url, e))
                e
            }
            DownloadResult.Downloading(urlToDownload.url, error)
        }
        // Marked finished even when some files failed, so the overall bar can still reach 100.
        progress.value = 100f
        return DownloadFilesResult(cached, results)
    }

    // The index is sent under the "vids_%" key.
    fun trackPopupClick(index: Int, action: String) {
        analyticsTracker.trackEventWithParams(
            "workout_preview__popup__click",
            "vids_%" to index,
            "action" to action
        )
    }

    fun trackSectionClick(blockType: BlockType, vids: String) {
        // Every block type other than warm-up and cool-down is reported as "training".
        val sectionType = when (blockType) {
            BlockType.COOL_DOWN -> WorkoutPreviewListItem.Block.Type.CoolDown
            BlockType.WARM_UP -> WorkoutPreviewListItem.Block.Type.WarmUp
            else -> WorkoutPreviewListItem.Block.Type.Training
        }
        val section = when (sectionType) {
            WorkoutPreviewListItem.Block.Type.WarmUp -> "warmup"
            WorkoutPreviewListItem.Block.Type.Training -> "training"
            WorkoutPreviewListItem.Block.Type.CoolDown -> "cooldown"
        }
        analyticsTracker.trackEventWithParams(
            "workout_preview__section__click",
            "section" to section,
            "element" to vids
        )
    }

    // Screens create this view model through the factory, passing the three assisted ids.
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("workout_id") workoutId: Long,
            @Assisted("training_plan_id") trainingPlanId: Long,
            @Assisted("day_index") dayIndex: Int,
        ): WorkoutPreviewViewModel
    }

    companion object

    // cached lists the urls that were already valid. downloadResults has one entry per attempted
    // download, with a null error on success.
    data class DownloadFilesResult(
        val cached: List<DownloadResult.Cached>,
        val downloadResults: List<DownloadResult.Downloading>,
    )

    // The two ways a url can end up in a result.
    sealed class DownloadResult {

        data class Cached(val url: String) : DownloadResult()

        /**
         * A null error means the file downloaded.
         */
        data class Downloading(val url: String, val error: Exception?) : DownloadResult()
    }

    // An inner class, so await can check the live cast state through chromeCastHelper.
    inner class PreparingVideoAction(
        val preparingVideoJobs: Array<Job?>,
        val progressJob: MutableWrapper<Job?>,
        val action: suspend (UrlToDownload) -> Unit,
    ) {

        /**
         * runCatching keeps one failing or timed-out wait from stopping the rest. The ticker is
         * cancelled even if a wait fails.
         */
        suspend fun await() {
            preparingVideoJobs.forEachIndexed { index, job ->
                runCatching {
                    if (job != null) {
                        // The first job is started explicitly and always awaited in full. The
                        // second is awaited only while a device is connected or connecting.
                        if (index == 0) {
                            job.start()
                            job.join()
                        } else if (chromeCastHelper.getCurrentCastStateSafe().isConnectedOrConnecting()) {
                            // Waiting for the cast device is limited so a stalled connection doesn't block the start
                            withTimeout(30.seconds) { job.join() }
                        }
                    }
                }
            }
            // Stops the progress ticker once both jobs are done or no longer waited on.
            progressJob.value?.cancel()
        }
    }

    // Pairs a remote url with the local file it downloads to.
    data class UrlToDownload(
        val url: String,
        val file: File,
    )
}
