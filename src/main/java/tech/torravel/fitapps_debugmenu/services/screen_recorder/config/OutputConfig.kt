/*
 * Holds the destination Uri for a recording and its default output format.
 */
package tech.torravel.fitapps_debugmenu.services.screen_recorder.config

import android.media.MediaRecorder
import android.net.Uri

internal class OutputConfig(val uri: Uri) {
    val outputFormat = MediaRecorder.OutputFormat.DEFAULT
}
