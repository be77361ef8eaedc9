/*
 * Runs one screen recording for a service. Constructing the helper inserts a MediaStore video
 * entry and derives a recorder config from the display, which is also stored on the config
 * manager. startRecording puts the service in the foreground, reads the projection grant from the
 * start Intent, prepares a MediaRecorder writing into the entry and mirrors the screen onto its
 * surface through a virtual display. Success sets RECORDING and returns START_STICKY; handled
 * failures end as STOPPED with START_NOT_STICKY, which also removes the notification.
 */
package tech.torravel.fitapps_debugmenu.services.screen_recorder.recorder

import android.app.Activity
import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.media.MediaRecorder
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import java.io.IOException
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_core.extention.toDateTimeString
import tech.torravel.fitapps_debugmenu.services.screen_recorder.config.RecorderConfig
import tech.torravel.fitapps_debugmenu.services.screen_recorder.config.RecorderConfigManager
import tech.torravel.fitapps_debugmenu.services.screen_recorder.config.RecorderResolution
import tech.torravel.fitapps_debugmenu.services.screen_recorder.config.OutputConfig
import tech.torravel.fitapps_debugmenu.services.screen_recorder.config.VideoConfig
import tech.torravel.fitapps_debugmenu.services.screen_recorder.data_manager.RecorderDataManager

