/*
 * Turns a raw exercise clip into a trimmed, 720-pixel-high video by driving FFmpeg through
 * FFmpegExecutor. At construction it copies a bundled font into the cache and registers it with
 * FFmpegKit in the background. prepareExerciseVideo copies the clip, reads its size, length and
 * audio flag, then builds a repeating concat input, trim, scale and audio-format filters, and the
 * output. Every temp file it makes is collected in one list and deleted at the end.
 */
package tech.torravel.walkfit.domain_impl.workout.builder

import android.content.Context
import android.media.MediaMetadataRetriever
import com.arthenica.ffmpegkit.FFmpegKitConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import java.util.UUID
import javax.inject.Provider
import kotlin.math.ceil
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.domain_impl.workout.providers.WorkoutFileProviderImpl
import tech.torravel.walkfit.ffmpeg.FFmpegExecutor
import tech.torravel.walkfit.ffmpeg.scope.ExecutionScope
import tech.torravel.walkfit.ffmpeg.models.MediaSource
import tech.torravel.walkfit.ffmpeg.scope.getSource
import tech.torravel.walkfit.ffmpeg.scope.getSourceList
import javax.inject.Inject

class WorkoutVideoBuilder @Inject constructor(
    private val fFmpegExecutor: FFmpegExecutor,
    @ApplicationContext val context: Context,
    private val mediaMetadataRetrieverProvider: Provider<MediaMetadataRetriever>,
    val workoutFileProvider: WorkoutFileProviderImpl
) {

    init {
        // Launched on a global coroutine and never awaited, so a video may be built before the
        // font is registered; the copy is skipped when the file already exists.
        GlobalScope.launch(Dispatchers.IO) {
            val fontsFolder = context.cacheDir.resolve("fonts").also { it.mkdirs() }
            val fontFile = fontsFolder.resolve(FONT_NAME)
            if (!fontFile.exists()) {
                // copy font to cache dir
                try {
                    context.resources.openRawResource(FONT_RESOURCE).use { inputStream ->
                        fontFile.outputStream().use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    }
                } catch (e: IOException) {
                    GlobalExceptionLogger.log(e)
                }
            }
            // Called even when the copy failed and was only logged; the map ties the file name to
            // its family name.
            FFmpegKitConfig.setFontDirectory(context, fontsFolder.absolutePath, mapOf(FONT_NAME to FONT_FAMILY))
        }
    }

    val tempDir by lazy { File("${context.cacheDir.path}/builder_temp/") }

    /**
     * Returns a new empty file with a random UUID name and the given extension, and adds it to
     * tempFiles so the caller can delete it later.
     */
    fun createTempFile(extension: String, tempFiles: ArrayList<File>): File {
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        val fileName = "${UUID.randomUUID()}.$extension"
        return tempDir.resolve(fileName).apply {
            createNewFile()
            tempFiles.add(element = this)
        }
    }

    fun createConcatFile(
        targetDurationSeconds: Double,
        videoDurationSeconds: Double,
        videoFile: File,
        tempFiles: ArrayList<File>
    ): File {
        // concat list that repeats the video for at least the target duration
        val repeatCount = ceil(targetDurationSeconds / videoDurationSeconds.toFloat()).toInt()
        val concatFile = createTempFile("txt", tempFiles)
        val writer: Writer = FileWriter(concatFile)
        try {
        // Writes repeatCount + 1 lines; a 30 s target and an 8.5 s clip give ceil(3.53) = 4, so
        // the concat demuxer gets 5 copies.
        repeat(repeatCount + 1) {
            writer.append("file '${videoFile.absolutePath}' \n")
        }
        writer.flush()
        } finally {
            writer.close()
        }
        return concatFile
    }

    /**
     * Adds an aformat filter converting the given audio to planar float samples at 44.1 kHz
     * stereo, written to outputSources.
     */
    fun addAudioFormat(
        scope: ExecutionScope.FilterComplexScope.FiltersSetScope,
        inputSources: List<MediaSource>,
        outputSources: List<MediaSource>
    ) {
        scope.addFilter(
            input = inputSources,
            name = "aformat",
            args = listOf(
                "sample_fmts=fltp",
                "sample_rates=44100",
                "channel_layouts=stereo",
            ),
            output = outputSources,
        )
    }

    /**
     * Runs on the IO dispatcher. Only IOException is caught and logged; any other exception, such
     * as a NumberFormatException from unparsable metadata, propagates. In both cases finally
     * releases the retriever and deletes every temp file.
     */
    suspend fun prepareExerciseVideo(sourceFile: File, loopCount: Duration?, loopTime: Duration, outputFile: File) = withContext(Dispatchers.IO) {
        val tempFiles = ArrayList<File>()
        var retrieverToRelease: MediaMetadataRetriever? = null
        try {
            val preparedVideoFile = createTempFile("mp4", tempFiles)
            // The retriever and FFmpeg read this copy, which is deleted with the other temp files.
            sourceFile.copyTo(preparedVideoFile, overwrite = true)
            val mediaMetadataRetriever = mediaMetadataRetrieverProvider.get().also { retrieverToRelease = it }
            mediaMetadataRetriever.setDataSource(preparedVideoFile.path)
            // prepare metadata
            val loopsCount = loopCount?.toDouble(DurationUnit.SECONDS)?.takeIf { it >= 1.0 }
            val loopInterval = loopTime.toDouble(DurationUnit.SECONDS)
            // Audio filters and audio output are added only when the metadata reports exactly
            // "yes".
            val hasAudio = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
            val videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).requireNotNullValue().toInt()
            val videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).requireNotNullValue().toInt()
            // target height is 720, width keeps the aspect ratio
            val videoTargetWidth = (videoWidth.toFloat() / videoHeight * 720).toInt()
            // METADATA_KEY_DURATION is in milliseconds, so 8500 becomes 8.5 seconds.
            val videoLengthSeconds = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).requireNotNullValue().toInt()
                .toDuration(DurationUnit.MILLISECONDS).toDouble(DurationUnit.SECONDS)
            outputFile.parentFile?.mkdirs()
            // Released as soon as metadata is read; clearing retrieverToRelease afterwards stops
            // finally from releasing it again.
            runCatching {
                mediaMetadataRetriever.release()
            }
            retrieverToRelease = null
            // prepare video track
            fFmpegExecutor.execute(
                inputs = listOf(
                    // a. Set hardware-acceleration
                    "-hwaccel auto",
                ),
                concatInputs = {
                    // b. Set the video, repeated to cover the loop interval, as input source
                    val concatFile = createConcatFile(loopInterval, videoLengthSeconds, preparedVideoFile, tempFiles)
                    addInput(MediaSourceType.VIDEO, concatFile.absolutePath, listOf("-f concat -safe 0"))
                    // The audio filters read the same input, whose audio stream FFmpeg picks for them.
                    getSources()[MediaSourceType.AUDIO] = getSource(MediaSourceType.VIDEO)
                },
                filterComplex = {
                    // c. Trim and resize the video, bring the audio to a common format
                    filtersSet {
                        // Trims the video to loopCount in seconds when it is at least 1 s,
                        // otherwise to loopInterval; with loopCount null and loopTime 45 s the
                        // trim is 45.0 s.
                        TrimFiltersSetup(1, getSourceList(MediaSourceType.VIDEO), loopsCount ?: loopInterval, emptyList()).invoke(this)
                        // Width keeps the aspect ratio and is truncated: 1920x1080 gives 1280:720,
                        // and 1080x1920 gives 405:720.
                        addFilter(
                            input = emptyList(),
                            name = "scale",
                            value = "$videoTargetWidth:720",
                            output = emptyList(),
                        )
                    }
                    if (hasAudio) {
                        filtersSet {
                            addAudioFormat(this, getSourceList(MediaSourceType.AUDIO), emptyList())
                        }
                    }
                },
                output = {
                    // d. Write the result to the output file
                    addDefaultOutput(
                        file = outputFile,
                        withAudio = hasAudio,
                    )
                },
            )
        } catch (e: IOException) {
            // Nothing is rethrown, so the caller sees no exception for an IO failure.
            GlobalExceptionLogger.log(VideoBuilderPreparationException("Failed to prepare exercise video: ${sourceFile.path}", e))
        } finally {
            retrieverToRelease?.let { runCatching { it.release() } }
            for (file in tempFiles) {
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * Keys under which the execution scope stores media sources; prepareExerciseVideo sets VIDEO
     * and points AUDIO at the same source.
     */
    enum class MediaSourceType {
        VIDEO, VIDEO_INTRO, AUDIO_INTRO, AUDIO, DIM, PROGRESS,
    }

    enum class VideoText {
        GET_STARTED_TEXT, TIMER_3_TEXT, TIMER_2_TEXT, TIMER_1_TEXT, GO_TEXT,
    }

    companion object {
        private const val FONT_NAME = "inter_bold.ttf"
        private const val FONT_FAMILY = "inter_bold"

        // raw resource holding the bundled font
        private const val FONT_RESOURCE = 2131296256
    }
}
