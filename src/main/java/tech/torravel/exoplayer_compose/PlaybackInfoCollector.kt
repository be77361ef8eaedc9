/*
 * Suspend consumer of an ExoPlayerState.PlaybackInfo value that returns nothing.
 */
package tech.torravel.exoplayer_compose

internal val playbackInfoCollector: suspend (ExoPlayerState.PlaybackInfo) -> Unit = { playbackInfo: ExoPlayerState.PlaybackInfo ->
    TODO()
}
