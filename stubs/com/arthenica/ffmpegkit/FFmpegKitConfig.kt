// Stand-in for com.arthenica:ffmpeg-kit (not served): FFmpegKitConfig, the font settings passed
// to FFmpeg and the cancelling of running commands.
package com.arthenica.ffmpegkit

import android.content.Context

object FFmpegKitConfig {
    var fontDirectory: String? = null
        private set
    var fontNameMapping: Map<String, String> = emptyMap()
        private set

    @JvmStatic
    fun setFontDirectory(context: Context, fontDirectoryPath: String, fontNameMapping: Map<String, String>?) {
        fontDirectory = fontDirectoryPath
        this.fontNameMapping = fontNameMapping.orEmpty()
    }

    /** Cancels the running commands; 0 cancels them all (the stand-in does not number sessions). */
    @JvmStatic
    fun nativeFFmpegCancel(sessionId: Long) = FFmpegKit.cancel()
}
