/*
 * Suspend consumer of an ExoPlayerState.PlayerState value that returns nothing.
 */
package tech.torravel.exoplayer_compose

internal val playerStateCollector: suspend (ExoPlayerState.PlayerState) -> Unit = { playerState: ExoPlayerState.PlayerState ->
    TODO()
}
