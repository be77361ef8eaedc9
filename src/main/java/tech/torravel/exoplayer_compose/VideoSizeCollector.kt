/*
 * Suspend consumer of a media3 VideoSize value that returns nothing.
 */
package tech.torravel.exoplayer_compose

import androidx.media3.common.VideoSize

internal val videoSizeCollector: suspend (VideoSize) -> Unit = { videoSize: VideoSize ->
    TODO()
}
