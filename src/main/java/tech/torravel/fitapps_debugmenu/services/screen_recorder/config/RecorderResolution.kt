/*
 * Width and height, in pixels, of the recorded video and virtual display.
 */
package tech.torravel.fitapps_debugmenu.services.screen_recorder.config

internal data class RecorderResolution(
    val width: Int,
    val height: Int
)
