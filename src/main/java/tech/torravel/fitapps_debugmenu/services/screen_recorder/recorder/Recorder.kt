/*
 * Holds the projection, recorder and virtual display of one recording, filled in by
 * RecorderServiceHelper. stopRecording releases them in order and also runs from the projection's
 * onStop through MediaProjectionCallback.
 */
package tech.torravel.fitapps_debugmenu.services.screen_recorder.recorder

import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection

internal class Recorder {

    var mediaProjection: MediaProjection? = null
    var mediaRecorder: MediaRecorder? = null
    var virtualDisplay: VirtualDisplay? = null

    var isRecording = false

    var projectionCallback: MediaProjection.Callback? = null

    // Called to stop recording. Also invoked when the MediaProjection stops.
    fun stopRecording(): Boolean {
        // Without a virtual display, setup never finished, so stopping counts as success.
        if (virtualDisplay == null) {
            return true
        }

        try {
            mediaRecorder?.stop()
        } catch (ex: RuntimeException) {
            // The finally block still releases everything when stop throws and false is returned.
            return false
        } finally {
            mediaRecorder?.reset()
            virtualDisplay?.release()
            mediaRecorder?.release()

            mediaProjection?.apply {
                // Unregistering before stop() keeps this object's onStop from calling
                // stopRecording again.
                projectionCallback?.let { unregisterCallback(it) }
                stop()
                mediaProjection = null
            }

            isRecording = false
        }

        return true
    }

    inner class MediaProjectionCallback : MediaProjection.Callback() {
        override fun onStop() {
            stopRecording()
        }
    }
}
