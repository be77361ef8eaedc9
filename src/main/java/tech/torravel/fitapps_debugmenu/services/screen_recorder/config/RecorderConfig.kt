/*
 * Groups the video settings and output destination for one screen recording.
 */
package tech.torravel.fitapps_debugmenu.services.screen_recorder.config

internal data class RecorderConfig(
    val video: VideoConfig,
    val output: OutputConfig,
)
