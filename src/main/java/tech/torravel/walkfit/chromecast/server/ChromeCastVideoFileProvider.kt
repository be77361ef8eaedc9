/*
 * A suspending lookup that maps a requested path to a video file or null.
 */
package tech.torravel.walkfit.chromecast.server

import java.io.File

interface ChromeCastVideoFileProvider {

    suspend fun getVideoFile(filePath: String): File?
}
