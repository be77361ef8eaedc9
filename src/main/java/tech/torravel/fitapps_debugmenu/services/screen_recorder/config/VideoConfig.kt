/*
 * Encoding settings for the recorded video; defaults give 30 fps and 8,388,608 bits per second.
 */
package tech.torravel.fitapps_debugmenu.services.screen_recorder.config

import android.media.MediaRecorder

internal data class VideoConfig(
    val resolution: RecorderResolution,
    val virtualDisplayDpi: Int,
    val encoder: Int = MediaRecorder.VideoEncoder.DEFAULT,
    val fps: Int = 30,
    val bitrate: Int = 8 * 1024 * 1024,
)