internal class RecorderServiceHelper(
    private val configHelper: RecorderConfigManager,
    private val service: Service,
) {

    private val dataManager = RecorderDataManager(service, configHelper.contentUri)

    /**
     * Evaluated once, at construction, so the entry exists even if recording never starts; null
     * when insert fails.
     */
    private val config = run {
        // Creates a pending video entry in the configured folder to record into
        val fileName = "REC_" + LocalDateTime.now().toDateTimeString()
        // MediaStore date columns hold seconds, so milliseconds are divided by 1000 with
        // truncation, e.g. 5,250 ms is stored as 5.
        val currentTimeMillis = System.currentTimeMillis()
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000)
            put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMillis / 1000)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // IS_PENDING exists only from Q; while it is set, the entry is hidden from other
                // apps.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }
        // A null insert result ends the run block early with a null config, and startRecording
        // then returns START_NOT_STICKY.
        val outputUri = service.contentResolver.insert(configHelper.contentUri, values)
            ?: return@run null

        // Width comes from the config manager, not the display; height is derived from the
        // display's aspect ratio below.
        val previewWidth = configHelper.screenWidth
        val previewHeight: Int

        with(configHelper.displayMetrics.value) {
            // Long side over short side, so ratio is at least 1 and the video is never wider than
            // tall; e.g. a 1000x2000 display and width 720 give height 1440.
            val ratio = if (widthPixels.toFloat() > heightPixels) {
                widthPixels.toFloat() / heightPixels
            } else {
                heightPixels.toFloat() / widthPixels
            }

            previewHeight = (previewWidth * ratio).toInt()

            configHelper.run {
                val recorderConfig = RecorderConfig(
                    video = VideoConfig(
                        RecorderResolution(
                            width = previewWidth,
                            height = previewHeight
                        ),
                        virtualDisplayDpi = configHelper.displayMetrics.value.densityDpi,
                    ),

                    output = OutputConfig(
                        uri = outputUri
                    )
                )

                this.config = recorderConfig

                recorderConfig
            }
        }
    }

    /**
     * Any state other than STOPPED makes startRecording return START_STICKY without starting a new
     * recording.
     */
    enum class RecorderState { RECORDING, STOPPED, ENDED }

    /**
     * Public and mutable, so other code may change it; stateFlow is the read-only view to observe.
     */
    val state = MutableStateFlow(RecorderState.STOPPED)
    val stateFlow = state.asStateFlow()

    /**
     * Assigned only once a recording has actually started; failed attempts leave the previous
     * value.
     */
    private var recorder: Recorder? = null

    /**
     * Starts a new recording into the file prepared in the config
     * and returns the start mode for the service.
     */
    fun startRecording(serviceIntent: Intent): Int {
        // A repeated start while recording keeps the service sticky and skips even the
        // notification.
        return if (state.value == RecorderState.RECORDING) {
            Service.START_STICKY
        } else {
            // Runs before the config check, so the service is foreground before
            // getMediaProjection; the also block below removes it for START_NOT_STICKY.
            initForegroundService(this.service)

            (config?.let { recorderConfig ->
                when {
                    state.value != RecorderState.STOPPED -> Service.START_STICKY
                    else -> {

                        // The projection grant arrives as the EXTRA_INTENT extra; the typed
                        // getParcelableExtra overload exists only from API 33.
                        val resultData =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                serviceIntent.getParcelableExtra(
                                    Intent.EXTRA_INTENT,
                                    Intent::class.java
                                )
                            } else {
                                @Suppress("DEPRECATION")
                                serviceIntent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                            }

                        val recorder = Recorder()
                        // A missing result code defaults to RESULT_OK, so only the presence of the
                        // Intent is checked.
                        val resultCode = serviceIntent.getIntExtra(
                            RECORD_INTENT_RESULT,
                            Activity.RESULT_OK
                        )

                        val output = recorderConfig.output

                        resultData?.let {

                            check(!recorder.isRecording) { "start called but Recorder is already recording." }

                            // Above API S the constructor taking the service as context is used;
                            // older versions use the deprecated one.
                            val mediaRecorder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
                                MediaRecorder(service)
                            } else {
                                @Suppress("DEPRECATION")
                                MediaRecorder()
                            }

                            try {
                                // A file that cannot be opened throws FileNotFoundException, an
                                // IOException handled by the outer catch; a null result makes !!
                                // throw instead.
                                val videoFileDescriptor =
                                    service.contentResolver.openFileDescriptor(
                                        output.uri,
                                        "w"
                                    )!!

                                with(mediaRecorder) {
                                    setVideoSource(MediaRecorder.VideoSource.SURFACE)
                                    setOutputFile(videoFileDescriptor.fileDescriptor)
                                    setOutputFormat(output.outputFormat)
                                }

                                // Its finally closes the descriptor on every exit, including the
                                // START_STICKY return after a successful start.
                                try {
                                    val videoConfig = recorderConfig.video
                                    val resolution = videoConfig.resolution

                                    with(mediaRecorder) {
                                        setVideoSize(resolution.width, resolution.height)
                                        setVideoEncoder(videoConfig.encoder)
                                        setVideoEncodingBitRate(videoConfig.bitrate)
                                        setVideoFrameRate(videoConfig.fps)

                                        // prepare() throws IOException on failure, caught below,
                                        // which releases mediaRecorder and leads to STOPPED.
                                        prepare()
                                    }

                                    // Stored on the Recorder before the projection exists, so the
                                    // onStop callback can reach them through stopRecording.
                                    recorder.mediaRecorder = mediaRecorder
                                    // Inner class bound to this Recorder, so a projection onStop
                                    // calls this Recorder's stopRecording.
                                    val projectionCallback = recorder.MediaProjectionCallback()
                                    recorder.projectionCallback = projectionCallback

                                    // apply configures only a non-null projection, while the
                                    // assignment stores the result either way.
                                    recorder.mediaProjection =
                                        (service.getSystemService(
                                            Context.MEDIA_PROJECTION_SERVICE
                                        ) as MediaProjectionManager)
                                            .getMediaProjection(resultCode, it)
                                            .apply {

                                                if (this == null) return@apply

                                                // Registered before createVirtualDisplay, which
                                                // newer Android versions require before capture
                                                // starts.
                                                registerCallback(projectionCallback, null)

                                                // The recorder's input surface is valid only after
                                                // prepare(), so this step must follow it.
                                                val surface = mediaRecorder.surface

                                                recorder.virtualDisplay = createVirtualDisplay(
                                                    "ScreenRecorder",
                                                    resolution.width, resolution.height,
                                                    videoConfig.virtualDisplayDpi,
                                                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                                                    surface, null, null
                                                )
                                            }

                                    // No projection: release the prepared recorder, clear its
                                    // references and fall through to STOPPED with
                                    // START_NOT_STICKY.
                                    if (recorder.mediaProjection == null) {
                                        mediaRecorder.release()
                                        recorder.mediaRecorder = null
                                        recorder.projectionCallback = null
                                        return@let
                                    }

                                    try {
                                        mediaRecorder.start()
                                        recorder.isRecording = true

                                        state.value = RecorderState.RECORDING
                                        this.recorder = recorder

                                        // A non-local return out of startRecording, skipping the
                                        // also block so the foreground notification stays.
                                        return Service.START_STICKY

                                    } catch (e: IllegalStateException) {

                                        // Releases the display, projection and recorder and
                                        // clears the references.
                                        // Execution then falls through to STOPPED and
                                        // START_NOT_STICKY.
                                        recorder.isRecording = false

                                        recorder.virtualDisplay?.release()
                                        recorder.mediaProjection?.stop()
                                        mediaRecorder.release()
                                        recorder.mediaRecorder = null
                                        recorder.mediaProjection = null
                                        recorder.projectionCallback = null
                                    }
                                } catch (ex: IOException) {
                                    // prepare() failures land here; finally still closes the
                                    // descriptor and the flow ends as STOPPED.
                                    ex.printStackTrace()
                                    recorder.isRecording = false
                                    mediaRecorder.release()
                                } finally {
                                    videoFileDescriptor.close()
                                }
                            } catch (ex: IOException) {
                                ex.printStackTrace()
                                recorder.isRecording = false
                                mediaRecorder.release()
                            }
                            // Every attempt that did not return START_STICKY leaves the let here
                            // and falls to the STOPPED lines below.
                            return@let
                        }

                        state.value = RecorderState.STOPPED

                        Service.START_NOT_STICKY
                    }
                }
            } ?: Service.START_NOT_STICKY).also { result ->
                if (result == Service.START_NOT_STICKY)
                    // START_NOT_STICKY, including the null-config case, takes the service out of
                    // the foreground and removes its notification.
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            }
        }
    }

    /**
     * Posts an ongoing, high-priority notification with a running chronometer and makes the
     * service foreground under id 1001.
     */
    private fun initForegroundService(context: Context) {
        val name = "Screen Recorder"
        val channelId = "channel_recording"

        val notificationBuilder = NotificationCompat.Builder(context, channelId)

        val notification = notificationBuilder
            .setContentTitle(name)
            .setUsesChronometer(true)
            .setOngoing(true)
            .setColor(Color.GREEN)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()

        service.startForeground(1001, notification)
    }

    companion object {
        private const val RECORD_INTENT_RESULT = "recorder_intent_result"
    }
}
