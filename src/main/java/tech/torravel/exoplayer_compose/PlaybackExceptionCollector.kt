/*
 * Suspend consumer of a nullable PlaybackException that returns nothing; its type admits null.
 */
package tech.torravel.exoplayer_compose

import androidx.media3.common.PlaybackException

internal val playbackExceptionCollector: suspend (PlaybackException?) -> Unit = { playbackException: PlaybackException? ->
    TODO()
}
