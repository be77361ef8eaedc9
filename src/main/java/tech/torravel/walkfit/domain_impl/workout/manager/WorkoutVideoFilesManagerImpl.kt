/*
 * Prepares looped exercise videos for one workout at a time and hands back their cached files.
 * downloadExerciseVideo queues one build job per output file name, and getVideoFile suspends until
 * a matching entry exists and its job has finished. The preparations state flow is shared between
 * these calls and is kept sorted by exercise position. At most one build starts right away; later
 * ones are created lazily and started one by one as each build ends. Changing the workout id,
 * reset or clear cancels every job and stops FFmpeg.
 */
package tech.torravel.walkfit.domain_impl.workout.manager

import com.arthenica.ffmpegkit.FFmpegKitConfig
import it.czerwinski.android.hilt.annotations.BoundTo
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.DurationUnit
import tech.torravel.fitapps_core.coroutines.BaseCoroutineController
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.domain.tools.interactors.IsMediaFileValidInteractor
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager
import tech.torravel.walkfit.domain_impl.tools.interactors.IsMediaFileValidInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.builder.WorkoutVideoBuilder
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutVideoFileInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl

@BoundTo(supertype = WorkoutVideoFilesManager::class)
@Singleton
class WorkoutVideoFilesManagerImpl @Inject constructor(
    private val videoBuilder: WorkoutVideoBuilder,
    private val workoutVideoFileInteractor: GetWorkoutVideoFileInteractorImpl,
    private val mediaFileValidInteractor: IsMediaFileValidInteractorImpl,
    val workoutFileProvider: WorkoutFileProviderImpl,
) : BaseCoroutineController(), WorkoutVideoFilesManager {

    /**
     * Read lazily, so the provider is not asked for the directory until a video is first resolved
     * or cleared.
     */
    private val cacheDirectory by lazy { workoutFileProvider.workoutVideoFilesDir }

    /**
     * Null until the first call; any other id seen in switchWorkout drops all work done for the
     * previous workout.
     */
    private var currentWorkoutId: Long? = null
    /**
     * Each update prepends an entry and re-sorts by position. sortedBy is stable, so a new entry
     * stays ahead of an older cancelled one with the same name, and find picks the new one.
     */
    private val preparations = MutableStateFlow(emptyList<PreparationInfo>())

    override fun downloadExerciseVideo(workoutId: Long, exercise: WorkoutExercise): Job? {
        switchWorkout(workoutId)

        val fileName = getVideoPath(exercise)

        // A cancelled job for the same file is not reused; a fresh entry is queued in its place.
        val existingJob = preparations.value.find { it.fileName == fileName }?.job
        if (existingJob != null && !existingJob.isCancelled) {
            return existingJob
        }

        // While another preparation is running, new ones wait and are started one after another
        val startMode = when {
            // A lazy job that has not started is neither active nor completed, so only a build
            // that is really running makes new jobs wait.
            preparations.value.any { it.job.isActive && !it.job.isCompleted } -> CoroutineStart.LAZY
            else -> CoroutineStart.DEFAULT
        }
        // If there is no video URL or the source file fails the video check, newInfo stays null
        // and the call returns null without queuing anything.
        val videoFile = exercise.videoUrl
            ?.run { workoutVideoFileInteractor.getVideoFile(this) }
            ?.takeIf { mediaFileValidInteractor(it, IsMediaFileValidInteractor.MediaType.VIDEO) }
        val targetFile = cacheDirectory.resolve(fileName)

        val newInfo = videoFile
            ?.let { PreparationInfo(
                fileName = fileName,
                position = exercise.position,
                job = if (mediaFileValidInteractor(targetFile, IsMediaFileValidInteractor.MediaType.VIDEO)) {
                    // An output that already passes the video check gets an already-completed job,
                    // so getVideoFile returns without waiting.
                    Job().apply { complete() }
                } else {
                    executor.scope.launch(start = startMode) {
                        try {
                            videoBuilder.prepareExerciseVideo(
                                sourceFile = videoFile,
                                loopCount = exercise.introDuration,
                                loopTime = (exercise.value as WorkoutExercise.Value.Time).time,
                                outputFile = targetFile
                            )
                        } finally {
                            // After this video is built or has failed, start the next queued lazy
                            // job: not active and not completed. The list is sorted by position, so
                            // the lowest position goes first.
                            preparations.value.find { !it.job.isActive && !it.job.isCompleted && it.fileName != fileName }?.job?.start()
                        }
                    }
                }
            ) }

        if (newInfo != null) {
            // For example, entries at positions 3 and 1 plus a new one at 2 give the order 1, 2,
            // 3.
            preparations.update { prev -> (listOf(newInfo) + prev).sortedBy { it.position } }
        }

        return newInfo?.job
    }

    override suspend fun getVideoFile(url: String): File {
        val fileName = url.substringAfterLast("/")
        val result = cacheDirectory.resolve(fileName)
        // first() suspends until an entry with this name appears in the flow.
        preparations.mapNotNull { list -> list.find { it.fileName == fileName }?.job }.first().run {
            if (!isCompleted) {
                // Starting here lets a queued lazy job run now instead of waiting its turn.
                start()
                join()
            }
        }
        return result
    }

    /**
     * For example, id 12 with a 30-second time, a 5-second intro and a URL ending in squat.mp4
     * gives 12_30.0d_5.0i_squat.mp4. A zero intro or a non-time value leaves that part out.
     */
    override fun getVideoPath(exercise: WorkoutExercise): String = listOfNotNull(
        exercise.id,
        (exercise.value as? WorkoutExercise.Value.Time)?.run { "${time.toDouble(DurationUnit.SECONDS)}d" },
        exercise.introDuration?.takeIf { it > Duration.ZERO }?.run { "${toDouble(DurationUnit.SECONDS)}i" },
    )
        .plus(exercise.videoUrl.requireNotNullValue().substringAfterLast('/'))
        .joinToString("_")

    override fun clear() {
        reset()
        try {
            // Runs after reset so no build is still writing into the directory; any failure while
            // deleting is ignored.
            cacheDirectory.listFiles()?.forEach { it.delete() }
        } catch (e: Exception) {
        }
    }

    private fun switchWorkout(workoutId: Long) {
        if (currentWorkoutId == null || workoutId != currentWorkoutId) {
            // FFmpeg is stopped before its temp directory is deleted and the jobs are cancelled.
            FFmpegKitConfig.nativeFFmpegCancel(0L)
            videoBuilder.tempDir.deleteRecursively()
            preparations.value.forEach { it.job.cancel() }
            preparations.value = emptyList()
            currentWorkoutId = workoutId
        }
    }

    override fun reset() {
        // -1 forces the switch, so the next downloadExerciseVideo always starts fresh.
        switchWorkout(-1)
    }

    /**
     * position sets this entry's place in the queue, and with it the order in which lazy jobs are
     * started.
     */
    data class PreparationInfo(
        val fileName: String,
        val position: Int,
        val job: Job,
    )
}
